/*
 * Holds typed references to the nineteen views of the home_activity_match_report layout. These
 * include a title bar, a custom MyScrollView wrapping the report content, several image views and
 * a set of text views for the report's details. The static inflate and bind methods are the only
 * way in. The overloads without a component argument add DataBindingUtil's default component and
 * delegate to deprecated overloads. Those pass the layout id to ViewDataBinding.inflateInternal or
 * bind. The constructor only stores what it is handed, and a concrete subclass chooses the view
 * for each field.
 */
package com.jaldavan.home.databinding;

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

import com.jaldavan.home.R;
import com.jaldavan.main.views.MyScrollView;

/**
 * Abstract; instances come from the subclass returned by inflateInternal or bind.
 */
public abstract class HomeActivityMatchReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final ImageView ivCup;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQcode;

  @NonNull
  public final LinearLayout lyContentInfo;

  @NonNull
  public final LinearLayout lyReportContent;

  @NonNull
  public final LinearLayout lyTagContent;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlyBarRight;

  /**
   * Typed to the app's own MyScrollView class, so the layout must use that class at this id.
   */
  @NonNull
  public final MyScrollView srcrollview;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvJbf;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvMatchNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The nineteen views after _localFieldCount arrive in field order and are stored one to one
   * under the same names. A view passed in the wrong position would be stored under the wrong
   * field, or would fail its cast in the subclass.
   */
  protected HomeActivityMatchReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBarRight, ImageView ivCup, ImageView ivHead,
      ImageView ivQcode, LinearLayout lyContentInfo, LinearLayout lyReportContent,
      LinearLayout lyTagContent, RelativeLayout rlyBarBack, RelativeLayout rlyBarRight,
      MyScrollView srcrollview, TextView tvAlertContent, TextView tvBarRight, TextView tvBarTitle,
      TextView tvJbf, TextView tvMatchName, TextView tvMatchNum, TextView tvMoney, TextView tvName,
      TextView tvTime) {
    // The base class receives the root and the observed local field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarRight = ivBarRight;
    this.ivCup = ivCup;
    this.ivHead = ivHead;
    this.ivQcode = ivQcode;
    this.lyContentInfo = lyContentInfo;
    this.lyReportContent = lyReportContent;
    this.lyTagContent = lyTagContent;
    this.rlyBarBack = rlyBarBack;
    this.rlyBarRight = rlyBarRight;
    this.srcrollview = srcrollview;
    this.tvAlertContent = tvAlertContent;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
    this.tvJbf = tvJbf;
    this.tvMatchName = tvMatchName;
    this.tvMatchNum = tvMatchNum;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static HomeActivityMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through: true adds the inflated layout to parent, false uses parent
    // only for layout parameters.
    return ViewDataBinding.<HomeActivityMatchReportBinding>inflateInternal(inflater, R.layout.home_activity_match_report, parent, attachToParent, component);
  }

  @NonNull
  public static HomeActivityMatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attach false gives a detached view tree.
    return ViewDataBinding.<HomeActivityMatchReportBinding>inflateInternal(inflater, R.layout.home_activity_match_report, null, false, component);
  }

  public static HomeActivityMatchReportBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityMatchReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns ViewDataBinding.
    return (HomeActivityMatchReportBinding)bind(component, view, R.layout.home_activity_match_report);
  }
}
