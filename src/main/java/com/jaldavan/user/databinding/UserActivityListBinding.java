/*
 * Gives typed, final references to the views of the user_activity_list layout: a title bar with
 * back and right-hand areas, a SmartRefreshLayout and a RecyclerView. Every static factory ends in
 * ViewDataBinding with R.layout.user_activity_list, which creates the concrete subclass. That
 * subclass locates each view and passes it to the protected constructor.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlyBarRight;

  @NonNull
  public final RecyclerView rvNotifyView;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  /**
   * Only subclasses call this, with views they have already located. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its list of observed fields.
   */
  protected UserActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBarRight, SmartRefreshLayout refreshLayout, RelativeLayout rlyBarBack,
      RelativeLayout rlyBarRight, RecyclerView rvNotifyView, TextView tvBarRight,
      TextView tvBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarRight = ivBarRight;
    this.refreshLayout = refreshLayout;
    this.rlyBarBack = rlyBarBack;
    this.rlyBarRight = rlyBarRight;
    this.rvNotifyView = rvNotifyView;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
  }

  /**
   * Fills in the default binding component and defers to the four-argument form, so both routes
   * inflate the same layout.
   */
  @NonNull
  public static UserActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root supplies only layout parameters and the new view is not added to
   * it, as with LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static UserActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityListBinding>inflateInternal(inflater, R.layout.user_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root has no container and no layout parameters
   * from one.
   */
  @NonNull
  @Deprecated
  public static UserActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityListBinding>inflateInternal(inflater, R.layout.user_activity_list, null, false, component);
  }

  public static UserActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from user_activity_list instead of inflating a new
   * tree, then casts the result to this type.
   */
  @Deprecated
  public static UserActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityListBinding)bind(component, view, R.layout.user_activity_list);
  }
}
