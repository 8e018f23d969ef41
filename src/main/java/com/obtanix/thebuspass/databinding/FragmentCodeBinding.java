/*
 * Gives callers a typed handle on the code page layout. The five views are handed in once through
 * the constructor and stay final, so callers read them directly instead of searching the tree. The
 * fragment is held as the bindable page through the abstract setPage, and getPage returns whatever
 * was last set. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.fragment_code, and the short ones supply the default component.
 */
package com.obtanix.thebuspass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.module.code.CodeFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for fragment_code. It exposes the ad view, the login button, the agreement check box, the
 * code image and the city label, and carries the fragment as the bindable page.
 */
public abstract class FragmentCodeBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvCity;

  @Bindable
  protected CodeFragment mPage;

  public FragmentCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ATNativeAdView adContainer, QMUIRoundButton btnLogin, CheckBox cb,
      ImageView ivCode, TextView tvCity) {
    // _localFieldCount is the number of observable fields the binding tracks; the views follow in
    // the order this signature lists them.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnLogin = btnLogin;
    this.cb = cb;
    this.ivCode = ivCode;
    this.tvCity = tvCity;
  }

  public abstract void setPage(@Nullable CodeFragment page);

  @Nullable
  public CodeFragment getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater: true adds the view to root, while false only
    // borrows root's layout params.
    return ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, R.layout.fragment_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached, so the caller must place the root
    // view.
    return ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, R.layout.fragment_code, null, false, component);
  }

  public static FragmentCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_code; the cast narrows the base result to
    // this type.
    return (FragmentCodeBinding)bind(component, view, R.layout.fragment_code);
  }
}
