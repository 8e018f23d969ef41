/*
 * Binds one news list row to a News bean, showing its icon resource in ivIcon, its title in
 * tvTitle and its source in a third text view. setViewModel and invalidateAll only set dirty bits
 * and request a rebind. executeBindings then reads the bean once and writes all three views
 * together. Nothing is observed for changes, so an edit to the bean's fields shows up only after
 * setViewModel is called again or the binding is invalidated.
 */
package com.obtanix.thebuspass.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.data.bean.News
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class ItemNewsBindingImpl : ItemNewsBinding {
    /**
     * Bit 1 means the view model was set and bit 2 means a full invalidation; executeBindings
     * treats either bit, mask 3, the same way.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: RelativeLayout
    private val mboundView3: TextView

    /**
     * Maps four views: the root layout at index 0, ivIcon at 1, tvTitle at 2 and the source text
     * at 3.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) :
            super(bindingComponent, root, 0, bindings[1] as QMUIRadiusImageView2, bindings[2] as TextView) {
        ivIcon.setTag(null)
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        tvTitle.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 falls in mask 3, so the next pass rewrites the icon and both texts.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as News?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: News?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var icon = 0
        var title: String? = null
        var source: String? = null
        val dirtyFlags: Long
        // The bits are snapshotted and cleared under the lock, so a setViewModel that races with
        // binding leaves its bit set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        if (dirtyFlags and 3 != 0L) {
            // With a null view model, title and source stay null, so both text views are cleared,
            // and icon stays 0, which clears the image.
            if (viewModel != null) {
                icon = viewModel.icon
                title = viewModel.title
                source = viewModel.source
            }
        }
        if (dirtyFlags and 3 != 0L) {
            // A non-zero icon is resolved as a drawable resource id through AppCompatResources
            // with the image view's own context.
            ivIcon.setImageDrawable(
                if (icon == 0) null else AppCompatResources.getDrawable(ivIcon.context, icon)
            )
            TextViewBindingAdapter.setText(mboundView3, source)
            TextViewBindingAdapter.setText(tvTitle, title)
        }
    }

    companion object {
        /**
         * Both are null, so mapBindings looks up no included layouts and no extra views by id.
         */
        private val sViewsWithIds: SparseIntArray? = null
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
    }
}
