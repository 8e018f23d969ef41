/*
 * Connects a code info layout to a CodeInfoFragment. setPage records the fragment with bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears both under the lock and, when either was set,
 * wires two click listeners. The back view then calls goBack and tvCity starts a
 * CityInfoLoadCoroutine, each through a cached listener that holds the current page. No observable
 * fields are tracked, so this binding is rebound only after a page change or a full refresh.
 */
package com.obtanix.thebuspass.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import adapter.ViewBindingAdapter
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.module.code.CityInfoLoadCoroutine
import com.obtanix.thebuspass.module.code.CodeInfoFragment
import kotlinx.coroutines.launch

/**
 * Passes 0 as the observed-field count, which matches onFieldChange always returning false; tvCity
 * comes from slot 2 and the ImageView from slot 3.
 */
class FragmentCodeInfoBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<out Any?>
) :
    FragmentCodeInfoBinding(bindingComponent, root, 0, bindings[3] as ImageView, bindings[2] as TextView) {
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageSelectCityAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * -1 sets every bit until init replaces it with 0x2 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout = bindings[0] as FrameLayout
    private val mboundView1: ImageView = bindings[1] as ImageView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the binding tags used by mapBindings, then schedules the first full bind.
     */
    init {
        this.mboundView0.setTag(null)
        this.mboundView1.setTag(null)
        this.tvCity.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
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
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // BR.page is the page variable id, matching notifyPropertyChanged(BR.page) in setPage.
        // Other ids return false.
        if (BR.page == variableId) {
            setPage(variable as CodeInfoFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * A null page leads the next pass to hand null listeners to both views.
     */
    override fun setPage(Page: CodeInfoFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags together lets a change made during this pass queue another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page: CodeInfoFragment? = this.mPage
        var pageOnClickBackListener: OnClickListenerImpl1? = null
        var pageSelectCityListener: OnClickListenerImpl? = null
        // Both bits lead to the same work. invalidateAll alone gives 0x2 and setPage alone gives
        // 0x1; either makes this nonzero, so the listeners are rebuilt and reattached.
        val pageDirtyFlags = dirtyFlags and 0x3L
        if (pageDirtyFlags != 0L) {
            if (page != null) {
                pageOnClickBackListener =
                    (mPageOnClickBackAndroidViewViewOnClickListener ?: OnClickListenerImpl1().also {
                        mPageOnClickBackAndroidViewViewOnClickListener = it
                    }).setValue(page)

                pageSelectCityListener =
                    (mPageSelectCityAndroidViewViewOnClickListener ?: OnClickListenerImpl().also {
                        mPageSelectCityAndroidViewViewOnClickListener = it
                    }).setValue(page)
            }
        }
        // This runs even when page is null, and in that case both views receive null listeners.
        if (pageDirtyFlags != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView1, pageOnClickBackListener)
            ViewBindingAdapter.setOnClick(this.tvCity, pageSelectCityListener)
        }
    }

    /**
     * Attached to tvCity. Each click launches a new CityInfoLoadCoroutine in the fragment's
     * lifecycleScope, which is cancelled along with that scope.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: CodeInfoFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            // Runs the city selection coroutine in the fragment's lifecycle scope
            value.lifecycleScope.launch { CityInfoLoadCoroutine(value).load() }
        }

        /**
         * Returns this instance for a non-null page so executeBindings keeps reusing it, or null
         * so the view gets no listener.
         */
        fun setValue(value: CodeInfoFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Attached to mboundView1, and forwards each click to goBack on the stored page.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: CodeInfoFragment? = null

        override fun onClick(arg0: View) {
            value!!.goBack()
        }

        fun setValue(value: CodeInfoFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Only the hint id is mapped, to slot 3; the other views are found by their binding tags.
     * Because sIncludes is null, no included layouts are expanded.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.hint, 3)
        }
    }
}
