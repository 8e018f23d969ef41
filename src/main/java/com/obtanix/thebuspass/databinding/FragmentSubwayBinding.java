/*
 * Abstract binding for a subway screen layout that holds a WebView reference and three bindable
 * variables: an AppViewModel, a SubwayFragment used as the click listener, and a SubwayViewModel.
 * The protected m-fields back the getters. The setters are abstract, so the concrete subclass
 * stores the values and decides what to rebind. Every static inflate and bind overload ends in one
 * of two ViewDataBinding calls with the same layout id, so a binding from either path sees the
 * same view shape. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.AppViewModel;
import com.obtanix.thebuspass.module.subway.SubwayFragment;
import com.obtanix.thebuspass.module.subway.SubwayViewModel;

public abstract class FragmentSubwayBinding extends ViewDataBinding {
  /**
   * Final, and filled once by the constructor from the view the subclass locates in the inflated
   * layout.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  protected AppViewModel mAppViewModel;

  @Bindable
  protected SubwayFragment mOnClickListener;

  @Bindable
  protected SubwayViewModel mViewModel;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  public FragmentSubwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Abstract; getAppViewModel only returns what the subclass last stored in mAppViewModel, which
   * is null until a value is set.
   */
  public abstract void setAppViewModel(@Nullable AppViewModel appViewModel);

  @Nullable
  public AppViewModel getAppViewModel() {
    return mAppViewModel;
  }

  public abstract void setOnClickListener(@Nullable SubwayFragment onClickListener);

  @Nullable
  public SubwayFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable SubwayViewModel viewModel);

  @Nullable
  public SubwayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload that does the inflating: inflateInternal inflates the layout id with root as
   * parent, attaching only when attachToRoot is true, and returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubwayBinding>inflateInternal(inflater, 2131493077, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubwayBinding>inflateInternal(inflater, 2131493077, null, false, component);
  }

  public static FragmentSubwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubwayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the same layout id that the inflate overloads
    // use.
    return (FragmentSubwayBinding)bind(component, view, 2131493077);
  }
}
