/*
 * Abstract binding base for the city-select screen. The final fields hold the views with ids that
 * inflation found. The m-prefixed fields hold the bindable variables; they are read through
 * getters and written only through abstract setters that a subclass implements. Instances come
 * from the static inflate and bind methods, all of which end in the data-binding library resolving
 * R.layout.activity_city_select to a concrete binding.
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.module.subway.CitySelectActivity;
import com.obtanix.thebuspass.module.subway.CitySelectViewModel;

/**
 * Binding for activity_city_select. It exposes the search box and the two city lists, and carries
 * the activity (click handlers) and its view model as bindable variables.
 */
public abstract class ActivityCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvHotCity;

  @Bindable
  protected CitySelectActivity mOnClickListener;

  @Bindable
  protected CitySelectViewModel mViewModel;

  /**
   * Called by the concrete binding with the views it located; _localFieldCount is how many
   * observable fields that binding watches.
   */
  public ActivityCitySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editSearch, RecyclerView rvCity, RecyclerView rvHotCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.rvCity = rvCity;
    this.rvHotCity = rvHotCity;
  }

  /**
   * The click variable is the activity itself, so layout expressions can call its methods
   * directly.
   */
  public abstract void setOnClickListener(@Nullable CitySelectActivity onClickListener);

  @Nullable
  public CitySelectActivity getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable CitySelectViewModel viewModel);

  @Nullable
  public CitySelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the DataBindingComponent registered as default in DataBindingUtil, which is null unless
    // the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding the mapper creates
    // for it; attachToRoot has its usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityCitySelectBinding>inflateInternal(inflater, R.layout.activity_city_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a parent and stays unattached.
    return ViewDataBinding.<ActivityCitySelectBinding>inflateInternal(inflater, R.layout.activity_city_select, null, false, component);
  }

  public static ActivityCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_city_select; the cast relies on the mapper
    // having matched that layout.
    return (ActivityCitySelectBinding)bind(component, view, R.layout.activity_city_select);
  }
}
