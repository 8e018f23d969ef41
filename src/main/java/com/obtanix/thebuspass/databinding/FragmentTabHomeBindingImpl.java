/*
 * Concrete binding for the tab home layout. At construction it maps the layout's views into an
 * array by id, hands three of them to the superclass and keeps the root FrameLayout. No variables
 * are bound, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.R;

public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root, and the three ids map to slots 1 to 3, which is why mapBindings is
        // asked for 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabContent, 1);
        sViewsWithIds.put(R.id.tabhost, 2);
        sViewsWithIds.put(android.R.id.tabcontent, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the argument order: slot 1 is tabContent, slot 3 is tabcontent
        // and slot 2 is tabhost.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.ahzy.base.widget.tab.StableFragmentTabHost) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing, because this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so clearing the flag is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
