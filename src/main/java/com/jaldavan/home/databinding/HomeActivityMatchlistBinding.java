/*
 * Holds typed references to the six views of the match list layout, from the root ConstraintLayout
 * to the tab bar and the ViewPager. It offers static inflate and bind entry points for
 * R.layout.home_activity_matchlist. It declares no bindable variable, so callers only use the
 * fields. The concrete subclass finds the views and passes them to the constructor.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.home.R;
import com.jaldavan.main.views.xtablayout.XTabLayout;

public abstract class HomeActivityMatchlistBinding extends ViewDataBinding {
  /**
   * The layout's root view, so it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final XTabLayout tabLayoutCommon;

  @NonNull
  public final TextView tvDismissTeam;

  @NonNull
  public final ViewPager vpMatchListContent;

  /**
   * Arguments follow field order. constraintLayout and rlyBarBack share the type RelativeLayout,
   * so swapping them would compile yet point each field at the other view.
   */
  protected HomeActivityMatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentView, RelativeLayout constraintLayout, RelativeLayout rlyBarBack,
      XTabLayout tabLayoutCommon, TextView tvDismissTeam, ViewPager vpMatchListContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.rlyBarBack = rlyBarBack;
    this.tabLayoutCommon = tabLayoutCommon;
    this.tvDismissTeam = tvDismissTeam;
    this.vpMatchListContent = vpMatchListContent;
  }

  /**
   * Uses the default binding component. With attachToRoot true the tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static HomeActivityMatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityMatchlistBinding>inflateInternal(inflater, R.layout.home_activity_matchlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static HomeActivityMatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityMatchlistBinding>inflateInternal(inflater, R.layout.home_activity_matchlist, null, false, component);
  }

  /**
   * Wraps a tree already inflated from home_activity_matchlist instead of building a new one.
   */
  @NonNull
  public static HomeActivityMatchlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by this layout id before the cast.
    return (HomeActivityMatchlistBinding)bind(component, view, R.layout.home_activity_matchlist);
  }
}
