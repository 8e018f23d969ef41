/*
 * Gives callers a typed handle on the code info layout. The code image and the city label arrive
 * once through the constructor and stay final, and the fragment is held as the bindable page.
 * setPage is left to the concrete binding, and getPage returns the last value set, or null before
 * any. Inflating and binding go through ViewDataBinding with R.layout.fragment_code_info, and the
 * short overloads add the default component.
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.module.code.CodeInfoFragment;

/**
 * Binding for fragment_code_info. It exposes the code image and the city label, and carries the
 * fragment as the bindable page.
 */
public abstract class FragmentCodeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvCity;

  @Bindable
  protected CodeInfoFragment mPage;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   */
  public FragmentCodeInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCode, TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.tvCity = tvCity;
  }

  public abstract void setPage(@Nullable CodeInfoFragment page);

  @Nullable
  public CodeInfoFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentCodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater; when attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentCodeInfoBinding>inflateInternal(inflater, R.layout.fragment_code_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root view unattached for the caller to place.
    return ViewDataBinding.<FragmentCodeInfoBinding>inflateInternal(inflater, R.layout.fragment_code_info, null, false, component);
  }

  public static FragmentCodeInfoBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from fragment_code_info for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCodeInfoBinding)bind(component, view, R.layout.fragment_code_info);
  }
}
