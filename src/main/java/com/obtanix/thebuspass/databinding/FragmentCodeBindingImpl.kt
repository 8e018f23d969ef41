/*
 * Connects a code page layout to a CodeFragment through Android data binding. setPage,
 * invalidateAll and loginState notifications each OR bits into mDirtyFlags under the lock.
 * executeBindings then takes and clears those bits in one pass. From them it reattaches five click
 * listeners, swaps two panels by loginState and FeatureSwitch, and on a full refresh writes fixed
 * texts. Each nested listener holds the page given to setValue and forwards clicks to it, either
 * after checking that an app package is installed, by launching a coroutine, or by calling a
 * fragment method.
 */
package com.obtanix.thebuspass.databinding

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import adapter.RoundButtonAdapter
import adapter.ViewBindingAdapter
import com.ahzy.common.util.FeatureSwitch
import com.anythink.nativead.api.ATNativeAdView
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.module.code.CityLoadCoroutine
import com.obtanix.thebuspass.module.code.CodeFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import util.ToastUtil

/**
 * Binds the code page layout to a CodeFragment. The dirty bits are 0x1 for a loginState LiveData
 * change, 0x2 for a new page and 0x4 for a full refresh. executeBindings acts only on these three
 * (mask 0x7).
 */
class FragmentCodeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>
) :
    FragmentCodeBinding(
        bindingComponent, root, 1,
        bindings[12] as ATNativeAdView, bindings[13] as QMUIRoundButton, bindings[14] as CheckBox,
        bindings[15] as ImageView, bindings[1] as TextView
    ) {
    /**
     * Each listener is created on first use and kept in its field, so later passes re-point the
     * same object at the current page instead of allocating a new one.
     */
    private var mPageOnClickCodeAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickPrivacyListAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOpenAlipayCodeAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOpenWechatCodeAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageSelectCityAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    /**
     * Starts at -1 so every bit is set before the first pass; init then replaces it through
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    /**
     * These are the layout views without ids, taken by their index in the bindings array; index 1
     * and indexes 12 to 15 go to the superclass constructor instead.
     */
    private val mboundView0: FrameLayout = bindings[0] as FrameLayout
    private val mboundView10: FrameLayout = bindings[10] as FrameLayout
    private val mboundView11: FrameLayout = bindings[11] as FrameLayout
    private val mboundView2: LinearLayout = bindings[2] as LinearLayout
    private val mboundView3: TextView = bindings[3] as TextView
    private val mboundView4: TextView = bindings[4] as TextView
    private val mboundView5: TextView = bindings[5] as TextView
    private val mboundView6: LinearLayout = bindings[6] as LinearLayout
    private val mboundView7: FrameLayout = bindings[7] as FrameLayout
    private val mboundView8: TextView = bindings[8] as TextView
    private val mboundView9: LinearLayout = bindings[9] as LinearLayout

    /**
     * mapBindings fills a 16-slot array from root, placing id views by the slots in sViewsWithIds
     * and the rest by their binding tags; the private constructor then casts each slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)
    )

    /**
     * Clearing the tags removes the markers mapBindings used to find these views, and
     * invalidateAll then schedules the first full bind.
     */
    init {
        this.mboundView0.setTag(null)
        this.mboundView10.setTag(null)
        this.mboundView11.setTag(null)
        this.mboundView2.setTag(null)
        this.mboundView3.setTag(null)
        this.mboundView4.setTag(null)
        this.mboundView5.setTag(null)
        this.mboundView6.setTag(null)
        this.mboundView7.setTag(null)
        this.mboundView8.setTag(null)
        this.mboundView9.setTag(null)
        this.tvCity.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, so any pending page or loginState bit folds into the full
        // refresh; that loses nothing because 0x4 is part of both the 0x6 and 0x7 masks in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Reports true while any bit waits for executeBindings, reading under the same lock the
     * writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 is the loginState registration made in executeBindings. No other slot is ever
     * registered, so any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangePageLoginState(
                `object` as MutableLiveData<Boolean>, fieldId
            )
        }
        return false
    }

    private fun onChangePageLoginState(PageLoginState: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        // Only a whole-value change marks loginState dirty. Notifications for other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            // Returning true tells the base class that this binding has changed and needs a
            // rebind.
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // BR.page is the page variable id, matching notifyPropertyChanged(BR.page) in setPage. Any
        // other id returns false so the caller knows it was not bound here.
        if (BR.page == variableId) {
            setPage(variable as CodeFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(Page: CodeFragment?) {
        // The page is stored before the dirty bit is raised, so the next executeBindings reads it;
        // a null page makes every listener argument null on that pass.
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Observers of this binding are told that page changed, and then a rebind is requested.
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Copying and zeroing the flags inside one lock means a change arriving during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            // batch finished
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = this.mPage
        // Both panels start hidden and become visible only through the loginState branches below.
        var loginPanelVisible = false
        var codePanelVisible = false
        var pageOpenWechatCodeListener: OnClickListenerImpl? = null
        var pageOpenAlipayCodeListener: OnClickListenerImpl1? = null
        var pageOnClickPrivacyListListener: OnClickListenerImpl3? = null
        var pageOnClickCodeListener: OnClickListenerImpl4? = null
        var pageSelectCityListener: OnClickListenerImpl2? = null
        if ((dirtyFlags and 0x7L) != 0L) {
            // Listeners are rebuilt only on a page change or a full refresh. A loginState change
            // alone keeps the current click handlers. Cached instances are re-pointed at the page
            // rather than reallocated. With a null page every listener stays null, so setOnClick
            // below receives null.
            if ((dirtyFlags and 0x6L) != 0L && page != null) {
                pageOpenWechatCodeListener =
                    (mPageOpenWechatCodeAndroidViewViewOnClickListener ?: OnClickListenerImpl().also {
                        mPageOpenWechatCodeAndroidViewViewOnClickListener = it
                    }).setValue(page)

                pageOpenAlipayCodeListener =
                    (mPageOpenAlipayCodeAndroidViewViewOnClickListener ?: OnClickListenerImpl1().also {
                        mPageOpenAlipayCodeAndroidViewViewOnClickListener = it
                    }).setValue(page)

                pageSelectCityListener =
                    (mPageSelectCityAndroidViewViewOnClickListener ?: OnClickListenerImpl2().also {
                        mPageSelectCityAndroidViewViewOnClickListener = it
                    }).setValue(page)

                pageOnClickPrivacyListListener =
                    (mPageOnClickPrivacyListAndroidViewViewOnClickListener ?: OnClickListenerImpl3().also {
                        mPageOnClickPrivacyListAndroidViewViewOnClickListener = it
                    }).setValue(page)

                pageOnClickCodeListener =
                    (mPageOnClickCodeAndroidViewViewOnClickListener ?: OnClickListenerImpl4().also {
                        mPageOnClickCodeAndroidViewViewOnClickListener = it
                    }).setValue(page)
            }
            // Registering on every pass moves the slot-0 observer to the current page's
            // loginState, or drops it when the page or its loginState is null.
            val pageLoginState: LiveData<Boolean>? = page?.loginState
            updateLiveDataRegistration(0, pageLoginState)
            // safeUnbox turns null into false, so a missing page or an unset loginState counts as
            // false: with page null, mboundView6 stays hidden and mboundView2 shows only if
            // FeatureSwitch.isFeatureEnabled() is true.
            val pageLoginStateGetValue = ViewDataBinding.safeUnbox(pageLoginState?.value)
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = dirtyFlags or if (pageLoginStateGetValue) 0x40L else 0x20L
            }
            // At most one of mboundView2 and mboundView6 is visible. mboundView2 shows when
            // loginState is false and mboundView6 when it is true, and either one only if
            // FeatureSwitch.isFeatureEnabled(). Otherwise both are hidden.
            val notPageLoginStateGetValue = !pageLoginStateGetValue
            if (pageLoginStateGetValue) {
                codePanelVisible = FeatureSwitch.isFeatureEnabled()
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = dirtyFlags or if (notPageLoginStateGetValue) 0x10L else 0x8L
            }
            if (notPageLoginStateGetValue) {
                loginPanelVisible = FeatureSwitch.isFeatureEnabled()
            }
        }
        // Click wiring uses the same bits as the listener build above. On a loginState-only pass
        // (flags 0x1) the listener locals stay null, but this block is skipped, so the views keep
        // their current handlers.
        if ((dirtyFlags and 0x6L) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView10, pageOpenWechatCodeListener)
            ViewBindingAdapter.setOnClick(this.mboundView11, pageOpenAlipayCodeListener)
            // mboundView4 and mboundView5 share the privacy listener, so a click on either calls
            // onClickPrivacyList.
            ViewBindingAdapter.setOnClick(this.mboundView4, pageOnClickPrivacyListListener)
            ViewBindingAdapter.setOnClick(this.mboundView5, pageOnClickPrivacyListListener)
            ViewBindingAdapter.setOnClick(this.mboundView7, pageOnClickCodeListener)
            ViewBindingAdapter.setOnClick(this.tvCity, pageSelectCityListener)
        }
        // Visibility is recomputed for any of the three bits, because a loginState change alone
        // has to swap the panels.
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewBindingAdapter.setVisible(this.mboundView2, loginPanelVisible)
            ViewBindingAdapter.setVisible(this.mboundView6, codePanelVisible)
        }
        // Fixed texts, colours and mboundView9 visibility are applied only on a full refresh. A
        // later change in FeatureSwitch.isExtraFeatureEnabled() therefore appears only after
        // invalidateAll.
        if ((dirtyFlags and 0x4L) != 0L) {
            RoundButtonAdapter.bindColorText(this.mboundView3, "扫码乘车", "#FF147CFB")
            RoundButtonAdapter.bindColorText(this.mboundView8, "30s", "#147CFB")
            ViewBindingAdapter.setVisible(this.mboundView9, FeatureSwitch.isExtraFeatureEnabled())
        }
    }

    /**
     * Attached to mboundView10. It checks for the com.tencent.mm package, then either sends a mini
     * program launch request through the WeChat SDK or shows a toast.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: CodeFragment? = null

        override fun onClick(v: View) {
            // value is set here because executeBindings attaches only the result of setValue with
            // a non-null page.
            val value = this.value!!
            val context = value.requireContext()
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // case becomes false here.
            val hasInstalled = try {
                context.packageManager.getPackageInfo("com.tencent.mm", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (hasInstalled) {
                // Opens the WeChat mini program
                val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(value.context, "YOUR_WECHAT_APP_ID")
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_MINI_PROGRAM_ID"
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                iwxapi.sendReq(req)
            } else {
                ToastUtil.show(value, "未安装微信，无法跳转")
            }
        }

        /**
         * Returns null for a null page so the view gets no listener; otherwise it returns this
         * same instance, which lets executeBindings cache and reuse it.
         */
        fun setValue(value: CodeFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Attached to mboundView11. When the com.eg.android.AlipayGphone package is present, it starts
     * an ACTION_VIEW intent for the fixed URI from the fragment; otherwise it shows a toast.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: CodeFragment? = null

        override fun onClick(v: View) {
            val value = this.value!!
            val context = value.requireContext()
            val hasInstalled = try {
                context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (hasInstalled) {
                val intent = Intent(Intent.ACTION_VIEW)
                val url =
                    "alipayqr://platformapi/startapp?saId=200011235"
                intent.data = Uri.parse(url)
                value.startActivity(intent)
            } else {
                ToastUtil.show(value, "未安支付宝或安装版本过低，请先安装支付宝客户端")
            }
        }

        fun setValue(value: CodeFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Attached to tvCity. Each click launches a separate CityLoadCoroutine, which is cancelled
     * together with the fragment's lifecycleScope.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: CodeFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            // Runs the city selection coroutine in the fragment's lifecycle scope
            value.lifecycleScope.launch { CityLoadCoroutine(value).load() }
        }

        fun setValue(value: CodeFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Attached to both mboundView4 and mboundView5, and passes the clicked view on to
     * onClickPrivacyList.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: CodeFragment? = null

        override fun onClick(view: View) {
            value!!.onClickPrivacyList(view)
        }

        fun setValue(value: CodeFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Attached to mboundView7. It reads the text now shown in tvCity through the fragment's
     * binding and passes it to showQrCode.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: CodeFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            value.showQrCode(value.getBinding().tvCity.text.toString())
        }

        fun setValue(value: CodeFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * sViewsWithIds gives each id view its slot in the bindings array, and those are the slots 12
     * to 15 the constructor reads. Because sIncludes is null, mapBindings expands no included
     * layouts.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ad_container, 12)
            sViewsWithIds.put(R.id.btn_max_length, 13)
            sViewsWithIds.put(R.id.agree_, 14)
            sViewsWithIds.put(R.id.hint, 15)
        }
    }
}
