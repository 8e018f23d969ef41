/*
 * Abstract binding for a bus list item that carries a View.OnClickListener and a BusBean as
 * bindable variables and exposes no views. The getters read protected fields that the subclass
 * sets through the abstract setters. Every inflate overload reaches
 * ViewDataBinding.inflateInternal and every bind overload reaches ViewDataBinding.bind with the
 * same layout id. Overloads that lack a component pass DataBindingUtil.getDefaultComponent().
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

import com.obtanix.thebuspass.data.bean.BusBean;

public abstract class ItemBusBeanBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * The item's data, null until setViewModel runs; the subclass reads it when it rebinds.
   */
  @Bindable
  protected BusBean mViewModel;

  public ItemBusBeanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  /**
   * Abstract, so the subclass can mark its dirty state and request a rebind while storing the
   * value.
   */
  public abstract void setViewModel(@Nullable BusBean viewModel);

  @Nullable
  public BusBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBusBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads that take a root funnel here, so the layout id only has to agree
    // with the one in bind.
    return ViewDataBinding.<ItemBusBeanBinding>inflateInternal(inflater, 2131493081, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusBeanBinding>inflateInternal(inflater, 2131493081, null, false, component);
  }

  public static ItemBusBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusBeanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBusBeanBinding)bind(component, view, 2131493081);
  }
}
