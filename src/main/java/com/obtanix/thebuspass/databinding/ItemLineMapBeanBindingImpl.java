/*
 * Renders a LineMapBean into the item_line_map_bean layout. A station name goes into one TextView,
 * one ImageView gets a flag from the bean's busStatus LiveData, and three ImageViews each get
 * whether type equals 0, 1 or 2. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and onFieldChange sets bit 0x1 when the observed LiveData reports a change.
 * executeBindings takes and clears the bits under lock, then updates only the view groups whose
 * mask they hit.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.BR;
import com.obtanix.thebuspass.data.bean.LineMapBean;

import adapter.ViewBindingAdapter;

public class ItemLineMapBeanBindingImpl extends ItemLineMapBeanBinding {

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
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;

  public ItemLineMapBeanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemLineMapBeanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, slot 0, is reserved for the busStatus LiveData watched through
    // updateLiveDataRegistration.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies in both masks, 0xd and 0xc, so a full invalidate refreshes all five bound
        // child views.
        mDirtyFlags = 0x8L;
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
      setViewModel((com.obtanix.thebuspass.data.bean.LineMapBean) variable);
    }
    else if (BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LineMapBean ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered field; any other id falls through and returns false.
            return onChangeViewModelBusStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBusStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBusStatus, int fieldId) {
      // Only a change reported as BR._all marks bit 0x1. That bit is in mask 0xd but not in 0xc,
      // so only the busStatus image is refreshed, and returning true tells ViewDataBinding to
      // schedule a rebind.
      if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    java.lang.Boolean viewModelBusStatusGetValue = null;
    boolean viewModelTypeEquals1 = false;
    boolean viewModelTypeEquals2 = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBusStatus = null;
    boolean viewModelBusStatusGetValueViewDataBindingSafeUnboxViewModelBusStatusGetValue = false;
    boolean viewModelTypeEquals0 = false;
    int viewModelType = 0;
    java.lang.String viewModelBusStaname = null;
    com.obtanix.thebuspass.data.bean.LineMapBean viewModel = mViewModel;

    // Reached on bits 0x1, 0x4 or 0x8. Re-registering slot 0 on each pass lets a new view model's
    // LiveData replace the old one's observer. When viewModel or its busStatus is null, the slot
    // is given null.
    if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.busStatus
                    viewModelBusStatus = viewModel.getBusStatus();
                }
                updateLiveDataRegistration(0, viewModelBusStatus);


                // The value stays null when the LiveData is missing or unset, and safeUnbox below
                // turns null into false.
                if (viewModelBusStatus != null) {
                    // read viewModel.busStatus.getValue()
                    viewModelBusStatusGetValue = viewModelBusStatus.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.busStatus.getValue())
                viewModelBusStatusGetValueViewDataBindingSafeUnboxViewModelBusStatusGetValue = ViewDataBinding.safeUnbox(viewModelBusStatusGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {



                // A null viewModel leaves type at 0 and the name null, so mboundView3 gets true
                // and the text is cleared. Example: type 1 makes only viewModelTypeEquals1 true,
                // so only mboundView4 receives true; type 3 gives false to all three.
                if (viewModel != null) {
                    // read viewModel.bus_staname
                    viewModelBusStaname = viewModel.getBus_staname();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }


                // read (viewModel.type) == (0)
                viewModelTypeEquals0 = (viewModelType) == (0);
                // read (viewModel.type) == (2)
                viewModelTypeEquals2 = (viewModelType) == (2);
                // read (viewModel.type) == (1)
                viewModelTypeEquals1 = (viewModelType) == (1);
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
        // A busStatus-only change (bit 0x1) runs this call but skips the text and type updates
        // below.
        ViewBindingAdapter.setVisible(this.mboundView1, viewModelBusStatusGetValueViewDataBindingSafeUnboxViewModelBusStatusGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBusStaname);
        ViewBindingAdapter.setVisible(this.mboundView3, viewModelTypeEquals0);
        ViewBindingAdapter.setVisible(this.mboundView4, viewModelTypeEquals1);
        ViewBindingAdapter.setVisible(this.mboundView5, viewModelTypeEquals2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.busStatus
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
