/*
 * Gives typed access to four views of the home_fragment_team layout: a ConstraintLayout, a
 * RelativeLayout, an XTabLayout and a ViewPager. Bindings are produced by inflating that layout or
 * by attaching to its inflated root. Each factory reaches the base class's inflateInternal or bind
 * with R.layout.home_fragment_team. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() first.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.home.R;
import com.jaldavan.main.views.xtablayout.XTabLayout;

public abstract class HomeFragmentTeamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final XTabLayout tabLayoutCommon;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * Views arrive from a subclass in this parameter order and are assigned once to the final
   * fields.
   */
  protected HomeFragmentTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentView, RelativeLayout constraintLayout, XTabLayout tabLayoutCommon,
      ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.tabLayoutCommon = tabLayoutCommon;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static HomeFragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is added to root only when attachToRoot is true.
    return ViewDataBinding.<HomeFragmentTeamBinding>inflateInternal(inflater, R.layout.home_fragment_team, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root is returned unattached.
    return ViewDataBinding.<HomeFragmentTeamBinding>inflateInternal(inflater, R.layout.home_fragment_team, null, false, component);
  }

  public static HomeFragmentTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's ViewDataBinding; view should be this layout's root.
    return (HomeFragmentTeamBinding)bind(component, view, R.layout.home_fragment_team);
  }
}
