/*
 * Implements the real-time bus item binding. A new view model sets a dirty bit and requests a
 * rebind. executeBindings then builds two text lines from the model's time, station count and
 * distance and sets them on the two TextViews. A full invalidation also sets the root layout's
 * radius. Nothing inside the bean is observed, so its changes show only after setViewModel or
 * invalidateAll. The bits are 0x2 for the view model and 0x4 for full invalidation.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.BR;

import adapter.RoundButtonAdapter;

public class ItemBusRealTimeBeanBindingImpl extends ItemBusRealTimeBeanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all three views are found through tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1L;

  public ItemBusRealTimeBeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array, indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBusRealTimeBeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which matches onFieldChange returning false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes both the 0x6 and 0x4 masks, so the first pass sets the texts and the radius.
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
    if (BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.obtanix.thebuspass.data.bean.BusesRealTime) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
    // Stores the listener for getOnItemClickListener. It sets no dirty bit and requests no rebind.
    this.mOnItemClickListener = OnItemClickListener;
  }
  @Override
  public void setViewModel(@Nullable com.obtanix.thebuspass.data.bean.BusesRealTime ViewModel) {
    // Bit 0x2 passes only the 0x6 mask, so both text lines refresh but the radius is not set
    // again.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable field is registered, so there is no field change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so bits set during binding wait for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Object viewModelTime = null;
    java.lang.String viewModelDistance = null;
    com.obtanix.thebuspass.data.bean.BusesRealTime viewModel = mViewModel;
    java.lang.String stringValueOfViewModelDis_Stat = null;
    java.lang.String distanceText = null;
    java.lang.String timeAndStopsText = null;
    java.lang.String timeText = null;
    java.lang.Integer viewModelDis_Stat = null;

    if ((dirtyFlags & 0x6L) != 0) {

          // With a null model all three values stay null, and Java string concatenation writes
          // each as null in the text.
          if (viewModel != null) {
            // read viewModel.time
            viewModelTime = viewModel.getTime();
            // read viewModel.dis_Stat
            viewModelDis_Stat = viewModel.getDis_stat();
            // read viewModel.distance
            viewModelDistance = viewModel.getDistance();
          }

          // Example: time 5, dis_Stat 3 and distance 800m give 约5分钟  还有3站 on the first line and
          // 距离本站还有800m on the second.
          timeText = "约" + viewModelTime;

          // distance text for the second line
          distanceText = "距离本站还有" + viewModelDistance;

          // time and remaining stations for the first line
          stringValueOfViewModelDis_Stat = timeText + "分钟  还有" + viewModelDis_Stat;
          timeAndStopsText = stringValueOfViewModelDis_Stat + "站";
    }

    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timeAndStopsText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, distanceText);
    }
    // Runs only on full invalidation, which happens at construction or after invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      RoundButtonAdapter.setRadius(this.mboundView0, 8.0f);
    }
  }
}
