/*
 * Binds the item_hot_city layout to one CityEntity held in the @Bindable field mItem, with the
 * setter left to subclasses. The public inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass
 * R.layout.item_hot_city to ViewDataBinding.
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
import com.obtanix.thebuspass.data.bean.CityEntity;

public abstract class ItemHotCityBinding extends ViewDataBinding {
  /**
   * getItem returns this unchanged, so it is null until something assigns it.
   */
  @Bindable
  protected CityEntity mItem;

  public ItemHotCityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CityEntity item);

  @Nullable
  public CityEntity getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached until
   * the caller adds it.
   */
  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHotCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotCityBinding>inflateInternal(inflater, R.layout.item_hot_city, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHotCityBinding>inflateInternal(inflater, R.layout.item_hot_city, null, false, component);
  }

  /**
   * Casts the binding that ViewDataBinding creates for the view, using R.layout.item_hot_city as
   * the layout id.
   */
  @Deprecated
  public static ItemHotCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotCityBinding)bind(component, view, R.layout.item_hot_city);
  }
}
