/*
 * Declares the typed binding for a bus-map list item. It exposes three views as fields and holds
 * two bindable variables: an item click listener and a BusMapBean view model. The setters are
 * abstract, so the Impl subclass decides how a change marks views dirty and schedules a rebind.
 * The getters only return the last value stored. Every inflate and bind overload ends in a
 * ViewDataBinding call with the same layout id.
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

import com.obtanix.thebuspass.data.bean.BusMapBean;

public abstract class ItemBusMapBeanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView busLineRecyclerView;

  @NonNull
  public final RecyclerView busRecyclerView;

  @NonNull
  public final LinearLayout openLayout;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  @Bindable
  protected BusMapBean mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells the base class
   * how many observable slots to reserve.
   */
  public ItemBusMapBeanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView busLineRecyclerView, RecyclerView busRecyclerView, LinearLayout openLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busLineRecyclerView = busLineRecyclerView;
    this.busRecyclerView = busRecyclerView;
    this.openLayout = openLayout;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable BusMapBean viewModel);

  @Nullable
  public BusMapBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBusMapBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default component and route to the
    // deprecated variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBusMapBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBusMapBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id appears in every inflate and bind here. They must stay equal, or the
    // result would not be a binding of this type and the cast in bind would fail.
    return ViewDataBinding.<ItemBusMapBeanBinding>inflateInternal(inflater, 2131493083, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBusMapBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBusMapBeanBinding>inflateInternal(inflater, 2131493083, null, false, component);
  }

  public static ItemBusMapBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBusMapBeanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result has to be cast.
    return (ItemBusMapBeanBinding)bind(component, view, 2131493083);
  }
}
