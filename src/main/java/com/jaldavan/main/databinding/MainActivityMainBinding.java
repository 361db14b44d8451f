/*
 * Binds main_activity_main and holds four views as final fields: a BottomBarLayout, the root
 * ConstraintLayout, a ViewPager and a LinearLayout. The Impl subclass fills them through the
 * protected constructor. Callers get an instance from inflate, which builds a new view tree from
 * R.layout.main_activity_main, or from bind, which wraps an existing one. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.jaldavan.main.R;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bottomView;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final ViewPager cvContentView;

  @NonNull
  public final LinearLayout floatView;

  /**
   * Impl passes 0 for _localFieldCount, so no observable fields are tracked. The views arrive
   * already found in the layout, in this parameter order.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bottomView, ConstraintLayout clMainView, ViewPager cvContentView,
      LinearLayout floatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.clMainView = clMainView;
    this.cvContentView = cvContentView;
    this.floatView = floatView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new root is added to parent; otherwise parent only lends
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, parent, attachToParent, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout parameters.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_activity_main layout for this cast to succeed.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
