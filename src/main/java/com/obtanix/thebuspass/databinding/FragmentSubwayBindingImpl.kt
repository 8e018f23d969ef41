/*
 * Binds the subway fragment's layout to an app-wide view model, a subway view model and the
 * fragment itself, which serves as the click handler. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags under a lock and ask for a rebind. executeBindings then takes and clears the
 * bits, re-reads only the values whose bits are set, and pushes them to the views. Click handling
 * goes through six small handler classes, each holding the fragment; they are created once, cached
 * in fields, and re-pointed at the current fragment on each listener rebind. The station and
 * map-loaded LiveData read here are also written by the reversal and back-to-map handlers, so
 * clicks feed straight back into the dirty bits.
 */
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
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.module.subway.CitySelectActivity
import com.obtanix.thebuspass.module.subway.ClearResultsCallback
import com.obtanix.thebuspass.module.subway.StationInputActivity
import com.obtanix.thebuspass.module.subway.SubwayFragment
import com.obtanix.thebuspass.module.subway.SubwayViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import adapter.ViewBindingAdapter
import util.ToastUtil

/**
 * One bindings array of 10 slots feeds this class: slot 3 is the WebView passed to the superclass
 * and the other slots are the mboundViewN fields. 4 is the number of observed LiveData slots (ids
 * 0–3 in onFieldChange).
 */
class FragmentSubwayBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentSubwayBinding(bindingComponent, root, 4, bindings[3] as WebView) {

    /**
     * Public entry point: mapBindings collects the 10 tagged views from root into the array the
     * private constructor reads. With sIncludes and sViewsWithIds null, only views carrying
     * binding tags end up in the array.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    )

    /**
     * Starts with all bits set, but the init block's invalidateAll replaces this with 0x80 before
     * any binding runs.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: FrameLayout = bindings[0] as FrameLayout
    private val mboundView1: ImageView = bindings[1] as ImageView
    private val mboundView2: QMUIRoundLinearLayout = bindings[2] as QMUIRoundLinearLayout
    private val mboundView8: QMUIRoundLinearLayout = bindings[8] as QMUIRoundLinearLayout
    private val mboundView4: ImageView = bindings[4] as ImageView
    private val mboundView5: TextView = bindings[5] as TextView
    private val mboundView6: TextView = bindings[6] as TextView
    private val mboundView9: TextView = bindings[9] as TextView
    private val mboundView7: ImageView = bindings[7] as ImageView

    /**
     * Handler instances are created lazily in executeBindings and kept here, so later rebinds
     * reuse the same objects instead of allocating new ones.
     */
    private var mOnClickListenerClickStart: ClickStartImpl? = null
    private var mOnClickListenerClickReversal: ClickReversalImpl? = null
    private var mOnClickListenerClickEnd: ClickEndImpl? = null
    private var mOnClickListenerClickCity: ClickCityImpl? = null
    private var mOnClickListenerClickBack: BackClickImpl? = null
    private var mOnClickListenerClickBackToMap: ClickBackToMapImpl? = null

    /**
     * Runs after the view fields above are assigned. It clears the tags mapBindings used to find
     * the views, then tags the root. Calling invalidateAll last schedules the first full bind.
     */
    init {
        mboundView0.tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        mboundView8.tag = null
        mboundView4.tag = null
        mboundView5.tag = null
        mboundView6.tag = null
        mboundView9.tag = null
        mboundView7.tag = null
        webView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Dirty bits: 0x1 mapLoaded, 0x2 searchText, 0x4 endStation, 0x8 startStation, 0x10
     * appViewModel, 0x20 onClickListener, 0x40 viewModel, 0x80 full rebind. Every mask in
     * executeBindings includes 0x80, so this rebinds everything.
     */
    override fun invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so bits set from a
        // callback cannot be lost while executeBindings is clearing them.
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * True from the moment any setter or LiveData change sets a bit until executeBindings resets
     * the flags to 0.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Routes a generic BR id to the typed setter. An id this layout does not declare returns false
     * and leaves all state unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.appViewModel == variableId) {
            setAppViewModel(variable as AppViewModel?)
        } else if (BR.onClickListener == variableId) {
            setOnClickListener(variable as SubwayFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as SubwayViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter follows the same steps: store the value, set its own bit, notify, and request a
     * rebind. Several setters called before the next frame only OR their bits together, so one
     * executeBindings pass handles them all.
     */
    override fun setAppViewModel(appViewModel: AppViewModel?) {
        mAppViewModel = appViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.appViewModel)
        super.requestRebind()
    }

    override fun setOnClickListener(onClickListener: SubwayFragment?) {
        mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: SubwayViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelMapLoaded(`object` as MutableLiveData<Boolean>?, fieldId)
            1 -> return onChangeAppViewModelSearchText(`object` as MutableLiveData<String>?, fieldId)
            2 -> return onChangeViewModelEndStation(`object` as MutableLiveData<String>?, fieldId)
            3 -> return onChangeViewModelStartStation(`object` as MutableLiveData<String>?, fieldId)
        }
        return false
    }

