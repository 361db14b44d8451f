/*
 * Gives typed access to three views of the home_fragment_list_team layout: a LinearLayout, a
 * SmartRefreshLayout and a RecyclerView. Bindings are built by inflating that layout or by
 * attaching to its existing root. Every factory ends in inflateInternal or bind on the base class
 * with R.layout.home_fragment_list_team. Overloads without a component look up
 * DataBindingUtil.getDefaultComponent() first.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeFragmentListTeamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyListContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTeamView;

  /**
   * A subclass supplies the three views in this order after locating them; they are assigned once
   * here.
   */
  protected HomeFragmentListTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyListContent, SmartRefreshLayout refreshLayout, RecyclerView rvTeamView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyListContent = lyListContent;
    this.refreshLayout = refreshLayout;
    this.rvTeamView = rvTeamView;
  }

  @NonNull
  public static HomeFragmentListTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentListTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root joins root only if attachToRoot is true; otherwise root just
    // informs layout parameters.
    return ViewDataBinding.<HomeFragmentListTeamBinding>inflateInternal(inflater, R.layout.home_fragment_list_team, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentListTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentListTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the result is detached and must be added to a hierarchy by the caller.
    return ViewDataBinding.<HomeFragmentListTeamBinding>inflateInternal(inflater, R.layout.home_fragment_list_team, null, false, component);
  }

  public static HomeFragmentListTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentListTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is typed to ViewDataBinding.
    return (HomeFragmentListTeamBinding)bind(component, view, R.layout.home_fragment_list_team);
  }
}
