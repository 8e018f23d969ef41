/*
 * Binds a line map screen layout to a LineMapListViewModel and a LineMapListFragment page, turning
 * the viewModel's LiveData and fields into texts and visibility settings. Setters and LiveData
 * observers only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, then recomputes and pushes only the values whose bits are set. Six LiveData
 * fields are observed under local ids 0 to 5, page and viewModel use bits 0x40 and 0x80, and bit
 * 0x100 stands for a full refresh. Two click listeners lead back into _internalCallbackOnClick,
 * which acts on the page.
 */
package com.obtanix.thebuspass.databinding

import adapter.RoundButtonAdapter
import adapter.ViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallbackHost
import com.amap.api.maps.MapView
import com.anythink.core.common.ui.MarqueeTextView
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.BusesRealTime
import com.obtanix.thebuspass.data.bean.Lineinfo
import com.obtanix.thebuspass.module.bus.LineMapListFragment
import com.obtanix.thebuspass.module.bus.LineMapListViewModel
import com.obtanix.thebuspass.view.SlideUpDownView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * The 6 passed to the base class is the count of observed local fields, ids 0 to 5 in
 * onFieldChange. Slots 16, 18, 19, 20 and 21 of bindings go to base-class views, and the other
 * slots go to the mboundView fields below.
 */
class LineMapFragmentListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : LineMapFragmentListBinding(
    bindingComponent, root, 6,
    bindings[20] as LinearLayout?, bindings[18] as MapView?, bindings[16] as RecyclerView?,
    bindings[21] as RecyclerView?, bindings[19] as SlideUpDownView?
), ClickCallbackHost.ClickCallback {
    /**
     * Built in init with ids 1 and 2. The first full bind sets mCallback1 on mboundView1 and
     * mCallback2 on mboundView12.
     */
    @Nullable private val mCallback1: View.OnClickListener?
    @Nullable private val mCallback2: View.OnClickListener?
    @NonNull private val mboundView0: FrameLayout
    @NonNull private val mboundView1: LinearLayout
    @NonNull private val mboundView10: TextView
    @NonNull private val mboundView11: TextView
    @NonNull private val mboundView12: QMUIRoundButton
    @NonNull private val mboundView13: TextView
    @NonNull private val mboundView14: LinearLayout
    @NonNull private val mboundView15: TextView
    @NonNull private val mboundView17: MarqueeTextView
    @NonNull private val mboundView2: LinearLayout
    @NonNull private val mboundView3: View
    @NonNull private val mboundView4: TextView
    @NonNull private val mboundView5: LinearLayout
    @NonNull private val mboundView6: TextView
    @NonNull private val mboundView7: TextView
    @NonNull private val mboundView8: LinearLayout
    @NonNull private val mboundView9: TextView
    /**
     * -0x1 sets every bit, so every flag test passes until the first executeBindings clears it.
     * init's invalidateAll replaces it with 0x100 before that.
     */
    private var mDirtyFlags: Long = -0x1

    /**
     * 22 is the slot count of the bindings array, slots 0 to 21. sViewsWithIds places the views
     * found by id in slots 18 to 21.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds))

    init {
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as LinearLayout
        this.mboundView1.setTag(null)
        this.mboundView10 = bindings[10] as TextView
        this.mboundView10.setTag(null)
        this.mboundView11 = bindings[11] as TextView
        this.mboundView11.setTag(null)
        this.mboundView12 = bindings[12] as QMUIRoundButton
        this.mboundView12.setTag(null)
        this.mboundView13 = bindings[13] as TextView
        this.mboundView13.setTag(null)
        this.mboundView14 = bindings[14] as LinearLayout
        this.mboundView14.setTag(null)
        this.mboundView15 = bindings[15] as TextView
        this.mboundView15.setTag(null)
        this.mboundView17 = bindings[17] as MarqueeTextView
        this.mboundView17.setTag(null)
        this.mboundView2 = bindings[2] as LinearLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as View
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as LinearLayout
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings[7] as TextView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as LinearLayout
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as TextView
        this.mboundView9.setTag(null)
        // realTimeRecyclerView comes from slot 16 through the base constructor, so its tag is
        // cleared here along with the others.
        this.realTimeRecyclerView.setTag(null)
        setRootTag(root)
        // 1 and 2 are the sourceId values that _internalCallbackOnClick switches on. Swapping them
        // would swap the back action and the isReversed toggle.
        this.mCallback2 = ClickCallbackHost(this, 2)
        this.mCallback1 = ClickCallbackHost(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing drops other bits. That is enough because every mask
            // tested in executeBindings contains 0x100.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit means a bind is still pending, whether it came from a setter, an
            // observed LiveData or invalidateAll.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only BR.page and BR.viewModel are accepted. Any other id returns false so the caller
     * can tell the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as LineMapListFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as LineMapListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only bit 0x40 is set, and no mask in executeBindings tests it. Setting the page therefore
     * changes no view, and mPage is read only when a click arrives.
     */
    override fun setPage(@Nullable Page: LineMapListFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x80 is in every data mask in executeBindings (0x181, 0x182, 0x184, 0x188, 0x180, 0x190,
     * 0x1a0). A new viewModel therefore re-reads and re-registers all its LiveData and refreshes
     * every text and visibility, but not the click listeners.
     */
    override fun setViewModel(@Nullable ViewModel: LineMapListViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * @return true if the data was invalidated as a result of this update.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings. Ids 0 to
        // 5 map to bits 0x1 to 0x20 in order, and unknown ids return false.
        when (localFieldId) {
            0 -> return onChangeViewModelLineInfo(`object` as MutableLiveData<Lineinfo?>?, fieldId)
            1 -> return onChangeViewModelRealTimeBuses(`object` as MutableLiveData<MutableList<BusesRealTime?>?>?,
                    fieldId)
            2 -> return onChangeViewModelStatusText(`object` as MutableLiveData<String?>?, fieldId)
            3 -> return onChangeViewModelOpenStatus(`object` as MutableLiveData<Boolean?>?, fieldId)
            4 -> return onChangeViewModelIsReversed(`object` as MutableLiveData<Boolean?>?, fieldId)
            5 -> return onChangeViewModelSlideStatus(`object` as MutableLiveData<Boolean?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelLineInfo(ViewModelLineInfo: MutableLiveData<Lineinfo?>?,
                                          fieldId: Int): Boolean {
        // BR._all means the LiveData value itself changed. Any other id is ignored and reports
        // no invalidation, and the handlers below follow the same rule.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelRealTimeBuses(ViewModelRealTimeBuses: MutableLiveData<MutableList<BusesRealTime?>?>?,
                                               fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStatusText(ViewModelStatusText: MutableLiveData<String?>?,
                                            fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelOpenStatus(ViewModelOpenStatus: MutableLiveData<Boolean?>?,
                                            fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelIsReversed(ViewModelIsReversed: MutableLiveData<Boolean?>?,
                                            fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelSlideStatus(ViewModelSlideStatus: MutableLiveData<Boolean?>?,
                                             fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set ORs in fresh bits and triggers another pass, so it is not lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: LineMapListViewModel? = mViewModel
        var lineInfoBusStaname: String? = null
        var lineInfoTimeText: String? = null
        var lineInfoFullText: String? = null
        var realTimeBusesNotEmpty = false
        var realTimeBusesEmpty = false
        var drawingReviewText: String? = null
        var openStatusInverted = false
        var stationName: String? = null
        var busLineEndstan: String? = null
        var busLineStastan: String? = null
        var slideStatusValue = false
        var isReversedValue = false
        var isReversedInverted = false
        // 0x1bf is every LiveData bit plus viewModel and full refresh. With only 0x40 (page) set,
        // nothing below is recomputed.
        if ((dirtyFlags and 0x1bfL) != 0L) {
            // Example: fir_time 06:00, end_time 22:00 and bus_money 2 give lineInfoTimeText with
            // both times, and lineInfoFullText adds the fare as 2 followed by .00. With no value
            // the fields stay null, and Kotlin interpolates them as the text null.
            if ((dirtyFlags and 0x181L) != 0L) {
                val lineInfo = viewModel?.lineInfo
                // Id 0 must match case 0 in onFieldChange, because later changes of this LiveData
                // arrive there under that id.
                updateLiveDataRegistration(0, lineInfo)
                val lineInfoValue = lineInfo?.value
                var firTime: String? = null
                var endTime: String? = null
                var busMoney: String? = null
                if (lineInfoValue != null) {
                    lineInfoBusStaname = lineInfoValue.bus_staname
                    firTime = lineInfoValue.fir_time
                    endTime = lineInfoValue.end_time
                    busMoney = lineInfoValue.bus_money
                }
                lineInfoTimeText = "首:$firTime 末:$endTime"
                lineInfoFullText = "$lineInfoTimeText | 票价: 约${busMoney}.00元"
            }
            if ((dirtyFlags and 0x182L) != 0L) {
                val realTimeBuses = viewModel?.realTimeBuses
                updateLiveDataRegistration(1, realTimeBuses)
                val realTimeBusesValue = realTimeBuses?.value
                // A null LiveData or a null list counts as size 0. The two flags are always
                // opposite, so exactly one of mboundView14 and realTimeRecyclerView is shown.
                val size = realTimeBusesValue?.size ?: 0
                realTimeBusesNotEmpty = size != 0
                realTimeBusesEmpty = size == 0
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val statusText = viewModel?.statusText
                updateLiveDataRegistration(2, statusText)
                // A fixed prefix followed by the statusText value. A missing value is interpolated
                // as the text null.
                drawingReviewText = "高德软件有限公司 审图号：${statusText?.value}"
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val openStatus = viewModel?.openStatus
                updateLiveDataRegistration(3, openStatus)
                // safeUnbox turns null into false. mboundView3 is therefore shown when openStatus
                // is false or unset and hidden only when it is true.
                openStatusInverted = !ViewDataBinding.safeUnbox(openStatus?.value)
            }
            // busLine and stationName are plain fields, not LiveData, so they are re-read only
            // under 0x180, meaning a new viewModel or a full refresh. Later changes to them stay
            // unseen until then.
            if ((dirtyFlags and 0x180L) != 0L) {
                var busLine: BusLineBean? = null
                if (viewModel != null) {
                    busLine = viewModel.busLine
                    stationName = viewModel.stationName
                }
                if (busLine != null) {
                    busLineEndstan = busLine.bus_endstan
                    busLineStastan = busLine.bus_stastan
                }
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val isReversed = viewModel?.isReversed
                updateLiveDataRegistration(4, isReversed)
                // Example: true gives isReversedValue true and isReversedInverted false, so
                // mboundView8 is shown and mboundView5 hidden. False or null shows mboundView5
                // instead.
                isReversedValue = ViewDataBinding.safeUnbox(isReversed?.value)
                isReversedInverted = !isReversedValue
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                val slideStatus = viewModel?.slideStatus
                updateLiveDataRegistration(5, slideStatus)
                slideStatusValue = ViewDataBinding.safeUnbox(slideStatus?.value)
            }
        }
        // Runs only on a full refresh, which happens once after init unless invalidateAll is
        // called again.
        if ((dirtyFlags and 0x100L) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback1)
            RoundButtonAdapter.setup(this.mboundView12)
            ViewBindingAdapter.setOnClick(this.mboundView12, this.mCallback2)
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, busLineStastan)
            TextViewBindingAdapter.setText(this.mboundView13, stationName)
            TextViewBindingAdapter.setText(this.mboundView6, busLineStastan)
            TextViewBindingAdapter.setText(this.mboundView7, busLineEndstan)
            TextViewBindingAdapter.setText(this.mboundView9, busLineEndstan)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, lineInfoFullText)
            TextViewBindingAdapter.setText(this.mboundView15, lineInfoTimeText)
            TextViewBindingAdapter.setText(this.mboundView4, lineInfoBusStaname)
        }
        if ((dirtyFlags and 0x182L) != 0L) {
            ViewBindingAdapter.setVisible(this.mboundView14, realTimeBusesEmpty)
            ViewBindingAdapter.setVisible(this.realTimeRecyclerView, realTimeBusesNotEmpty)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView17, drawingReviewText)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {
            // Shown only while slideStatus is true. Null counts as false.
            ViewBindingAdapter.setVisible(this.mboundView2, slideStatusValue)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            ViewBindingAdapter.setVisible(this.mboundView3, openStatusInverted)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            ViewBindingAdapter.setVisible(this.mboundView5, isReversedInverted)
            ViewBindingAdapter.setVisible(this.mboundView8, isReversedValue)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                // With no page set, a click does nothing.
                val page: LineMapListFragment? = mPage
                if (page != null) {
                    page.onClickBack()
                }
            }
            2 -> {
                val page: LineMapListFragment? = mPage
                if (page != null) {
                    // Flip isReversed, clear the shown data and reload for the user's location
                    val isReversed = page.viewModel.isReversed
                    // Precondition: isReversed must hold a value and userLocation must be set. Each
                    // `!!` here throws otherwise.
                    isReversed.value = !isReversed.value!!
                    // If this binding observes isReversed, the change above reaches onFieldChange
                    // id 4 and sets 0x10, so mboundView5 and mboundView8 swap on the next bind.
                    // The lists are emptied before showUserLocation and loadBusData run.
                    page.viewModel.mapItems.clear()
                    page.viewModel.itemList.value = emptyList()
                    page.showUserLocation(page.appViewModel.userLocation.value!!)
                    page.viewModel.loadBusData()
                }
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.lineInfo
        flag 1 (0x2L): viewModel.realTimeBuses
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.openStatus
        flag 4 (0x10L): viewModel.isReversed
        flag 5 (0x20L): viewModel.slideStatus
        flag 6 (0x40L): page
        flag 7 (0x80L): viewModel
    flag mapping end*/
    companion object {
        /**
         * No included layouts. sViewsWithIds maps each view id to its fixed slot, 18 to 21, which
         * must match the casts passed to the base constructor.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.mapView, 18)
            sViewsWithIds.put(R.id.slide, 19)
            sViewsWithIds.put(R.id.llContainer, 20)
            sViewsWithIds.put(R.id.recyclerView, 21)
        }
    }
}
