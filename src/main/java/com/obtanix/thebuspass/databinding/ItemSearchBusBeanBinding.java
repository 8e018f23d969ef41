/*
 * Binds the item_search_bus_bean layout to a BusBean and a View.OnClickListener kept in @Bindable
 * fields; subclasses supply both setters. The public inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated forms. Only those forms name
 * R.layout.item_search_bus_bean for ViewDataBinding.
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

import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.data.bean.BusBean;

public abstract class ItemSearchBusBeanBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field unchanged, so it is null until a setter has assigned it.
   */
  @Bindable
  protected BusBean mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Passes the observed-field slot count on to ViewDataBinding unchanged.
   */
  public ItemSearchBusBeanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BusBean viewModel);

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @Nullable
  public BusBean getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the view to root; false only uses root for layout parameters.
   */
  @NonNull
  public static ItemSearchBusBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchBusBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSearchBusBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBusBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBusBeanBinding>inflateInternal(inflater, R.layout.item_search_bus_bean, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchBusBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBusBeanBinding>inflateInternal(inflater, R.layout.item_search_bus_bean, null, false, component);
  }

  /**
   * The layout id lets ViewDataBinding pick the binding for this view, and the cast narrows its
   * general return type.
   */
  @Deprecated
  public static ItemSearchBusBeanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchBusBeanBinding)bind(component, view, R.layout.item_search_bus_bean);
  }
}
