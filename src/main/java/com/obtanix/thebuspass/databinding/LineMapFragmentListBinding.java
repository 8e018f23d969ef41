/*
 * Binds the line_map_fragment_list layout to a LineMapListFragment page and a
 * LineMapListViewModel. The layout holds a MapView, two RecyclerViews, a SlideUpDownView and a
 * LinearLayout container. The view fields are fixed when the subclass constructs the binding. The
 * page and view model are set later through abstract setters, which the subclass implements to
 * store them and refresh the views. Creation goes through the static inflate and bind factories,
 * which all target this one layout.
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.module.bus.LineMapListFragment;
import com.obtanix.thebuspass.module.bus.LineMapListViewModel;
import com.obtanix.thebuspass.view.SlideUpDownView;

public abstract class LineMapFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView realTimeRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlideUpDownView slide;

  @Bindable
  protected LineMapListFragment mPage;

  @Bindable
  protected LineMapListViewModel mViewModel;

  /**
   * Parameters arrive in the order the subclass reads them from its view slots, so keep this order
   * and the field assignments aligned.
   */
  public LineMapFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, MapView mapView, RecyclerView realTimeRecyclerView,
      RecyclerView recyclerView, SlideUpDownView slide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.mapView = mapView;
    this.realTimeRecyclerView = realTimeRecyclerView;
    this.recyclerView = recyclerView;
    this.slide = slide;
  }

  public abstract void setPage(@Nullable LineMapListFragment page);

  /**
   * The subclass must record the model and schedule a rebind, because the getter only reads the
   * stored field.
   */
  public abstract void setViewModel(@Nullable LineMapListViewModel viewModel);

  @Nullable
  public LineMapListFragment getPage() {
    return mPage;
  }

  @Nullable
  public LineMapListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LineMapFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineMapFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LineMapFragmentListBinding>inflateInternal(inflater, R.layout.line_map_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static LineMapFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LineMapFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and is not attached anywhere.
    return ViewDataBinding.<LineMapFragmentListBinding>inflateInternal(inflater, R.layout.line_map_fragment_list, null, false, component);
  }

  public static LineMapFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LineMapFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LineMapFragmentListBinding)bind(component, view, R.layout.line_map_fragment_list);
  }
}
