/*
 * Binds main_activity_splash, exposing three ImageViews, a plain View and a TextView as final
 * fields. Those fields are set once by the protected constructor that the Impl subclass calls.
 * inflate builds a fresh view tree from R.layout.main_activity_splash, either under a parent or
 * standalone. bind wraps a tree that already exists, and the overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

public abstract class MainActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdPic;

  @NonNull
  public final ImageView ivAdTips;

  @NonNull
  public final ImageView ivLogBg;

  /**
   * Typed as View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvSkipTips;

  /**
   * The parameters follow the alphabetical order of the fields, not the layout order. The Impl
   * maps each slot onto the right parameter.
   */
  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdPic, ImageView ivAdTips, ImageView ivLogBg, View topView, TextView tvSkipTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdPic = ivAdPic;
    this.ivAdTips = ivAdTips;
    this.ivLogBg = ivLogBg;
    this.topView = topView;
    this.tvSkipTips = tvSkipTips;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // provides layout parameters.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, parent, attachToParent, component);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root keeps no container layout parameters until it is attached
    // somewhere.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, null, false, component);
  }

  public static MainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_activity_splash layout, since the binding found for that
    // layout id is cast to this type.
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }
}
