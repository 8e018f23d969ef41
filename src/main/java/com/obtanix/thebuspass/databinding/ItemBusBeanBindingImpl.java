/*
 * Concrete binding for the bus list item; it shows a BusBean's line number in a TextView inside a
 * root FrameLayout. Setting the view model raises a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock. When the view model bit or the
 * full-invalidate bit is present, it reads getBus_linenum and pushes the result to the TextView.
 * The click listener is only stored and is not applied by executeBindings.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.BR;

public class ItemBusBeanBindingImpl extends ItemBusBeanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the two views through their layout tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemBusBeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of slots: the root FrameLayout and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBusBeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The constructor ends by invalidating, so the first executeBindings sets the text even if
        // no view model was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything and bit 0x2 stands for the view model; the two
                // together make the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.onItemClickListener selects the click listener and BR.viewModel the view model. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtanix.thebuspass.data.bean.BusBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.obtanix.thebuspass.data.bean.BusBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags inside the
            // same lock.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of BR.viewModel before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means a setViewModel during the update lands in
            // a fresh flag set and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBus_linenum = null;
        com.obtanix.thebuspass.data.bean.BusBean viewModel = mViewModel;

        // Example: after setViewModel dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the line number
        // is read; after invalidateAll it is 0x4, which is also non-zero. With no bits set,
        // nothing is read or written.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the string null, so the TextView is given null text
                // instead of keeping an old line number.
                if (viewModel != null) {
                    // read viewModel.bus_linenum
                    viewModelBus_linenum = viewModel.getBus_linenum();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBus_linenum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
