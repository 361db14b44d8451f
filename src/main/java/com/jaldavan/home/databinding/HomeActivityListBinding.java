/*
 * Holds typed references to the views of the home_activity_list layout: a title bar with back and
 * right-hand areas, a SmartRefreshLayout and a RecyclerView. The static inflate and bind methods
 * create or attach the binding. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass this
 * layout id to ViewDataBinding.inflateInternal or bind. The constructor only stores the views it
 * receives.
 */
package com.jaldavan.home.databinding;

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

import com.jaldavan.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract; the concrete binding is produced through inflateInternal or bind.
 */
public abstract class HomeActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarRight;

  /**
   * Pull-to-refresh container, typed to the SmartRefreshLayout library class.
   */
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
   * Views after _localFieldCount follow field order and are stored under the matching names.
   */
  protected HomeActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static HomeActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated layout is added to parent; with false, parent only
    // shapes the layout parameters.
    return ViewDataBinding.<HomeActivityListBinding>inflateInternal(inflater, R.layout.home_activity_list, parent, attachToParent, component);
  }

  @NonNull
  public static HomeActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the result is a detached view tree.
    return ViewDataBinding.<HomeActivityListBinding>inflateInternal(inflater, R.layout.home_activity_list, null, false, component);
  }

  public static HomeActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (HomeActivityListBinding)bind(component, view, R.layout.home_activity_list);
  }
}
