/*
 * Abstract binding base for the screen shown when no city is available. It keeps the picture and
 * the get-city button, found by id at inflation, as final fields. The activity used for clicks and
 * its view model are held as bindable variables; subclasses implement the setters, and the getters
 * here only read them back. The static inflate and bind overloads all route to the data-binding
 * library with R.layout.activity_no_city.
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeButton;
import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.module.subway.NoCityActivity;
import com.obtanix.thebuspass.module.subway.NoCityViewModel;

/**
 * Binding for activity_no_city. It exposes the picture and the get-city button, and carries the
 * activity (click handlers) and its view model as bindable variables.
 */
public abstract class ActivityNoCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoCity;

  @NonNull
  public final ShapeButton sbtGetCity;

  @Bindable
  protected NoCityActivity mOnClickListener;

  @Bindable
  protected NoCityViewModel mViewModel;

  /**
   * Receives the views the concrete binding located; _localFieldCount tells the base class how
   * many observables to track.
   */
  public ActivityNoCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoCity, ShapeButton sbtGetCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoCity = ivNoCity;
    this.sbtGetCity = sbtGetCity;
  }

  /**
   * Passing the activity as the listener lets layout expressions reach its click methods.
   */
  public abstract void setOnClickListener(@Nullable NoCityActivity onClickListener);

  @Nullable
  public NoCityActivity getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable NoCityViewModel viewModel);

  @Nullable
  public NoCityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNoCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back on DataBindingUtil's default component, which stays null unless the app installed
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_no_city into root, attaching only when attachToRoot is true, and returns
    // the concrete binding the mapper picks.
    return ViewDataBinding.<ActivityNoCityBinding>inflateInternal(inflater, R.layout.activity_no_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is left detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityNoCityBinding>inflateInternal(inflater, R.layout.activity_no_city, null, false, component);
  }

  public static ActivityNoCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view whose layout is activity_no_city can be bound; the cast depends on the mapper
    // matching it.
    return (ActivityNoCityBinding)bind(component, view, R.layout.activity_no_city);
  }
}
