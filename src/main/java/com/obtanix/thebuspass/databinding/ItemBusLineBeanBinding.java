/*
 * Abstract binding for a bus line list item with a View.OnClickListener and a BusLineBean as
 * bindable variables and no exposed views. Getters return the protected fields, and the abstract
 * setters leave storage and rebinding to the subclass. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, all with
 * the same layout id. The default DataBindingUtil component is used when none is passed.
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

import com.obtanix.thebuspass.data.bean.BusLineBean;

public abstract class ItemBusLineBeanBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * The line data for this row, null until setViewModel runs.
   */
  @Bindable
  protected BusLineBean mViewModel;

  public ItemBusLineBeanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The listener is held in mOnItemClickListener, and getOnItemClickListener returns it unchanged.
   */
  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable BusLineBean viewModel);

  @Nullable
  public BusLineBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBusLineBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusLineBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusLineBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads that take a root all reach here; root may be null, and the view is
    // attached only when attachToRoot is true.
    return ViewDataBinding.<ItemBusLineBeanBinding>inflateInternal(inflater, 2131493082, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusLineBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusLineBeanBinding>inflateInternal(inflater, 2131493082, null, false, component);
  }

  public static ItemBusLineBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusLineBeanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the same layout id as inflate.
    return (ItemBusLineBeanBinding)bind(component, view, 2131493082);
  }
}
