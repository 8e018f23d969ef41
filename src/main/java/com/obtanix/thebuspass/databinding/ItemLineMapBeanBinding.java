/*
 * Binds the item_line_map_bean layout to a LineMapBean and a View.OnClickListener, kept in two
 * @Bindable fields whose setters subclasses supply. Each public factory adds
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. Those overloads
 * pass R.layout.item_line_map_bean to ViewDataBinding's inflateInternal or bind.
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
import com.obtanix.thebuspass.data.bean.LineMapBean;

public abstract class ItemLineMapBeanBinding extends ViewDataBinding {
  @Bindable
  protected LineMapBean mViewModel;

  /**
   * getOnItemClickListener returns this unchanged; whether setting it rebinds any view depends on
   * the subclass setter.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * The count goes to ViewDataBinding, which reserves that many slots for observed fields.
   */
  public ItemLineMapBeanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LineMapBean viewModel);

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @Nullable
  public LineMapBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLineMapBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineMapBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLineMapBeanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineMapBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLineMapBeanBinding>inflateInternal(inflater, R.layout.item_line_map_bean, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the view comes back unattached and the caller must add
   * it.
   */
  @Deprecated
  @NonNull
  public static ItemLineMapBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLineMapBeanBinding>inflateInternal(inflater, R.layout.item_line_map_bean, null, false, component);
  }

  @Deprecated
  public static ItemLineMapBeanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ItemLineMapBeanBinding)bind(component, view, R.layout.item_line_map_bean);
  }
}
