/*
 * Abstract binding base for the station search screen. The search box and station list, located by
 * id at inflation, are final fields. The activity that handles clicks and the view model are
 * bindable variables, changed through setters that the subclass implements; the getters simply
 * return the current values. Every static inflate or bind overload ends in the data-binding
 * library resolving R.layout.activity_station_input, and ActivityStationInputBindingImpl is the
 * concrete class used.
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
import com.obtanix.thebuspass.module.subway.StationInputActivity;
import com.obtanix.thebuspass.module.subway.StationInputViewModel;

/**
 * Binding for activity_station_input. It exposes the search box and the station list, and carries
 * the activity (click handlers) and its view model as bindable variables.
 */
public abstract class ActivityStationInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected StationInputActivity mOnClickListener;

  @Bindable
  protected StationInputViewModel mViewModel;

  /**
   * Gets the views found by ActivityStationInputBindingImpl; _localFieldCount is 0 there because
   * it watches no observable fields.
   */
  public ActivityStationInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editSearch, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
  }

  /**
   * The activity is passed as the listener, so the layout's back view can call its finish method.
   */
  public abstract void setOnClickListener(@Nullable StationInputActivity onClickListener);

  @Nullable
  public StationInputActivity getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable StationInputViewModel viewModel);

  @Nullable
  public StationInputViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStationInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_station_input under root and returns the mapper's binding; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<ActivityStationInputBinding>inflateInternal(inflater, R.layout.activity_station_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and takes no layout parameters from one.
    return ViewDataBinding.<ActivityStationInputBinding>inflateInternal(inflater, R.layout.activity_station_input, null, false, component);
  }

  public static ActivityStationInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_station_input for the mapper to return this binding and for
    // the cast to succeed.
    return (ActivityStationInputBinding)bind(component, view, R.layout.activity_station_input);
  }
}
