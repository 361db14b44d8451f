/*
 * Gives typed access to nine views of the home_fragment_tab_scoll layout. Among them are a
 * CoordinatorLayout, an AppBarLayout, a CollapsingToolbarLayout, a BannerViewPager with an
 * IndicatorView, an XTabLayout, a ViewPager and a SmartRefreshLayout; the root view itself has no
 * field here. Bindings come from inflating the layout or attaching to an inflated root. Each
 * factory ends in the base class's inflateInternal or bind with R.layout.home_fragment_tab_scoll,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.home.R;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class HomeFragmentTabScollBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bvTop;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout scrollAppbar;

  @NonNull
  public final CollapsingToolbarLayout scrollCollapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout scrollCoordinatorLayout;

  @NonNull
  public final LinearLayout scrollImageBannerLayout;

  @NonNull
  public final ViewPager scrollViewpager;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * The subclass passes the nine views in this parameter order; each is assigned once to its final
   * field.
   */
  protected HomeFragmentTabScollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bvTop, IndicatorView indicatorView, SmartRefreshLayout refreshLayout,
      AppBarLayout scrollAppbar, CollapsingToolbarLayout scrollCollapsingToolbarLayout,
      CoordinatorLayout scrollCoordinatorLayout, LinearLayout scrollImageBannerLayout,
      ViewPager scrollViewpager, XTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvTop = bvTop;
    this.indicatorView = indicatorView;
    this.refreshLayout = refreshLayout;
    this.scrollAppbar = scrollAppbar;
    this.scrollCollapsingToolbarLayout = scrollCollapsingToolbarLayout;
    this.scrollCoordinatorLayout = scrollCoordinatorLayout;
    this.scrollImageBannerLayout = scrollImageBannerLayout;
    this.scrollViewpager = scrollViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static HomeFragmentTabScollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, or null if none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentTabScollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_fragment_tab_scoll; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<HomeFragmentTabScollBinding>inflateInternal(inflater, R.layout.home_fragment_tab_scoll, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentTabScollBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentTabScollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller places the returned root.
    return ViewDataBinding.<HomeFragmentTabScollBinding>inflateInternal(inflater, R.layout.home_fragment_tab_scoll, null, false, component);
  }

  public static HomeFragmentTabScollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentTabScollBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a home_fragment_tab_scoll inflation; the cast narrows the base
    // result.
    return (HomeFragmentTabScollBinding)bind(component, view, R.layout.home_fragment_tab_scoll);
  }
}
