/*
 * Binding for the mine_item layout, which carries two bindable values: an image resource id and a
 * title string. The subclass implements their abstract setters. The static inflate and bind
 * factories all point at R.layout.mine_item and use the default binding component unless one is
 * passed.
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

public abstract class MineItemBinding extends ViewDataBinding {
  @Bindable
  protected Integer mImgRs;

  @Bindable
  protected String mTitle;

  public MineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value in mImgRs, where getImgRs reads it.
   */
  public abstract void setImgRs(@Nullable Integer imgRs);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public Integer getImgRs() {
    return mImgRs;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemBinding>inflateInternal(inflater, R.layout.mine_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemBinding>inflateInternal(inflater, R.layout.mine_item, null, false, component);
  }

  public static MineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view inflated from mine_item and casts the result to this type.
    return (MineItemBinding)bind(component, view, R.layout.mine_item);
  }
}
