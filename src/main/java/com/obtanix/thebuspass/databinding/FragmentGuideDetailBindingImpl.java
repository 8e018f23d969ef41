/*
 * Maps the guide detail layout onto its binding and keeps the binding's bookkeeping. The
 * constructor finds the three inner views by id, passes them up in the order the base constructor
 * expects, and asks for one pass. That pass has nothing to compute and only resets the flag.
 * setPage and setViewModel store values and never request a rebind, so after the first pass
 * hasPendingBindings stays false.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.BR;
import com.obtanix.thebuspass.R;

/**
 * Binds fragment_guide_detail. Its three views are found by id (slots 1 to 3); the page and the
 * view model are only stored.
 */
public class FragmentGuideDetailBindingImpl extends FragmentGuideDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map gives each view its slot in the bindings array; the numbers on the right are
        // array indexes, not view ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appPageStateContainer, 1);
        sViewsWithIds.put(R.id.refreshLayoutView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentGuideDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 holds the root FrameLayout, and 1 to 3 come from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGuideDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the recycler view before the refresh layout, so slot 3 is
        // passed second; putting a wrong slot here throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, giving exactly one pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No expression reads page or viewModel, so executeBindings only clears the flag.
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
        // Returns true only for the page or viewModel id; a value of the wrong class for either
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        // BR.page is the page variable and BR.viewModel the view model. Any other id returns
        // false.
        if (BR.page == variableId) {
            setPage((com.obtanix.thebuspass.module.home.GuideDetailFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtanix.thebuspass.module.home.GuideDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stored: no view depends on the page, so no rebind is requested.
     */
    @Override
    public void setPage(@Nullable com.obtanix.thebuspass.module.home.GuideDetailFragment Page) {
        this.mPage = Page;
    }

    /**
     * Only stored, like the page.
     */
    @Override
    public void setViewModel(@Nullable com.obtanix.thebuspass.module.home.GuideDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so there is never a field change to answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
