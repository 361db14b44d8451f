/*
 * Typed access to the five views of the user_item_hot_app_type2 layout: an app image, a name
 * TextView, a DownloadProgressButton and two description TextViews. Unlike the type 1 row, it has
 * no large image and exposes no container field. The constructor stores what a subclass finds, the
 * inflate overloads go through inflateInternal with this layout id, and bind wraps an existing
 * row.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.views.DownloadProgressButton;
import com.jaldavan.user.R;

public abstract class UserItemHotAppType2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppLog;

  /**
   * A TextView despite its iv prefix, so set its text, not an image.
   */
  @NonNull
  public final TextView ivAppName;

  @NonNull
  public final DownloadProgressButton tvAppBt;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvRegTips;

  /**
   * Stores each view without checks, so the subclass decides which mapped slot feeds which
   * parameter.
   */
  protected UserItemHotAppType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppLog, TextView ivAppName, DownloadProgressButton tvAppBt, TextView tvAppDesc,
      TextView tvRegTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLog = ivAppLog;
    this.ivAppName = ivAppName;
    this.tvAppBt = tvAppBt;
    this.tvAppDesc = tvAppDesc;
    this.tvRegTips = tvRegTips;
  }

  @NonNull
  public static UserItemHotAppType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemHotAppType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserItemHotAppType2Binding>inflateInternal(inflater, R.layout.user_item_hot_app_type2, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemHotAppType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In this parentless form, null and false are passed, so the root's XML layout params are not
   * applied and the view is not attached.
   */
  @NonNull
  @Deprecated
  public static UserItemHotAppType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemHotAppType2Binding>inflateInternal(inflater, R.layout.user_item_hot_app_type2, null, false, component);
  }

  public static UserItemHotAppType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemHotAppType2Binding bind(@NonNull View view, @Nullable Object component) {
    return (UserItemHotAppType2Binding)bind(component, view, R.layout.user_item_hot_app_type2);
  }
}
