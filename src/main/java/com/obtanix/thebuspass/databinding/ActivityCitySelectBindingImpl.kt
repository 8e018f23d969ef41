/*
 * Binds the city-select screen's views to a CitySelectViewModel and to three click handlers on
 * CitySelectActivity. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under a lock and updates
 * only the views whose inputs changed. Bit 0x1 is the hint LiveData, 0x2 the locating LiveData,
 * 0x4 the click listener, 0x8 the view model and 0x10 a full invalidate. Clicks go through three
 * small cached Function0 stubs that hold the activity and forward to it.
 */
package com.obtanix.thebuspass.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import adapter.ViewBindingAdapter
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.module.subway.CitySelectActivity
import com.obtanix.thebuspass.module.subway.CitySelectViewModel
import com.hjq.shape.layout.ShapeLinearLayout
import com.squareup.moshi.Moshi
import kotlin.jvm.functions.Function0
import logging.Logger
import org.koin.java.KoinJavaComponent
import util.ToastUtil

/**
 * Slots 6 to 8 of the mapped array are the search box and the two lists, placed by sViewsWithIds.
 * The 2 is the number of LiveData fields this binding observes, ids 0 and 1.
 */
class ActivityCitySelectBindingImpl private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityCitySelectBinding(bindingComponent, root, 2
        , bindings[6] as EditText
        , bindings[8] as RecyclerView
        , bindings[7] as RecyclerView
) {
    /**
     * mapBindings walks the root's view tree into a 9-slot array, which the private constructor
     * then casts slot by slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                    bindingComponent,
                    root,
                    9,
                    sIncludes,
                    sViewsWithIds
            )
    )

    /**
     * Starts as all ones so a binding is pending before init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView1: ShapeLinearLayout
    private val mboundView2: TextView
    private val mboundView3: ImageView
    private val mboundView4: TextView
    private val mboundView5: TextView
    /**
     * The stubs are created once and reused on every rebind; only the activity they hold is
     * replaced.
     */
    private var mOnClickListenerClickGetLocationKotlinJvmFunctionsFunction0: Function0Impl1? = null
    private var mOnClickListenerClickLocationCityKotlinJvmFunctionsFunction0: Function0Impl? = null
    private var mOnClickListenerOnClickSearchKotlinJvmFunctionsFunction0: Function0Impl2? = null

    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ShapeLinearLayout
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as ImageView
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root)
        // Sets flag 0x10 so the first executeBindings pass updates every view.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 alone reaches every block, because each mask in executeBindings includes it
            // (0x14, 0x1b, 0x19, 0x1a).
            mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Returns false for ids this layout does not declare. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.onClickListener == variableId) {
            setOnClickListener(variable as CitySelectActivity?)
        } else {
            if (BR.viewModel != variableId) {
                return false
            }
            setViewModel(variable as CitySelectViewModel?)
        }
        return true
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is locationHint and 1 is
     * locating. Any other slot reports no change.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldId_: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLocationHint(localFieldObj as MutableLiveData<String?>?, localFieldId_)
            }
            1 -> {
                return onChangeViewModelLocating(localFieldObj as MutableLiveData<Boolean?>?, localFieldId_)
            }
        }
        return false
    }

    private fun onChangeViewModelLocationHint(viewModelLocationHint: MutableLiveData<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            // A LiveData value change arrives as BR._all. Returning true lets the base class
            // schedule the rebind that refreshes the hint text.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelLocating(viewModelLocating: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    // Bit 0x2 drives the locate icon and the button text.
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 makes the next pass rebuild the three click stubs. notifyPropertyChanged informs
     * anyone observing the binding itself.
     */
    override fun setOnClickListener(onClickListener: CitySelectActivity?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    /**
     * Bit 0x8 makes the next pass re-read both LiveData fields from the new view model and move
     * the observers to them.
     */
    override fun setViewModel(viewModel: CitySelectViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelLocationHintGetValue: String? = null
        var viewModelLocatingButtonText: String? = null
        val viewModel = mViewModel
        var notViewModelLocatingGetValue = false
        val clickListener = mOnClickListener
        var clickListenerClickLocationCityKotlinJvmFunctionsFunction0: Function0Impl? = null
        var clickListenerClickGetLocationKotlinJvmFunctionsFunction0: Function0Impl1? = null
        var clickListenerOnClickSearchKotlinJvmFunctionsFunction0: Function0Impl2? = null
        // 0x14 means the listener changed (0x4) or everything was invalidated (0x10). With a null
        // listener all three handlers stay null, and the views get no click handler.
        if ((dirtyFlags and 0x14L) != 0L) {


            if (clickListener != null) {
                // read onClickListener::clickLocationCity
                if (mOnClickListenerClickLocationCityKotlinJvmFunctionsFunction0 == null) {
                    mOnClickListenerClickLocationCityKotlinJvmFunctionsFunction0 = Function0Impl()
                }
                clickListenerClickLocationCityKotlinJvmFunctionsFunction0 = mOnClickListenerClickLocationCityKotlinJvmFunctionsFunction0!!.setValue(clickListener)

                // read onClickListener::clickGetLocation
                if (mOnClickListenerClickGetLocationKotlinJvmFunctionsFunction0 == null) {
                    mOnClickListenerClickGetLocationKotlinJvmFunctionsFunction0 = Function0Impl1()
                }
                clickListenerClickGetLocationKotlinJvmFunctionsFunction0 = mOnClickListenerClickGetLocationKotlinJvmFunctionsFunction0!!.setValue(clickListener)

                // read onClickListener::onClickSearch
                if (mOnClickListenerOnClickSearchKotlinJvmFunctionsFunction0 == null) {
                    mOnClickListenerOnClickSearchKotlinJvmFunctionsFunction0 = Function0Impl2()
                }
                clickListenerOnClickSearchKotlinJvmFunctionsFunction0 = mOnClickListenerOnClickSearchKotlinJvmFunctionsFunction0!!.setValue(clickListener)
            }
        }
        // 0x1b covers the hint, locating, view model and invalidate bits, so a listener-only
        // change (0x4) skips this block.
        if ((dirtyFlags and 0x1bL) != 0L) {

            // 0x19 is the hint LiveData, the view model or invalidate. Registering slot 0 moves
            // observation to the current LiveData, or drops it when the view model is null.
            if ((dirtyFlags and 0x19L) != 0L) {
                val viewModelLocationHint = viewModel?.locationHint
                updateLiveDataRegistration(0, viewModelLocationHint)
                viewModelLocationHintGetValue = viewModelLocationHint?.value
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val viewModelLocating = viewModel?.locating
                updateLiveDataRegistration(1, viewModelLocating)
                // safeUnbox turns a null value, or a missing LiveData, into false.
                val viewModelLocatingGetValue: Boolean = ViewDataBinding.safeUnbox(viewModelLocating?.value)
                // For example, true sets bit 64, shows the relocate label and hides the icon. Null
                // or false sets 32, shows the enable label and the icon.
                dirtyFlags = dirtyFlags or if (viewModelLocatingGetValue) 64L else 32L
                viewModelLocatingButtonText =
                        if (viewModelLocatingGetValue) "重新定位" else "去开启"
                notViewModelLocatingGetValue = !viewModelLocatingGetValue
            }
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            // Each view gets its own stub: the row picks the located city, view 4 requests
            // location and view 5 runs the search.
            ViewBindingAdapter.setOnClick(mboundView1, clickListenerClickLocationCityKotlinJvmFunctionsFunction0)
            ViewBindingAdapter.setOnClick(mboundView4, clickListenerClickGetLocationKotlinJvmFunctionsFunction0)
            ViewBindingAdapter.setOnClick(mboundView5, clickListenerOnClickSearchKotlinJvmFunctionsFunction0)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, viewModelLocationHintGetValue)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            // View 4 is both the locate button (text) and the location click target set above.
            ViewBindingAdapter.setVisible(mboundView3, notViewModelLocatingGetValue)
            TextViewBindingAdapter.setText(mboundView4, viewModelLocatingButtonText)
        }
    }

    // Listener Stub Implementations
    class Function0Impl : Function0<Unit> {
        /**
         * The activity the stub forwards to. It is replaced on each rebind and read on each click.
         */
        private var value: CitySelectActivity? = null

        /**
         * Returns null for a null activity, so the view gets no click handler instead of this
         * stub.
         */
        fun setValue(value: CitySelectActivity?): Function0Impl? {
            this.value = value
            return if (value == null) {
                null
            } else {
                this
            }
        }



        override fun invoke() {
            // Reads the city currently held by cityViewModel, not the text shown in the hint view.
            val cityName = value!!.cityViewModel.currentCity.value
            //如果没有点击到城市，则不做任何动作
            if (cityName == null||cityName.isBlank()) return
            // Publishes the name to appViewModel.searchText and then closes the activity.
            value!!.appViewModel.searchText.value = cityName
            value!!.finish()
        }
    }

    class Function0Impl1 : Function0<Unit> {
        private var value: CitySelectActivity? = null

        fun setValue(value: CitySelectActivity?): Function0Impl1? {
            this.value = value
            return if (value == null) {
                null
            } else {
                this
            }
        }

        override fun invoke() {
            // Both button labels trigger the same location request; the locating state is not
            // checked here.
            value!!.requestLocation()
        }
    }

    class Function0Impl2 : Function0<Unit> {
        private var value: CitySelectActivity? = null

        fun setValue(value: CitySelectActivity?): Function0Impl2? {
            this.value = value
            return if (value == null) {
                null
            } else {
                this
            }
        }

        override fun invoke() {
            //当输入为空
            if ((value!!.requireBinding() as ActivityCitySelectBinding).editSearch.text.isNullOrEmpty()) ToastUtil.show(value!!, "请输入要搜索的城市")
            else {
                //当不为空
                val tempCities = value!!.cityViewModel.allCities.filter {
                    // This is a case-sensitive substring match against every entry in allCities,
                    // so part of a name matches every city containing it.
                    it.cityname.contains((value!!.requireBinding() as ActivityCitySelectBinding).editSearch.text)
                }
                // An empty result leaves the previously shown list and only shows a toast.
                // Otherwise the filtered list replaces cities.
                if (tempCities.isEmpty()) ToastUtil.show(value!!, "搜索内容为空")
                else value!!.cityViewModel.cities.value = tempCities
                // The result, empty or not, is serialized with the Moshi instance from Koin, using
                // a raw List adapter, and then logged.
                val json = KoinJavaComponent.get<Moshi>(Moshi::class.java, null, null)
                        .adapter(List::class.java)
                        .toJson(tempCities)
                Logger.log("搜索内容：$json")
            }
        }
    }

    /**
     * There are no included layouts. sViewsWithIds gives id-only views slots 6 to 8, which match
     * the casts in the constructor.
     */
    companion object {
        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        // Views
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.edit_search, 6)
            put(R.id.rv_hot_city, 7)
            put(R.id.rv_city, 8)
        }
    }
}
