/*
 * Declares the typed binding for a real-time bus list item, with a bindable click listener and a
 * BusesRealTime view model. No views are exposed as fields. The Impl subclass implements the
 * setters, and the getters return the stored values. Every inflate and bind overload routes to
 * ViewDataBinding with one shared layout id.
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.data.bean.BusesRealTime;

public abstract class ItemBusRealTimeBeanBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  @Bindable
  protected BusesRealTime mViewModel;

  /**
   * Takes no view arguments; the subclass keeps every view private.
   */
  public ItemBusRealTimeBeanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable BusesRealTime viewModel);

  @Nullable
  public BusesRealTime getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBusRealTimeBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the deprecated overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusRealTimeBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusRealTimeBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind here uses this same layout id. They must agree, or the cast in bind
    // fails.
    return ViewDataBinding.<ItemBusRealTimeBeanBinding>inflateInternal(inflater, 2131493084, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusRealTimeBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusRealTimeBeanBinding>inflateInternal(inflater, 2131493084, null, false, component);
  }

  public static ItemBusRealTimeBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusRealTimeBeanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ItemBusRealTimeBeanBinding)bind(component, view, 2131493084);
  }
}
