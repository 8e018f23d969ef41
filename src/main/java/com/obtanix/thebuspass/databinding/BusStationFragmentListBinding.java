/*
 * Gives typed access to the bus_station_fragment_list views and holds the two bindable variables,
 * the page fragment and its view model, that the layout's expressions read. The views are a native
 * ad view, a page-state frame, a RecyclerView, a SwipeRefreshLayout and a QMUIRoundLinearLayout.
 * Callers set the variables through the abstract setters, and the getters return whatever was
 * stored last. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.bus_station_fragment_list and the default component when none is given.
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.module.bus.BusStationListFragment;
import com.obtanix.thebuspass.module.bus.BusStationListViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * Binding for bus_station_fragment_list. It exposes a native ad view, a page-state frame, a
 * RecyclerView, a SwipeRefreshLayout and the sliding panel. It carries the fragment and its view
 * model as bindable variables.
 */
public abstract class BusStationFragmentListBinding extends ViewDataBinding {
  /**
   * ATNativeAdView container that holds the native ad inside this page.
   */
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Rounded QMUI container named slide.
   */
  @NonNull
  public final QMUIRoundLinearLayout slide;

  @Bindable
  protected BusStationListFragment mPage;

  /**
   * Null until setViewModel is called; expressions that read it see null before then.
   */
  @Bindable
  protected BusStationListViewModel mViewModel;

  /**
   * The five views arrive already found in the inflated tree and are stored in final fields. The
   * variables are not set here, so both stay null after construction.
   */
  public BusStationFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ATNativeAdView adContainer, FrameLayout appPageStateContainer,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView,
      QMUIRoundLinearLayout slide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
    this.slide = slide;
  }

  /**
   * Abstract, so the subclass decides how storing the page is combined with marking the binding
   * dirty.
   */
  public abstract void setPage(@Nullable BusStationListFragment page);

  /**
   * Returns the stored fragment as is, or null if none was set.
   */
  @Nullable
  public BusStationListFragment getPage() {
    return mPage;
  }

  /**
   * Abstract as well; whatever the subclass does after storing the view model controls when the
   * layout refreshes.
   */
  public abstract void setViewModel(@Nullable BusStationListViewModel viewModel);

  /**
   * Returns the last stored view model, or null.
   */
  @Nullable
  public BusStationListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static BusStationFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusStationFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-aware inflation ends here. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static BusStationFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusStationFragmentListBinding>inflateInternal(inflater, R.layout.bus_station_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BusStationFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusStationFragmentListBinding>inflateInternal(inflater, R.layout.bus_station_fragment_list, null, false, component);
  }

  /**
   * Expects a view inflated from bus_station_fragment_list, because the overload below casts to
   * this type.
   */
  public static BusStationFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusStationFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusStationFragmentListBinding)bind(component, view, R.layout.bus_station_fragment_list);
  }
}
