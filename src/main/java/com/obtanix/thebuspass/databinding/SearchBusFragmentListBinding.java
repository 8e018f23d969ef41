/*
 * Binds the search_bus_fragment_list layout to a SearchBusListFragment page and a
 * SearchBusListViewModel. The layout holds a RecyclerView inside a SwipeRefreshLayout, an
 * ATNativeAdView container and a FrameLayout. The four views are set once in the constructor. The
 * page and view model stay null until they are set through the abstract setters. Creation always
 * goes through the inflate or bind factories, which all name this one layout.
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
import com.obtanix.thebuspass.module.bus.SearchBusListFragment;
import com.obtanix.thebuspass.module.bus.SearchBusListViewModel;

public abstract class SearchBusFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected SearchBusListFragment mPage;

  @Bindable
  protected SearchBusListViewModel mViewModel;

  /**
   * View arguments must follow the subclass's slot order: ad container, state container, list,
   * then refresh layout.
   */
  public SearchBusFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ATNativeAdView adContainer, FrameLayout appPageStateContainer,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable SearchBusListFragment page);

  /**
   * Abstract, so the subclass decides how a new view model updates the bound views.
   */
  public abstract void setViewModel(@Nullable SearchBusListViewModel viewModel);

  @Nullable
  public SearchBusListFragment getPage() {
    return mPage;
  }

  @Nullable
  public SearchBusListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchBusFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBusFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBusFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<SearchBusFragmentListBinding>inflateInternal(inflater, R.layout.search_bus_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchBusFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchBusFragmentListBinding>inflateInternal(inflater, R.layout.search_bus_fragment_list, null, false, component);
  }

  public static SearchBusFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBusFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated search_bus_fragment_list view and casts the result to this
    // type.
    return (SearchBusFragmentListBinding)bind(component, view, R.layout.search_bus_fragment_list);
  }
}
