/*
 * Holds the views of the user_item_hot_app_type1 layout: two images, a name TextView, a container,
 * a DownloadProgressButton and two more TextViews. The constructor stores the seven views a
 * subclass found. The inflate overloads build the row through inflateInternal with that layout id,
 * substituting DataBindingUtil's default component where none is given, and bind adopts a row that
 * already exists.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.views.DownloadProgressButton;
import com.jaldavan.user.R;

public abstract class UserItemHotAppType1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppLog;

  /**
   * Despite the iv prefix this is a TextView, so text setters apply and image setters do not.
   */
  @NonNull
  public final TextView ivAppName;

  @NonNull
  public final ImageView ivBigLog;

  /**
   * In the Impl this is the root of the row, slot 0 of the mapped array, so it is the same view as
   * the binding's root.
   */
  @NonNull
  public final LinearLayout llHotAppType1;

  /**
   * A custom button type from com.jaldavan.main.views rather than a platform widget.
   */
  @NonNull
  public final DownloadProgressButton tvAppBt;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvRegTips;

  protected UserItemHotAppType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppLog, TextView ivAppName, ImageView ivBigLog, LinearLayout llHotAppType1,
      DownloadProgressButton tvAppBt, TextView tvAppDesc, TextView tvRegTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLog = ivAppLog;
    this.ivAppName = ivAppName;
    this.ivBigLog = ivBigLog;
    this.llHotAppType1 = llHotAppType1;
    this.tvAppBt = tvAppBt;
    this.tvAppDesc = tvAppDesc;
    this.tvRegTips = tvRegTips;
  }

  @NonNull
  public static UserItemHotAppType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemHotAppType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserItemHotAppType1Binding>inflateInternal(inflater, R.layout.user_item_hot_app_type1, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemHotAppType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemHotAppType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserItemHotAppType1Binding>inflateInternal(inflater, R.layout.user_item_hot_app_type1, null, false, component);
  }

  public static UserItemHotAppType1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemHotAppType1Binding bind(@NonNull View view, @Nullable Object component) {
    return (UserItemHotAppType1Binding)bind(component, view, R.layout.user_item_hot_app_type1);
  }
}
