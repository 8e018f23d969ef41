/*
 * Writes a BusBean's bus_linenum into the TextView of the item_search_bus_bean layout.
 * setViewModel and invalidateAll record work as bits in mDirtyFlags and request a rebind.
 * executeBindings swaps the bits out under lock and sets the text when a bit in 0x6 is present.
 * The click listener setter only stores the field, and with no observed fields onFieldChange
 * returns false.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.BR;
import com.obtanix.thebuspass.data.bean.BusBean;

public class ItemSearchBusBeanBindingImpl extends ItemSearchBusBeanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemSearchBusBeanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two bound views are collected; the null include and id tables mean none are included layouts
    // or views reached only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSearchBusBeanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local field slots, because nothing in the bean is observed.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 stands for a full refresh and falls inside mask 0x6, so the text is rewritten
        // from the current view model.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.obtanix.thebuspass.data.bean.BusBean) variable);
    }
    else if (BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Unknown variable ids are reported as unset by returning false, and the binding is left
      // unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BusBean ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: 0x2 & 0x6 is nonzero, so the next executeBindings copies bus_linenum, or writes
      // null text if the view model is null.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obtanix.thebuspass.data.bean.BusBean viewModel = mViewModel;
    java.lang.String viewModelBusLinenum = null;

    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
            // read viewModel.bus_linenum
            viewModelBusLinenum = viewModel.getBus_linenum();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBusLinenum);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
