/*
 * Binds one list item's cover image. The Int viewModel is treated as a drawable resource id and
 * loaded through AppCompatResources. It follows the same dirty-flag flow as the other binding: the
 * setter sets bit 0x2 and asks for a rebind, and executeBindings clears the flags and applies the
 * image.
 */
package com.obtanix.thebuspass.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.obtanix.thebuspass.BR

class ItemArticleBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemArticleBinding(bindingComponent, root, 0) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
    )

    /**
     * -1L is replaced in init by invalidateAll, which sets only the full-rebind bit 0x4.
     */
    private var mDirtyFlags: Long = -1L

    private val cover: ImageView = bindings[0] as ImageView

    init {
        cover.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the listener only. No dirty bit is set and no rebind is requested.
     */
    override fun setOnItemClickListener(onItemClickListener: View.OnClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    override fun setViewModel(viewModel: Int?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so no change can be reported here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: Int? = mViewModel

        // 0x6 means viewModel changed or full rebind. For example, setViewModel(id) sets 0x2, and
        // 0x2 and 0x6 is non-zero, so the drawable for id is loaded. A null viewModel skips the
        // call, leaving whatever image the view already shows.
        if ((dirtyFlags and 0x6L) != 0L) {
            if (viewModel != null) {
                cover.setImageDrawable(AppCompatResources.getDrawable(cover.context, viewModel))
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
