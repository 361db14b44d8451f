/*
 * Gives typed access to seven views of the home_fragment_game layout, including a ViewPager and an
 * XTabLayout, and creates bindings by inflating that layout or by attaching to an already inflated
 * root. Each factory resolves to the base class's inflateInternal or bind with
 * R.layout.home_fragment_game. The overloads lacking a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the final
 * fields are set.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.home.R;
import com.jaldavan.main.views.xtablayout.XTabLayout;

public abstract class HomeFragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final ImageView ivCuoBox;

  @NonNull
  public final ImageView ivSignRili;

  @NonNull
  public final LinearLayout rlyDialogContent;

  @NonNull
  public final XTabLayout tabLayoutCommon;

  @NonNull
  public final ViewPager vpHomeContent;

  /**
   * Stores the views a subclass found; the subclass must pass them in exactly this parameter
   * order.
   */
  protected HomeFragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentView, RelativeLayout constraintLayout, ImageView ivCuoBox,
      ImageView ivSignRili, LinearLayout rlyDialogContent, XTabLayout tabLayoutCommon,
      ViewPager vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentView = clContentView;
    this.constraintLayout = constraintLayout;
    this.ivCuoBox = ivCuoBox;
    this.ivSignRili = ivSignRili;
    this.rlyDialogContent = rlyDialogContent;
    this.tabLayoutCommon = tabLayoutCommon;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static HomeFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the registered default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_fragment_game under root; the result is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<HomeFragmentGameBinding>inflateInternal(inflater, R.layout.home_fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached.
    return ViewDataBinding.<HomeFragmentGameBinding>inflateInternal(inflater, R.layout.home_fragment_game, null, false, component);
  }

  public static HomeFragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that must already be this layout's root; the cast narrows the base class's
    // ViewDataBinding result.
    return (HomeFragmentGameBinding)bind(component, view, R.layout.home_fragment_game);
  }
}
