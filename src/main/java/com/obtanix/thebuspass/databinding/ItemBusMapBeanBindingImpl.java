/*
 * Implements the bus-map item binding by keeping a bitmask of pending changes. When the framework
 * runs executeBindings, it pushes the bean's station name, open state and select state into the
 * views. Setters and LiveData callbacks only set bits and request a rebind. executeBindings then
 * reads and clears the mask under the lock and updates only the views whose inputs changed. The
 * bits are 0x1 for the openStatus value, 0x2 for the selectStatus value, 0x4 for the click
 * listener, 0x8 for the view model and 0x10 for full invalidation.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.BR;
import com.obtanix.thebuspass.R;

import adapter.ViewBindingAdapter;
import adapter.RoundButtonAdapter;

public class ItemBusMapBeanBindingImpl extends ItemBusMapBeanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.busRecyclerView, 6);
  }

  // views
  @NonNull
  private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.ImageView mboundView4;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public ItemBusMapBeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, indices 0 to 6, matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemBusMapBeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observer slots used with updateLiveDataRegistration: 0 for openStatus and
    // 1 for selectStatus.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        );
    // Clears the tags that mapBindings used to find each view. busRecyclerView is skipped because
    // it was located by id.
    this.busLineRecyclerView.setTag(null);
    this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.openLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so every view is filled, including the one-time setup of
    // openLayout.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR. 0x10 alone satisfies every mask tested in
      // executeBindings (0x19, 0x18, 0x1a, 0x10 and 0x14), so every view rebinds.
      mDirtyFlags = 0x10L;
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
    // Any id other than the two declared variables returns false and leaves the binding unchanged.
    if (BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.obtanix.thebuspass.data.bean.BusMapBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
    // Only the dirty bit is guarded by the lock, not the field. Bit 0x4 falls only in the 0x14
    // mask, so only the click-listener line of executeBindings runs again.
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onItemClickListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.obtanix.thebuspass.data.bean.BusMapBean ViewModel) {
    // Bit 0x8 is in the 0x19, 0x18 and 0x1a masks, so a new bean refreshes the station name, open
    // state and select state. It does not rerun the one-time setup or reattach the listener.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the base
    // class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOpenStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelSelectStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOpenStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOpenStatus, int fieldId) {
    // BR._all is the id of a change to the whole object
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectStatus, int fieldId) {
    // Same scheme as openStatus, but marks bit 0x2 so only the background color is recomputed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change that arrives during binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String backgroundColor = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOpenStatus = null;
    java.lang.Boolean viewModelOpenStatusGetValue = null;
    java.lang.String openLabel = null;
    android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
    java.lang.String viewModelStationName = null;
    com.obtanix.thebuspass.data.bean.BusMapBean viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelectStatus = null;
    java.lang.Boolean viewModelSelectStatusGetValue = null;
    android.graphics.drawable.Drawable arrowDrawable = null;
    boolean viewModelSelectStatusJavaLangBooleanUnboxed = false;
    boolean viewModelOpenStatusJavaLangBooleanUnboxed = false;
    boolean viewModelOpenStatusJavaLangBooleanUnboxedNot = false;

    // Mask 0x19 means an openStatus change, a new bean or a full invalidation.
    if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.openStatus
            viewModelOpenStatus = viewModel.getOpenStatus();
          }
          // Re-registering on every pass moves observer slot 0 to the current bean's LiveData.
          // With a null bean, nothing stays observed in this slot.
          updateLiveDataRegistration(0, viewModelOpenStatus);
          // read ViewModel.openStatus.getValue()
          viewModelOpenStatusGetValue = viewModelOpenStatus != null ? viewModelOpenStatus.getValue() : null;
          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.openStatus.getValue())
          viewModelOpenStatusJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenStatusGetValue);
        // These bits change only the local copy. mDirtyFlags was already cleared, so they never
        // cause another pass.
        if(viewModelOpenStatusJavaLangBooleanUnboxed) {
              dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x200L;
        }
        else {
              dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x400L;
        }
            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.openStatus.getValue())
            viewModelOpenStatusJavaLangBooleanUnboxedNot = !viewModelOpenStatusJavaLangBooleanUnboxed;

            // read safeUnbox(viewModel.openStatus.getValue()) ? "关闭" : "展开"
            openLabel = ((viewModelOpenStatusJavaLangBooleanUnboxed) ? ("关闭") : ("展开"));

            // read !safeUnbox(viewModel.openStatus.getValue()) ? @drawable/ic_arrow_unfold : @drawable/ic_arrow_fold
            arrowDrawable = ((viewModelOpenStatusJavaLangBooleanUnboxedNot) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_arrow_unfold)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_arrow_fold)));
    }
    // Mask 0x18 applies because the station name depends only on the bean itself, so a LiveData
    // change does not reread it.
    if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel.stationName
            viewModelStationName = viewModel.getStationName();
          }
    }
    // Mask 0x1a means a selectStatus change, a new bean or a full invalidation. A selected item
    // gets #00C498; otherwise, including a null value that unboxes to false, it gets #FFFFFF.
    if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.selectStatus
            viewModelSelectStatus = viewModel.getSelectStatus();
          }
          // Slot 1 follows the same re-registration rule for selectStatus.
          updateLiveDataRegistration(1, viewModelSelectStatus);
          // read ViewModel.selectStatus.getValue()
          viewModelSelectStatusGetValue = viewModelSelectStatus != null ? viewModelSelectStatus.getValue() : null;
          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectStatus.getValue())
          viewModelSelectStatusJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectStatusGetValue);
      if ((dirtyFlags & 0x1aL) != 0) {
        if(viewModelSelectStatusJavaLangBooleanUnboxed) {
              dirtyFlags |= 0x40L;
        }
        else {
              dirtyFlags |= 0x20L;
        }
      }

          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectStatus.getValue()) ? "#00C498" : "#FFFFFF"
          backgroundColor = ((viewModelSelectStatusJavaLangBooleanUnboxed) ? ("#00C498") : ("#FFFFFF"));
    }

    // Example: openStatus posts true, which sets bit 0x1. Only this block and no other runs,
    // showing busLineRecyclerView with the 关闭 label and ic_arrow_fold.
    if ((dirtyFlags & 0x19L) != 0) {

      // A null bean, null LiveData or null value all unbox to false, which shows the closed state:
      // the "展开" label and the ic_arrow_unfold drawable.
      ViewBindingAdapter.setVisible(this.busLineRecyclerView, viewModelOpenStatusJavaLangBooleanUnboxed);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, openLabel);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, arrowDrawable);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // The color reaches the root view as a string and is handed to RoundButtonAdapter unchanged.
      RoundButtonAdapter.setBackgroundColor(this.mboundView0, backgroundColor);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStationName);
    }
    // Runs only on full invalidation, so setup happens at construction and after invalidateAll,
    // not on every bean change.
    if ((dirtyFlags & 0x10L) != 0) {

      RoundButtonAdapter.setup(this.openLayout);
    }
    // Mask 0x14 means a listener change or a full invalidation. The listener is attached to
    // openLayout, not to the root view.
    if ((dirtyFlags & 0x14L) != 0) {

      this.openLayout.setOnClickListener(onItemClickListener);
    }
  }
}
