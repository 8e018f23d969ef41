/*
 * Binds the bus station list screen to its fragment (page) and a BusStationListViewModel. Setters
 * and the two observed LiveData fields, slideStatus and city, set bits in mDirtyFlags.
 * executeBindings clears those bits and updates only the views whose mask matches: the panel in
 * slot 1 is shown while slideStatus is false, the marquee shows city, and the back image calls
 * page.onClickBack. Clicks on the round text view and the round layout pass through
 * ClickCallbackHost with source ids 1 and 2 into _internalCallbackOnClick. Id 1 starts a location
 * permission request and id 2 opens SearchBusListFragment with the city's bus lines.
 */
package com.obtanix.thebuspass.databinding

import adapter.RoundButtonAdapter
import adapter.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickCallbackHost
import com.ahzy.base.util.IntentBuilder
import com.ahzy.common.PermissionLog
import com.ahzy.permission.PermissionCallback
import com.ahzy.permission.PermissionRationale
import com.ahzy.permission.PermissionRequester
import com.anythink.core.common.ui.MarqueeTextView
import com.anythink.nativead.api.ATNativeAdView
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.BusBean
import com.obtanix.thebuspass.data.bean.BusMapBean
import com.obtanix.thebuspass.module.bus.BusStationListFragment
import com.obtanix.thebuspass.module.bus.BusStationListViewModel
import com.obtanix.thebuspass.module.bus.LocationCheckAction
import com.obtanix.thebuspass.module.bus.NoOpUnitAction
import com.obtanix.thebuspass.module.bus.SearchBusListFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.rainy.dialog.DialogBuilder
import permissions.PermissionChecker
import permissions.PermissionRequest

