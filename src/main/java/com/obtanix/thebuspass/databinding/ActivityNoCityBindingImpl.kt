/*
 * Binds the no-city screen to a NoCityActivity supplied as the click-listener variable. The
 * activity is wrapped in two reusable Function0 objects: one goes on the get-city button and one
 * on the text view in slot 2. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then refreshes both listeners. The get-city
 * listener asks for coarse and fine location permission with a NoCityLocateAction. The select-city
 * listener opens CitySelectActivity and finishes the current activity.
 */
package com.obtanix.thebuspass.databinding

import adapter.ViewBindingAdapter
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseActivity
import com.ahzy.base.util.IntentBuilder
import com.ahzy.permission.PermissionRequester
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.module.subway.CitySelectActivity
import com.obtanix.thebuspass.module.subway.EmptyUnitAction
import com.obtanix.thebuspass.module.subway.FalseSupplier
import com.obtanix.thebuspass.module.subway.NoCityActivity
import com.obtanix.thebuspass.module.subway.NoCityLocateAction
import com.obtanix.thebuspass.module.subway.NoCityViewModel
import com.hjq.shape.view.ShapeButton

class ActivityNoCityBindingImpl : ActivityNoCityBinding {
    /**
     * Bit 1 is the click-listener variable and bit 4 is a full rebind. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first executeBindings clears the flags.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout
    private val mboundView2: TextView
    /**
     * These listener wrappers are kept across rebinds, so each is allocated once and setValue only
     * swaps its target activity.
     */
    private var mOnClickListenerClickGetCityKotlinJvmFunctionsFunction0: Function0Impl? = null
    private var mOnClickListenerClickSelectCityKotlinJvmFunctionsFunction0: Function0Impl1? = null

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds= SparseIntArray()
        init {
                // Maps the image view's id to slot 3 of the array that mapBindings builds.
                sViewsWithIds.put(R.id.iv_no_city, 3)
            }
    }

    /**
     * mapBindings fills 4 slots: 0 is the root, 1 the get-city button, 2 the text view and 3 the
     * image view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))
    /**
     * Passes 0 observed local fields, so onFieldChange never has a change to report. Each bound
     * view's tag is cleared and the root is tagged so it can be resolved back to this binding, and
     * then invalidateAll schedules the first pass.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root,0, bindings[3] as ImageView   , bindings[1] as ShapeButton   ){
        mboundView0= bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView2= bindings[2] as TextView
        mboundView2.tag = null
        sbtGetCity.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces any pending bits with the full-rebind bit alone, because a full pass covers every
     * view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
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
     * Returns false for ids this layout does not declare. A value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onClickListener == variableId) {
            setOnClickListener(variable as NoCityActivity?)
         } else if (BR.viewModel == variableId) {
            setViewModel(variable as NoCityViewModel?)
         } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setOnClickListener(onClickListener: NoCityActivity?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.onClickListener)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: NoCityViewModel?) {
        this.mViewModel = ViewModel
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any? , fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Flags are read and cleared under the lock, so a setter that runs during this pass marks
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var onClickListenerClickGetCityKotlinJvmFunctionsFunction0: Function0Impl? = null
        val onClickListener: NoCityActivity? = mOnClickListener
        var onClickListenerClickSelectCityKotlinJvmFunctionsFunction0: Function0Impl1? = null

        // 5 is the listener bit 1 plus the full-rebind bit 4. With a null activity both locals
        // stay null, and null listeners are set on both views below.
        if (dirtyFlags and 5L != 0L) {
            if (onClickListener != null ) {
                var getCityListener = mOnClickListenerClickGetCityKotlinJvmFunctionsFunction0
                if (getCityListener == null) {
                    getCityListener = Function0Impl()
                    mOnClickListenerClickGetCityKotlinJvmFunctionsFunction0 = getCityListener
                }
                // setValue returns the wrapper itself for a non-null activity and null otherwise.
                onClickListenerClickGetCityKotlinJvmFunctionsFunction0 = getCityListener.setValue(onClickListener)
                var selectCityListener = mOnClickListenerClickSelectCityKotlinJvmFunctionsFunction0
                if (selectCityListener == null) {
                    selectCityListener = Function0Impl1()
                    mOnClickListenerClickSelectCityKotlinJvmFunctionsFunction0 = selectCityListener
                }
                onClickListenerClickSelectCityKotlinJvmFunctionsFunction0 = selectCityListener.setValue(onClickListener)
             }
         }
        // This uses the same mask as the block above, so the views always receive the pair
        // computed there, including null when no activity is set.
        if (dirtyFlags and 5L != 0L) {
                ViewBindingAdapter.setOnClick(mboundView2, onClickListenerClickSelectCityKotlinJvmFunctionsFunction0)
                ViewBindingAdapter.setOnClick(sbtGetCity, onClickListenerClickGetCityKotlinJvmFunctionsFunction0)
         }
    }
    class Function0Impl: kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: NoCityActivity? = null

        override fun invoke()  {
            // Throws if invoked after setValue(null). executeBindings only hands the wrapper out
            // while its activity is non-null.
            val activity: NoCityActivity = this.value!!
            val permissions = listOf("android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION")
            val locateAction = NoCityLocateAction(activity)
            PermissionRequester.request(activity, permissions, EmptyUnitAction, FalseSupplier, locateAction)
        }

        fun setValue(`value`: NoCityActivity?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class Function0Impl1: kotlin.jvm.functions.Function0<kotlin.Unit> {
        private var value: NoCityActivity? = null

        override fun invoke()  {
            val activity: BaseActivity = this.value!!
            val intentBuilder = IntentBuilder(activity)
            // CLEAR_TOP with SINGLE_TOP reuses an existing CitySelectActivity in the task and
            // closes the activities above it, instead of stacking a new copy.
            intentBuilder.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intentBuilder.startActivity(CitySelectActivity::class.java, null)
            // Finishing after the start removes this screen from the back stack.
            activity.finish()
        }

        fun setValue(`value`: NoCityActivity?): Function0Impl1? {
            this.value = value
            return if (value == null) null else this
        }
    }
 }
