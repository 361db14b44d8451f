/*
 * Abstract typed handle over the user_activity_card_tab layout. It exposes two RelativeLayouts, an
 * XTabLayout and a ViewPager as final fields, which a concrete subclass passes to the protected
 * constructor. The four inflate overloads end in ViewDataBinding.inflateInternal with this layout
 * id, and the two bind overloads wrap a view already inflated from it. Forms without a component
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;

public abstract class UserActivityCardTabBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlyBarRight;

  @NonNull
  public final XTabLayout tabLayoutCommon;

  @NonNull
  public final ViewPager vpMatchListContent;

  /**
   * Parameter order matches the subclass's casts of bindings slots 1, 2, 3 and 4 in turn; a
   * reorder here must be mirrored there.
   */
  protected UserActivityCardTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlyBarBack, RelativeLayout rlyBarRight, XTabLayout tabLayoutCommon,
      ViewPager vpMatchListContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlyBarBack = rlyBarBack;
    this.rlyBarRight = rlyBarRight;
    this.tabLayoutCommon = tabLayoutCommon;
    this.vpMatchListContent = vpMatchListContent;
  }

  @NonNull
  public static UserActivityCardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityCardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<UserActivityCardTabBinding>inflateInternal(inflater, R.layout.user_activity_card_tab, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityCardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityCardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller must add the root view itself.
    return ViewDataBinding.<UserActivityCardTabBinding>inflateInternal(inflater, R.layout.user_activity_card_tab, null, false, component);
  }

  public static UserActivityCardTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityCardTabBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a user_activity_card_tab inflation; the library result is cast to
    // this type.
    return (UserActivityCardTabBinding)bind(component, view, R.layout.user_activity_card_tab);
  }
}
