/*
 * Gives typed, final references to the views of user_activity_my_award: a title bar, three further
 * text views and a RecyclerView, plus a LinearLayout. Each static factory ends in ViewDataBinding
 * with R.layout.user_activity_my_award. The subclass that call creates pulls the views from the
 * inflated tree and passes them to the protected constructor.
 */
package com.jaldavan.user.databinding;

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

import com.jaldavan.user.R;

public abstract class UserActivityMyAwardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarRight;

  /**
   * Filled from mapped slot 0, so this is the layout's root view.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlyBarRight;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvCurMoney;

  @NonNull
  public final TextView tvDescShouxufei;

  @NonNull
  public final TextView tvTotalBonus;

  /**
   * Fields are assigned one-to-one from the parameters after ViewDataBinding's constructor runs.
   * Being final, they never change afterwards.
   */
  protected UserActivityMyAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBarRight, LinearLayout lyContent, RecyclerView recyclerview,
      RelativeLayout rlyBarBack, RelativeLayout rlyBarRight, TextView tvBarRight,
      TextView tvBarTitle, TextView tvCurMoney, TextView tvDescShouxufei, TextView tvTotalBonus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarRight = ivBarRight;
    this.lyContent = lyContent;
    this.recyclerview = recyclerview;
    this.rlyBarBack = rlyBarBack;
    this.rlyBarRight = rlyBarRight;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
    this.tvCurMoney = tvCurMoney;
    this.tvDescShouxufei = tvDescShouxufei;
    this.tvTotalBonus = tvTotalBonus;
  }

  /**
   * Shortcut that supplies DataBindingUtil's default component.
   */
  @NonNull
  public static UserActivityMyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is null there is nothing to attach to, and LayoutInflater returns the inflated view
   * unattached even when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static UserActivityMyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityMyAwardBinding>inflateInternal(inflater, R.layout.user_activity_my_award, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityMyAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached, passing null and false for the parent arguments.
   */
  @NonNull
  @Deprecated
  public static UserActivityMyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityMyAwardBinding>inflateInternal(inflater, R.layout.user_activity_my_award, null, false, component);
  }

  public static UserActivityMyAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating. The layout id tells ViewDataBinding which binding
   * to produce, and the result is cast down to this type.
   */
  @Deprecated
  public static UserActivityMyAwardBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityMyAwardBinding)bind(component, view, R.layout.user_activity_my_award);
  }
}
