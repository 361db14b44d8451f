/*
 * Gives typed, final references to the views of user_activity_setting: an ImageView, a
 * LinearLayout, nine RelativeLayouts including the title bar's back and right areas, a Switch and
 * six text views. Each static factory passes R.layout.user_activity_setting to ViewDataBinding,
 * which inflates or wraps the tree and builds the concrete subclass. That subclass locates every
 * view and hands it to the protected constructor. No state is kept beyond the eighteen view
 * references.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RelativeLayout rlyAbout;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlyBarRight;

  @NonNull
  public final RelativeLayout rlyCache;

  @NonNull
  public final RelativeLayout rlyFeedback;

  @NonNull
  public final RelativeLayout rlyMineInfo;

  @NonNull
  public final RelativeLayout rlyTicket;

  @NonNull
  public final RelativeLayout rlyUpdate;

  @NonNull
  public final RelativeLayout rlyYoungMode;

  /**
   * Declared as android.widget.Switch, so a subclass that casts a different widget class into this
   * slot fails during construction.
   */
  @NonNull
  public final Switch switchBt;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final TextView tvYoungOpenType;

  /**
   * Eighteen views arrive in field order after the three ViewDataBinding arguments. Positions that
   * share a type, such as the nine RelativeLayouts, are told apart only by place.
   */
  protected UserActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBarRight, LinearLayout lyContent, RelativeLayout rlyAbout,
      RelativeLayout rlyBarBack, RelativeLayout rlyBarRight, RelativeLayout rlyCache,
      RelativeLayout rlyFeedback, RelativeLayout rlyMineInfo, RelativeLayout rlyTicket,
      RelativeLayout rlyUpdate, RelativeLayout rlyYoungMode, Switch switchBt, TextView tvBarRight,
      TextView tvBarTitle, TextView tvCache, TextView tvLogout, TextView tvUpdateVersion,
      TextView tvYoungOpenType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarRight = ivBarRight;
    this.lyContent = lyContent;
    this.rlyAbout = rlyAbout;
    this.rlyBarBack = rlyBarBack;
    this.rlyBarRight = rlyBarRight;
    this.rlyCache = rlyCache;
    this.rlyFeedback = rlyFeedback;
    this.rlyMineInfo = rlyMineInfo;
    this.rlyTicket = rlyTicket;
    this.rlyUpdate = rlyUpdate;
    this.rlyYoungMode = rlyYoungMode;
    this.switchBt = switchBt;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvYoungOpenType = tvYoungOpenType;
  }

  /**
   * Supplies DataBindingUtil's default component before the full inflate.
   */
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new binding. With attachToRoot true, the layout's root is also added to root as a
   * child.
   */
  @NonNull
  @Deprecated
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, root, attachToRoot, component);
  }

  /**
   * No-parent convenience form; attachToRoot is always false on this path.
   */
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, null, false, component);
  }

  /**
   * For a view already inflated from user_activity_setting, returns a binding over it without
   * inflating again.
   */
  public static UserActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the form above but with an explicit component; the cast narrows the general
   * ViewDataBinding result to this type.
   */
  @Deprecated
  public static UserActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivitySettingBinding)bind(component, view, R.layout.user_activity_setting);
  }
}
