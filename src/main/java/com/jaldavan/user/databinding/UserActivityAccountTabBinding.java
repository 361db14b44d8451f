/*
 * Typed view holder for the user_activity_account_tab layout, exposing the content container, the
 * title bar views, an XTabLayout and a ViewPager as public final fields. The inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the layout id to ViewDataBinding.inflateInternal; bind works the same way for a view that
 * is already inflated. UserActivityAccountTabBindingImpl maps view ids onto these fields, so a
 * page screen can pair tabLayoutCommon with vpMatchListContent through them.
 */
package com.jaldavan.user.databinding;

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

import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;

public abstract class UserActivityAccountTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final XTabLayout tabLayoutCommon;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final ViewPager vpMatchListContent;

  /**
   * Only subclasses call this; parameters follow field-name order, not layout slots, so each view
   * must be passed in exactly this position or the casts land in the wrong fields.
   */
  protected UserActivityAccountTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContentView, RelativeLayout constraintLayout,
      RelativeLayout rlyBarBack, XTabLayout tabLayoutCommon, TextView tvBarTitle,
      ViewPager vpMatchListContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.rlyBarBack = rlyBarBack;
    this.tabLayoutCommon = tabLayoutCommon;
    this.tvBarTitle = tvBarTitle;
    this.vpMatchListContent = vpMatchListContent;
  }

  /**
   * root supplies layout parameters; with attachToRoot true the inflated tree is also added to it.
   */
  @NonNull
  public static UserActivityAccountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAccountTabBinding>inflateInternal(inflater, R.layout.user_activity_account_tab, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAccountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityAccountTabBinding>inflateInternal(inflater, R.layout.user_activity_account_tab, null, false, component);
  }

  /**
   * view must be the root of an inflated user_activity_account_tab layout; the result is cast to
   * this type.
   */
  public static UserActivityAccountTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAccountTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityAccountTabBinding)bind(component, view, R.layout.user_activity_account_tab);
  }
}
