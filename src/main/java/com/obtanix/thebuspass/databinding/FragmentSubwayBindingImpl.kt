package com.obtanix.thebuspass.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.util.IntentBuilder
import com.obtanix.thebuspass.AppViewModel
import com.obtanix.thebuspass.module.subway.CitySelectActivity
import com.obtanix.thebuspass.module.subway.ClearResultsCallback
import com.obtanix.thebuspass.module.subway.StationInputActivity
import com.obtanix.thebuspass.module.subway.SubwayFragment
import com.obtanix.thebuspass.module.subway.SubwayViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import adapter.ViewBindingAdapter as CommonBindingAdapter
import util.ToastUtil

/**
 * Three bindings arrays feed this class. bindings[3] is the WebView passed to the superclass, and
 * 4 is the number of observed LiveData slots (ids 0–3 in onFieldChange).
 */
class FragmentSubwayBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentSubwayBinding(bindingComponent, root, 4, bindings[3] as WebView) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    )

    /**
     * All bits start set so hasPendingBindings is true until invalidateAll replaces the value with
     * 0x80.
     */
    private var mDirtyFlags: Long = -1L

    private val view0: FrameLayout = bindings[0] as FrameLayout
    private val appCompatImageView5: ImageView = bindings[1] as ImageView
    private val qMUIRoundLinearLayout1: QMUIRoundLinearLayout = bindings[2] as QMUIRoundLinearLayout
    private val qMUIRoundLinearLayout3: QMUIRoundLinearLayout = bindings[8] as QMUIRoundLinearLayout
    private val backToMap: ImageView = bindings[4] as ImageView
    private val textView: TextView = bindings[5] as TextView
    private val textView2: TextView = bindings[6] as TextView
    private val textView5: TextView = bindings[9] as TextView
    private val reversalImage: ImageView = bindings[7] as ImageView

    private var mOnClickStartKtJvmInternalLambdaOnClickStart: ClickStartImpl? = null
    private var mOnClickReversalKtJvmInternalLambdaOnClickReversal: ClickReversalImpl? = null
    private var mOnClickEndKtJvmInternalLambdaOnClickEnd: ClickEndImpl? = null
    private var mOnClickCityKtJvmInternalLambdaOnClickCity: ClickCityImpl? = null
    private var mOnClickBackKtJvmInternalLambdaOnClickBack: BackClickImpl? = null
    private var mViewModelOnClickBackToMapKtJvmInternalLambdaOnClickBackToMap: ClickBackToMapImpl? = null

    init {
        view0.tag = null
        appCompatImageView5.tag = null
        qMUIRoundLinearLayout1.tag = null
        qMUIRoundLinearLayout3.tag = null
        backToMap.tag = null
        textView.tag = null
        textView2.tag = null
        textView5.tag = null
        reversalImage.tag = null
        webView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Dirty bits: 0x1 showMap, 0x2 city, 0x4 end, 0x8 start, 0x10 appViewModel, 0x20
     * onClickListener, 0x40 viewModel, 0x80 full rebind. Every mask in executeBindings includes
     * 0x80, so this rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * These ids must equal the ones passed to notifyPropertyChanged in each setter. An unknown id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setAppViewModel(variable as AppViewModel?)
        } else if (11 == variableId) {
            setOnClickListener(variable as SubwayFragment?)
        } else if (17 == variableId) {
            setViewModel(variable as SubwayViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setAppViewModel(appViewModel: AppViewModel?) {
        mAppViewModel = appViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setOnClickListener(onClickListener: SubwayFragment?) {
        mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: SubwayViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelShowMap(`object` as MutableLiveData<Boolean>?, fieldId)
            1 -> return onChangeAppViewModelCity(`object` as MutableLiveData<String>?, fieldId)
            2 -> return onChangeViewModelEnd(`object` as MutableLiveData<String>?, fieldId)
            3 -> return onChangeViewModelStart(`object` as MutableLiveData<String>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelShowMap(viewModelShowMap: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeAppViewModelCity(appViewModelCity: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEnd(viewModelEnd: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStart(viewModelStart: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Flags are read and cleared under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val appViewModel = mAppViewModel
        val onClickListener = mOnClickListener
        val viewModel = mViewModel

        var cityGetValue: String? = null
        // 0x92 = full rebind, appViewModel replaced, or city changed. Re-registering here moves
        // the observer to the new LiveData when appViewModel changes.
        if ((dirtyFlags and 0x92L) != 0L) {
            val appViewModelCity: LiveData<String>? = appViewModel?.searchText
            updateLiveDataRegistration(1, appViewModelCity)
            cityGetValue = appViewModelCity?.value
        }

        var onClickEndKtJvmInternalLambdaOnClickEndOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel: ClickEndImpl? = null
        var onClickReversalKtJvmInternalLambdaOnClickReversalOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel: ClickReversalImpl? = null
        var onClickStartKtJvmInternalLambdaOnClickStartOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel: ClickStartImpl? = null
        var onClickCityKtJvmInternalLambdaOnClickCityOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment: ClickCityImpl? = null
        var onClickBackKtJvmInternalLambdaOnClickBackOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment: BackClickImpl? = null
        var mViewModelOnClickBackToMapKtJvmInternalLambdaOnClickBackToMapOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment: ClickBackToMapImpl? = null
        // 0xa0 = full rebind or listener replaced. With a null listener this block is skipped,
        // every local stays null, and the views below receive null handlers.
        if ((dirtyFlags and 0xa0L) != 0L && onClickListener != null) {
            // The impl objects are created once and reused. Only the fragment they point at is
            // replaced.
            var endImpl = mOnClickEndKtJvmInternalLambdaOnClickEnd
            if (endImpl == null) {
                endImpl = ClickEndImpl()
                mOnClickEndKtJvmInternalLambdaOnClickEnd = endImpl
            }
            onClickEndKtJvmInternalLambdaOnClickEndOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel = endImpl.setValue(onClickListener)

            var reversalImpl = mOnClickReversalKtJvmInternalLambdaOnClickReversal
            if (reversalImpl == null) {
                reversalImpl = ClickReversalImpl()
                mOnClickReversalKtJvmInternalLambdaOnClickReversal = reversalImpl
            }
            onClickReversalKtJvmInternalLambdaOnClickReversalOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel = reversalImpl.setValue(onClickListener)

            var startImpl = mOnClickStartKtJvmInternalLambdaOnClickStart
            if (startImpl == null) {
                startImpl = ClickStartImpl()
                mOnClickStartKtJvmInternalLambdaOnClickStart = startImpl
            }
            onClickStartKtJvmInternalLambdaOnClickStartOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel = startImpl.setValue(onClickListener)

            var cityImpl = mOnClickCityKtJvmInternalLambdaOnClickCity
            if (cityImpl == null) {
                cityImpl = ClickCityImpl()
                mOnClickCityKtJvmInternalLambdaOnClickCity = cityImpl
            }
            onClickCityKtJvmInternalLambdaOnClickCityOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment = cityImpl.setValue(onClickListener)

            var backImpl = mOnClickBackKtJvmInternalLambdaOnClickBack
            if (backImpl == null) {
                backImpl = BackClickImpl()
                mOnClickBackKtJvmInternalLambdaOnClickBack = backImpl
            }
            onClickBackKtJvmInternalLambdaOnClickBackOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment = backImpl.setValue(onClickListener)

            var backToMapImpl = mViewModelOnClickBackToMapKtJvmInternalLambdaOnClickBackToMap
            if (backToMapImpl == null) {
                backToMapImpl = ClickBackToMapImpl()
                mViewModelOnClickBackToMapKtJvmInternalLambdaOnClickBackToMap = backToMapImpl
            }
            mViewModelOnClickBackToMapKtJvmInternalLambdaOnClickBackToMapOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment = backToMapImpl.setValue(onClickListener)
        }

        var viewModelShowMap = false
        var viewModelEndGetValue: String? = null
        var viewModelStartGetValue: String? = null
        // 0xcd is the union of the three masks below, so the viewModel fields are only touched
        // when one of them is dirty.
        if ((dirtyFlags and 0xcdL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val showMap: LiveData<Boolean>? = viewModel?.mapLoaded
                updateLiveDataRegistration(0, showMap)
                // A null or unset showMap unboxes to false, which hides the WebView.
                viewModelShowMap = ViewDataBinding.safeUnbox(showMap?.value)
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val end: LiveData<String>? = viewModel?.endStation
                updateLiveDataRegistration(2, end)
                viewModelEndGetValue = end?.value
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val start: LiveData<String>? = viewModel?.startStation
                updateLiveDataRegistration(3, start)
                viewModelStartGetValue = start?.value
            }
        }

        if ((dirtyFlags and 0xa0L) != 0L) {
            // Back uses a View.OnClickListener while the others use Function0 handlers, which is
            // why the adapter method differs.
            CommonBindingAdapter.setOnClickListener(
                appCompatImageView5,
                onClickBackKtJvmInternalLambdaOnClickBackOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment
            )
            CommonBindingAdapter.setOnClick(
                qMUIRoundLinearLayout1,
                onClickStartKtJvmInternalLambdaOnClickStartOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel
            )
            CommonBindingAdapter.setOnClick(
                backToMap,
                mViewModelOnClickBackToMapKtJvmInternalLambdaOnClickBackToMapOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment
            )
            // textView shares the start handler with qMUIRoundLinearLayout1, so both open
            // start-station input.
            CommonBindingAdapter.setOnClick(
                textView,
                onClickStartKtJvmInternalLambdaOnClickStartOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel
            )
            CommonBindingAdapter.setOnClick(
                textView2,
                onClickEndKtJvmInternalLambdaOnClickEndOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel
            )
            CommonBindingAdapter.setOnClick(
                reversalImage,
                onClickReversalKtJvmInternalLambdaOnClickReversalOnHoverKtJvmInternalLambdaSetOnHoverSubwayViewModel
            )
            CommonBindingAdapter.setOnClick(
                qMUIRoundLinearLayout3,
                onClickCityKtJvmInternalLambdaOnClickCityOnHoverKtJvmInternalLambdaSetOnHoverSubwayFragment
            )
        }

        if ((dirtyFlags and 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(textView, viewModelStartGetValue)
        }

        if ((dirtyFlags and 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(textView2, viewModelEndGetValue)
        }

        if ((dirtyFlags and 0x92L) != 0L) {
            TextViewBindingAdapter.setText(textView5, cityGetValue)
        }

        if ((dirtyFlags and 0xc1L) != 0L) {
            CommonBindingAdapter.setVisible(webView, viewModelShowMap)
        }
    }

    /**
     * Each Impl holds the fragment given to setValue. setValue returns null for a null fragment so
     * the view gets no handler. The !! in invoke relies on the handler only being attached after a
     * non-null setValue.
     */
    class ClickStartImpl : Function0<Unit> {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): ClickStartImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val fragment = this.value!!
            // Input opens only when showMap is exactly true. A null or false value shows the toast
            // instead.
            if ((fragment.viewModel as SubwayViewModel).mapLoaded.value == true) {
                val activity = fragment.requireActivity()
                val launcher = fragment.inputStationLauncher
                val intent = Intent(activity, StationInputActivity::class.java)
                // "type" tells StationInputActivity which field to fill: 1 here for start, 2 in
                // ClickEndImpl for end.
                intent.putExtra("type", 1)
                launcher.launch(intent)
            } else {
                ToastUtil.show(fragment, "\u672a\u83b7\u53d6\u5230\u5b9a\u4f4d\uff0c\u65e0\u6cd5\u641c\u7d22")
            }
        }
    }

    class ClickReversalImpl : Function0<Unit> {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): ClickReversalImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val model = this.value!!.viewModel as SubwayViewModel
            val start = model.startStation
            // The old start is captured before it is overwritten. A null value becomes "" on either
            // side. For example, start=null and end="B" gives start="B" and end="".
            val oldStart = start.value
            val end = model.endStation
            // swap start and end stations
            start.value = end.value ?: ""
            end.value = oldStart ?: ""
        }
    }

    class ClickEndImpl : Function0<Unit> {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): ClickEndImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val fragment = this.value!!
            if ((fragment.viewModel as SubwayViewModel).mapLoaded.value == true) {
                val activity = fragment.requireActivity()
                val launcher = fragment.inputStationLauncher
                val intent = Intent(activity, StationInputActivity::class.java)
                intent.putExtra("type", 2)
                launcher.launch(intent)
            } else {
                ToastUtil.show(fragment, "\u672a\u83b7\u53d6\u5230\u5b9a\u4f4d\uff0c\u65e0\u6cd5\u641c\u7d22")
            }
        }
    }

    class ClickCityImpl : Function0<Unit> {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): ClickCityImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val activity = this.value!!.requireActivity()
            val builder = IntentBuilder(activity)
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            builder.flags = 603979776
            builder.startActivity(CitySelectActivity::class.java, null)
        }
    }

    class BackClickImpl : View.OnClickListener {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): BackClickImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            this.value!!.requireActivity().finish()
        }
    }

    class ClickBackToMapImpl : Function0<Unit> {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): ClickBackToMapImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val fragment = this.value!!
            // evaluateJavascript runs asynchronously, so showResult becomes false before
            // ClearResultsCallback is called.
            fragment.webView.evaluateJavascript("javascript:clearResults()", ClearResultsCallback())
            (fragment.viewModel as SubwayViewModel).routeSet.value = false
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
