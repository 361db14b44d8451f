/*
 * Gives typed access to the eight views of the home_activity_select_member layout through public
 * final fields, and produces bindings either by inflating that layout or by attaching to a view
 * already inflated from it. All six factories end in one of two base-class calls, inflateInternal
 * or bind, and each passes R.layout.home_activity_select_member. The overloads without a component
 * argument first fetch DataBindingUtil.getDefaultComponent() and pass it on. A subclass fills the
 * fields once through the protected constructor.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeActivitySelectMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlyBarRight;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  /**
   * The concrete subclass passes views it has already found in the inflated tree. _localFieldCount
   * goes to the base class, which sizes its table of observed fields from it.
   */
  protected HomeActivitySelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBarRight, LinearLayout lyContent, SmartRefreshLayout refreshLayout,
      RelativeLayout rlyBarBack, RelativeLayout rlyBarRight, RecyclerView rvView,
      TextView tvBarRight, TextView tvBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarRight = ivBarRight;
    this.lyContent = lyContent;
    this.refreshLayout = refreshLayout;
    this.rlyBarBack = rlyBarBack;
    this.rlyBarRight = rlyBarRight;
    this.rvView = rvView;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
  }

  @NonNull
  public static HomeActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only lends layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<HomeActivitySelectMemberBinding>inflateInternal(inflater, R.layout.home_activity_select_member, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and gets no parent-based layout
    // parameters.
    return ViewDataBinding.<HomeActivitySelectMemberBinding>inflateInternal(inflater, R.layout.home_activity_select_member, null, false, component);
  }

  public static HomeActivitySelectMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivitySelectMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind yields a general ViewDataBinding, hence the cast; view should be the
    // root of this layout.
    return (HomeActivitySelectMemberBinding)bind(component, view, R.layout.home_activity_select_member);
  }
}
