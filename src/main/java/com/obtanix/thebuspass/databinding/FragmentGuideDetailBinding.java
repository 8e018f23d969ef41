/*
 * Gives callers a typed handle on the guide detail list page. A state container, a pull-to-refresh
 * layout and a list are exposed as final fields, each set once by the constructor. Both the
 * fragment and its view model are bindable, but the concrete binding only stores them, so setting
 * either one changes no view. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.fragment_guide_detail.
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

import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.module.home.GuideDetailFragment;
import com.obtanix.thebuspass.module.home.GuideDetailViewModel;

/**
 * Binding for fragment_guide_detail. It exposes the list views of a list page, and carries the
 * fragment and its view model as bindable variables.
 */
public abstract class FragmentGuideDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected GuideDetailFragment mPage;

  @Bindable
  protected GuideDetailViewModel mViewModel;

  public FragmentGuideDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    // _localFieldCount is how many observable fields the base class tracks; the concrete binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * The concrete binding only stores the value, so calling this starts no binding pass.
   */
  public abstract void setPage(@Nullable GuideDetailFragment page);

  @Nullable
  public GuideDetailFragment getPage() {
    return mPage;
  }

  /**
   * Works like setPage: the value is stored for getViewModel and used for nothing else.
   */
  public abstract void setViewModel(@Nullable GuideDetailViewModel viewModel);

  @Nullable
  public GuideDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: true adds the view to root, while false only
    // takes root's layout params.
    return ViewDataBinding.<FragmentGuideDetailBinding>inflateInternal(inflater, R.layout.fragment_guide_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuideDetailBinding>inflateInternal(inflater, R.layout.fragment_guide_detail, null, false, component);
  }

  public static FragmentGuideDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from fragment_guide_detail; the cast narrows the base result.
    return (FragmentGuideDetailBinding)bind(component, view, R.layout.fragment_guide_detail);
  }
}
