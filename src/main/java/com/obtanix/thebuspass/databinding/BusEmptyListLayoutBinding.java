/*
 * Wraps the bus_empty_list_layout tree, which exposes no views and takes no variables, so the
 * class only creates or attaches the binding. The inflate overloads build a new tree and bind
 * adopts an existing one. All of them hand R.layout.bus_empty_list_layout to ViewDataBinding,
 * using the default component unless one is passed.
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.R;

/**
 * Binding for bus_empty_list_layout, the empty state of a list. It has no views to expose and no
 * variables.
 */
public abstract class BusEmptyListLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards its arguments to ViewDataBinding, because there are no views to store.
   */
  public BusEmptyListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static BusEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Common path for parent-aware inflation. attachToRoot decides whether the new tree is added to
   * root or only takes layout parameters from it.
   */
  @NonNull
  @Deprecated
  public static BusEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusEmptyListLayoutBinding>inflateInternal(inflater, R.layout.bus_empty_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BusEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BusEmptyListLayoutBinding>inflateInternal(inflater, R.layout.bus_empty_list_layout, null, false, component);
  }

  /**
   * The result of the overload below is cast to this type, so the view should come from
   * bus_empty_list_layout.
   */
  public static BusEmptyListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusEmptyListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BusEmptyListLayoutBinding)bind(component, view, R.layout.bus_empty_list_layout);
  }
}