    /**
     * A LiveData change is reported with BR._all, so only that id marks the field dirty. Any other
     * fieldId is ignored and returns false. The next three handlers do the same for bits 0x2, 0x4
     * and 0x8.
     */
    private fun onChangeViewModelMapLoaded(viewModelMapLoaded: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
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

    private fun onChangeAppViewModelSearchText(appViewModelSearchText: MutableLiveData<String>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelEndStation(viewModelEndStation: MutableLiveData<String>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelStartStation(viewModelStartStation: MutableLiveData<String>?, fieldId: Int): Boolean {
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

    override fun executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass rather than being
        // wiped.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The three variables are read once into locals, so a setter called during this pass
        // cannot mix old and new values within one binding.
        val appViewModel = mAppViewModel
        val onClickListener = mOnClickListener
        val viewModel = mViewModel

        var appViewModelSearchTextGetValue: String? = null
        // 0x92 = full rebind, appViewModel replaced, or searchText changed. Re-registering here
        // moves the observer to the new LiveData when appViewModel changes.
        if ((dirtyFlags and 0x92L) != 0L) {
            val appViewModelSearchText: LiveData<String>? = appViewModel?.searchText
            updateLiveDataRegistration(1, appViewModelSearchText)
            appViewModelSearchTextGetValue = appViewModelSearchText?.value
        }

        var onClickListenerClickEnd: ClickEndImpl? = null
        var onClickListenerClickReversal: ClickReversalImpl? = null
        var onClickListenerClickStart: ClickStartImpl? = null
        var onClickListenerClickCity: ClickCityImpl? = null
        var onClickListenerClickBack: BackClickImpl? = null
        var onClickListenerClickBackToMap: ClickBackToMapImpl? = null
        // 0xa0 means full rebind or a new click listener. When the listener is null, every handler
        // local stays null, and the views below receive null handlers.
        if ((dirtyFlags and 0xa0L) != 0L && onClickListener != null) {
            var endImpl = mOnClickListenerClickEnd
            if (endImpl == null) {
                endImpl = ClickEndImpl()
                mOnClickListenerClickEnd = endImpl
            }
            // setValue returns the instance itself for a non-null fragment, so the cached object
            // is what gets attached to the view.
            onClickListenerClickEnd = endImpl.setValue(onClickListener)

            var reversalImpl = mOnClickListenerClickReversal
            if (reversalImpl == null) {
                reversalImpl = ClickReversalImpl()
                mOnClickListenerClickReversal = reversalImpl
            }
            onClickListenerClickReversal = reversalImpl.setValue(onClickListener)

            var startImpl = mOnClickListenerClickStart
            if (startImpl == null) {
                startImpl = ClickStartImpl()
                mOnClickListenerClickStart = startImpl
            }
            onClickListenerClickStart = startImpl.setValue(onClickListener)

            var cityImpl = mOnClickListenerClickCity
            if (cityImpl == null) {
                cityImpl = ClickCityImpl()
                mOnClickListenerClickCity = cityImpl
            }
            onClickListenerClickCity = cityImpl.setValue(onClickListener)

            var backImpl = mOnClickListenerClickBack
            if (backImpl == null) {
                backImpl = BackClickImpl()
                mOnClickListenerClickBack = backImpl
            }
            onClickListenerClickBack = backImpl.setValue(onClickListener)

            var backToMapImpl = mOnClickListenerClickBackToMap
            if (backToMapImpl == null) {
                backToMapImpl = ClickBackToMapImpl()
                mOnClickListenerClickBackToMap = backToMapImpl
            }
            onClickListenerClickBackToMap = backToMapImpl.setValue(onClickListener)
        }

        var viewModelMapLoadedGetValue = false
        var viewModelEndStationGetValue: String? = null
        var viewModelStartStationGetValue: String? = null
        // 0xcd combines every bit that depends on viewModel: 0x80, 0x40, 0x8, 0x4 and 0x1. For
        // example, a mapLoaded change sets only 0x1. 0x1 and 0xc1 is non-zero, while 0xc4 and 0xc8
        // are not, so only mapLoaded is re-read. A null viewModel passes null to each
        // registration, which stops observing that slot.
        if ((dirtyFlags and 0xcdL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val viewModelMapLoaded: LiveData<Boolean>? = viewModel?.mapLoaded
                updateLiveDataRegistration(0, viewModelMapLoaded)
                // A null or unset mapLoaded unboxes to false, which hides the WebView.
                viewModelMapLoadedGetValue = ViewDataBinding.safeUnbox(viewModelMapLoaded?.value)
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val viewModelEndStation: LiveData<String>? = viewModel?.endStation
                updateLiveDataRegistration(2, viewModelEndStation)
                viewModelEndStationGetValue = viewModelEndStation?.value
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val viewModelStartStation: LiveData<String>? = viewModel?.startStation
                updateLiveDataRegistration(3, viewModelStartStation)
                viewModelStartStationGetValue = viewModelStartStation?.value
            }
        }

        if ((dirtyFlags and 0xa0L) != 0L) {
            // Back uses a View.OnClickListener while the others use Function0 handlers, so they go
            // to different setOnClick overloads.
            ViewBindingAdapter.setOnClick(
                mboundView1,
                onClickListenerClickBack
            )
            // mboundView2 is the start-station row container.
            ViewBindingAdapter.setOnClick(
                mboundView2,
                onClickListenerClickStart
            )
            ViewBindingAdapter.setOnClick(
                mboundView4,
                onClickListenerClickBackToMap
            )
            // mboundView5 shares the start handler with mboundView2, so both open start-station
            // input.
            ViewBindingAdapter.setOnClick(
                mboundView5,
                onClickListenerClickStart
            )
            ViewBindingAdapter.setOnClick(
                mboundView6,
                onClickListenerClickEnd
            )
            ViewBindingAdapter.setOnClick(
                mboundView7,
                onClickListenerClickReversal
            )
            ViewBindingAdapter.setOnClick(
                mboundView8,
                onClickListenerClickCity
            )
        }

        // Start text is rewritten only on a full rebind, a viewModel change or a startStation
        // change. A null value is passed through to setText unchanged.
        if ((dirtyFlags and 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(mboundView5, viewModelStartStationGetValue)
        }

        if ((dirtyFlags and 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, viewModelEndStationGetValue)
        }

        if ((dirtyFlags and 0x92L) != 0L) {
            TextViewBindingAdapter.setText(mboundView9, appViewModelSearchTextGetValue)
        }

        if ((dirtyFlags and 0xc1L) != 0L) {
            // This uses the value read under the same 0xc1 mask above, so it is never a stale
            // default unless mapLoaded is null or unset.
            ViewBindingAdapter.setVisible(webView, viewModelMapLoadedGetValue)
        }
    }

    /**
     * Opens station input for the start side. setValue returns null for a null fragment, so a view
     * is never given a handler without a fragment.
     */
    class ClickStartImpl : Function0<Unit> {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): ClickStartImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            // The handler reaches a view only after setValue received a non-null fragment, which
            // is what this !! relies on.
            val fragment = this.value!!
            // Input opens only when mapLoaded is exactly true. A null or false value shows the toast
            // instead.
            if ((fragment.viewModel as SubwayViewModel).mapLoaded.value == true) {
                val activity = fragment.requireActivity()
                val launcher = fragment.inputStationLauncher
                val intent = Intent(activity, StationInputActivity::class.java)
                // The "type" extra tells StationInputActivity which end is being chosen: 1 here
                // for start, 2 in ClickEndImpl. The activity is launched through the fragment's
                // launcher, so its result goes back to the fragment.
                intent.putExtra("type", 1)
                launcher.launch(intent)
            } else {
                // When mapLoaded is not true, a fixed toast message is shown through the fragment
                // instead of opening input.
                ToastUtil.show(fragment, "\u672a\u83b7\u53d6\u5230\u5b9a\u4f4d\uff0c\u65e0\u6cd5\u641c\u7d22")
            }
        }
    }

    /**
     * Swaps the two station LiveData values in place. Each write triggers this binding's
     * onFieldChange, which marks bits 0x8 and 0x4 and refreshes both text views.
     */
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

        /**
         * Same check as ClickStartImpl, but launches with type 2 for the end station.
         */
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

    /**
     * Opens city selection. CLEAR_TOP with SINGLE_TOP reuses an existing CitySelectActivity in the
     * task and removes activities above it, instead of stacking a new copy.
     */
    class ClickCityImpl : Function0<Unit> {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): ClickCityImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val activity = this.value!!.requireActivity()
            val builder = IntentBuilder(activity)
            builder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            builder.startActivity(CitySelectActivity::class.java, null)
        }
    }

    /**
     * The only handler that is a View.OnClickListener. A click finishes the fragment's host
     * activity.
     */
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

    /**
     * Clears the route drawn in the WebView and marks routeSet false, which returns the screen to
     * the plain map.
     */
    class ClickBackToMapImpl : Function0<Unit> {
        private var value: SubwayFragment? = null

        fun setValue(value: SubwayFragment?): ClickBackToMapImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val fragment = this.value!!
            // evaluateJavascript runs asynchronously, so routeSet becomes false before
            // ClearResultsCallback is called.
            fragment.webView.evaluateJavascript("javascript:clearResults()", ClearResultsCallback())
            (fragment.viewModel as SubwayViewModel).routeSet.value = false
        }
    }

    /**
     * Both are null because the layout has no included layouts and no views referenced only by id.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