class BusStationFragmentListBindingImpl :BusStationFragmentListBinding, ClickCallbackHost.ClickCallback {
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: QMUIRoundLinearLayout
    private val mboundView4: MarqueeTextView
    private val mboundView5: ImageView
    /**
     * These callbacks are created once in the constructor. Unlike the back listener, they read
     * mPage at click time rather than at bind time.
     */
    private val mCallback4: View.OnClickListener?
    private val mCallback5: View.OnClickListener?
    private var mPageOnClickBackKotlinJvmFunctionsFunction0: Function0Impl? = null

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds= SparseIntArray()
        init {
                // Ids mapped to slots 6 to 10 of the bindings array. Slots 0 to 5 are held in the
                // mboundView fields.
                sViewsWithIds.put(R.id.slide, 6)
                sViewsWithIds.put(R.id.ad_container, 7)
                sViewsWithIds.put(R.id.appPageStateContainer, 8)
                sViewsWithIds.put(R.id.refreshLayoutView, 9)
                sViewsWithIds.put(R.id.recyclerView, 10)
            }
    }

    /**
     * mapBindings fills 11 slots. Slots 6 to 10 go to the superclass as the ad view, page-state
     * container, recycler view, refresh layout and slide layout.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds))
    /**
     * 2 is the count of observed local fields. Field 0 is slideStatus and field 1 is city,
     * matching onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root,2, bindings[7] as ATNativeAdView   , bindings[8] as FrameLayout   , bindings[10] as RecyclerView   , bindings[9] as SwipeRefreshLayout   , bindings[6] as QMUIRoundLinearLayout   ){
        mboundView0= bindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView1= bindings[1] as LinearLayout
        mboundView1.tag = null
        mboundView2= bindings[2] as TextView
        mboundView2.tag = null
        mboundView3= bindings[3] as QMUIRoundLinearLayout
        mboundView3.tag = null
        mboundView4= bindings[4] as MarqueeTextView
        mboundView4.tag = null
        mboundView5= bindings[5] as ImageView
        mboundView5.tag = null
        setRootTag(root)
        // Source ids 1 and 2 select the branch taken in _internalCallbackOnClick.
        mCallback4= ClickCallbackHost(this,1)
        mCallback5= ClickCallbackHost(this,2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bits: 1 slideStatus, 2 city, 4 page, 8 viewModel, 16 full rebind.
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for undeclared ids. A value of the wrong type for a known id fails at the
     * cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as BusStationListFragment?)
         } else if (BR.viewModel == variableId) {
            setViewModel(variable as BusStationListViewModel?)
         } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(page: BusStationListFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 8 falls inside both the slideStatus mask and the city mask, so a new view model makes
     * both LiveData fields be read and registered again.
     */
    override fun setViewModel(ViewModel: BusStationListViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * fieldId BR._all means the LiveData value itself changed. Only the city bit is marked.
     */
    private fun onChangeViewModelCity(ViewModel_city: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSlideStatus(ViewModel_slideStatus: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Returns true only when the change marked a dirty bit. Unknown local ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any? , fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangeViewModelSlideStatus(`object` as MutableLiveData<Boolean>? ,fieldId )
            }
            1 -> {
                return onChangeViewModelCity(`object` as MutableLiveData<String>? ,fieldId )
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var viewModelCityGetValue: String? = null
        var notViewModelSlideStatus: Boolean = false
        // Flags are taken and cleared under the lock, so changes that arrive during this pass
        // trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page: BusStationListFragment? = mPage
        var pageOnClickBackKotlinJvmFunctionsFunction0: Function0Impl? = null
        val viewModel: BusStationListViewModel? = mViewModel

        // 0x14 is the page bit 4 plus the full-rebind bit 16. The wrapper is cached and reused.
        // With a null page the local stays null and the back image gets a null listener.
        if (dirtyFlags and 0x14L != 0L) {
            if (page != null ) {
                var onClickBackListener = mPageOnClickBackKotlinJvmFunctionsFunction0
                if (onClickBackListener == null) {
                    onClickBackListener = Function0Impl()
                    mPageOnClickBackKotlinJvmFunctionsFunction0 = onClickBackListener
                }
                pageOnClickBackKotlinJvmFunctionsFunction0 = onClickBackListener.setValue(page)
             }
         }
        // Example: only city changed, so the flags are 2. 2 and 0x14 gives 0, 2 and 0x1b gives 2,
        // 2 and 0x19 gives 0, and 2 and 0x1a gives 2. Only city is read again and the marquee text
        // updated; visibility and the static setup are skipped.
        if (dirtyFlags and 0x1bL != 0L) {
           if (dirtyFlags and 0x19L != 0L) {
               val viewModelSlideStatusData: LiveData<Boolean>? = viewModel?.slideStatus
               // Registers local field 0 on this LiveData, so later value changes come back
               // through onFieldChange with id 0.
               updateLiveDataRegistration(0, viewModelSlideStatusData)

               // safeUnbox turns null into false, so with no view model or no value the panel
               // counts as visible.
               notViewModelSlideStatus = !ViewDataBinding.safeUnbox(viewModelSlideStatusData?.value)
            }
           if (dirtyFlags and 0x1aL != 0L) {
               val viewModelCity: LiveData<String>? = viewModel?.city
               updateLiveDataRegistration(1, viewModelCity)

               viewModelCityGetValue = viewModelCity?.value
            }
        }
        if (dirtyFlags and 0x19L != 0L) {
            ViewBindingAdapter.setVisible(mboundView1, notViewModelSlideStatus)
         }
        // Runs only on a full rebind, because the radius and the click callbacks depend on no
        // variable.
        if (dirtyFlags and 0x10L != 0L) {
            RoundButtonAdapter.setup(mboundView2)
            RoundButtonAdapter.setRadius(mboundView2, 18f)
                            ViewBindingAdapter.setOnClick(mboundView2, mCallback4)

                            ViewBindingAdapter.setOnClick(mboundView3, mCallback5)

         }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(mboundView4, viewModelCityGetValue)
         }
        if (dirtyFlags and 0x14L != 0L) {
                ViewBindingAdapter.setOnClick(mboundView5, pageOnClickBackKotlinJvmFunctionsFunction0)
         }
    }
       /**
        * sourceId is the id given to ClickCallbackHost in the constructor. A null page at click
        * time makes either branch do nothing.
        */
       override  fun _internalCallbackOnClick(sourceId: Int, callbackArg_0:View?):Unit {
            when(sourceId) {
            1-> {
                val page: BusStationListFragment? = mPage

                if (page != null) {
                    val success = LocationCheckAction(page)
                    val permissionList = listOf("android.permission.ACCESS_FINE_LOCATION")
                    // Show the location permission rationale while the permission is not granted yet
                    if (!PermissionChecker.isGranted(page.requireContext(), permissionList)) {
                        PermissionLog.markPermissionRequest()
                        val rationaleDialog = DialogBuilder.build(PermissionRationale(page,
                                "\u5b9a\u4f4d\u6743\u9650\u8bf4\u660e\uff1a\n\u83b7\u53d6\u8be5\u6743\u9650\u4ec5\u7528\u6765\u83b7\u53d6\u60a8\u7684\u4f4d\u7f6e\u4fe1\u606f,\u4ee5\u4fbf\u4e8e\u67e5\u8be2\u5929\u6c14\u4e0e\u9644\u8fd1\u7ad9\u53f0\u4fe1\u606f"))
                        // The rationale dialog is stored on PermissionRequester and also shown on
                        // the page.
                        PermissionRequester.rationaleDialog = rationaleDialog
                        rationaleDialog.show(page)
                    }
                    // The request is made whether or not the permission is already granted. The
                    // rationale appears only in the not-granted case.
                    val request = PermissionRequest(page.activity)
                    val permissions = request.permissions
                    // Adds fine location only if it is absent, so the list never holds it twice.
                    if (!permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                        permissions.add("android.permission.ACCESS_FINE_LOCATION")
                    }
                    // The LocationCheckAction built above goes to the callback together with
                    // NoOpUnitAction and the page.
                    request.request(PermissionCallback(NoOpUnitAction, page, success, null))
                }
                }
            2-> {
                val page: BusStationListFragment? = mPage

                if (page != null) {
                    val newArr = arrayListOf<BusBean>()

                    // A null busMaps value gives an empty list. Each bean's busLineBean is split
                    // on semicolons, and every piece becomes a BusBean.
                    page.viewModel.busMaps.value.orEmpty().forEach { bean: BusMapBean ->
                            bean.busLineBean.split(";").forEach { a ->
                                newArr.add(BusBean(a))
                            }
                        }
                    // toSet keeps first-seen order and drops pieces that are equal under BusBean's
                    // equality. For example, lines "1;2" and "2;3" give four pieces, reduced to 1,
                    // 2, 3 if BusBean compares by its text.
                    val result = newArr.toSet().toList()
                    val list = ArrayList<BusBean>().apply { addAll(result) }
                    // Throws if cityId has no value at click time.
                    val cityCode: String = page.viewModel.cityId.value!!
                    val intentBuilder = IntentBuilder(page)
                    intentBuilder.putExtra("station_name", "公交线路查询")
                    intentBuilder.putExtra("bus_line_bean_list", list)
                    intentBuilder.putExtra("city_code", cityCode)
                    // The target fragment receives the deduplicated list as an ArrayList, a fixed
                    // title and the city code.
                    intentBuilder.startFragment(SearchBusListFragment::class.java)
                }
                }
            }
    }
    /**
     * Back-button wrapper reused across rebinds. invoke throws if called after its page was
     * cleared, since executeBindings hands it out only for a non-null page.
     */
    class Function0Impl: kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: BusStationListFragment? = null

        override fun invoke()  {
            this.value!!.onClickBack()
        }

        /**
         * Returns itself for a non-null page and null otherwise, so without a page the back image
         * gets a null listener.
         */
        fun setValue(`value`: BusStationListFragment?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }
    }
 }
