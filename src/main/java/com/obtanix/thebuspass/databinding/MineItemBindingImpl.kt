/*
 * Binds a row made of one image view and one text view to two plain variables, imgRs and title,
 * with no observed fields. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, sets the image background from imgRs under mask
 * 0x5 and the text from title under mask 0x6. Bit 0x4 from invalidateAll satisfies both masks and
 * refreshes both views.
 */
package com.obtanix.thebuspass.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.obtanix.thebuspass.BR

/**
 * The first element of the root array goes to the base class. The 0 passed there means no observed
 * local fields, which is why onFieldChange returns false.
 */
class MineItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: Array<View>,
    bindings: Array<Any?>
) : MineItemBinding(bindingComponent, root[0], 0) {
    @NonNull private val mboundView0: LinearLayout
    @NonNull private val mboundView1: ImageView
    @NonNull private val mboundView2: TextView
    /**
     * -0x1 sets every bit until the first executeBindings. init's invalidateAll replaces it with
     * 0x4.
     */
    private var mDirtyFlags: Long = -0x1

    constructor(bindingComponent: DataBindingComponent?, root: Array<View>) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds))

    init {
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as ImageView
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is inside both masks tested by executeBindings (0x5 and 0x6), so it refreshes
            // the image and the text.
            mDirtyFlags = 0x4L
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
     * Only BR.imgRs and BR.title are accepted. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.imgRs == variableId) {
            setImgRs(variable as Int?)
        } else if (BR.title == variableId) {
            setTitle(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setImgRs(@Nullable ImgRs: Int?) {
        this.mImgRs = ImgRs
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.imgRs)
        super.requestRebind()
    }

    override fun setTitle(@Nullable Title: String?) {
        this.mTitle = Title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.title)
        super.requestRebind()
    }

    /**
     * @return true if the data was invalidated as a result of this update.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No LiveData or observable is ever registered here, so there is no field change to
        // record.
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // imgRs != null ? imgRs : 0
        var androidxDatabindingViewDataBindingSafeUnboxImgRs: Int = 0
        // imgRs
        val imgRs: Int? = mImgRs
        // title
        val title: String? = mTitle
        if ((dirtyFlags and 0x5L) != 0L) {
            // imgRs != null ? imgRs : 0
            androidxDatabindingViewDataBindingSafeUnboxImgRs = ViewDataBinding.safeUnbox(imgRs)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            this.mboundView1.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxImgRs)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, title)
        }
    }

    /* flag mapping
        flag 0 (0x1L): imgRs
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * null gives mapBindings no id-only slots, so all three slots hold bound views.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }
}
