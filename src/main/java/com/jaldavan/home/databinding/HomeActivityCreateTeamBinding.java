/*
 * Holds typed references to the views of the home_activity_create_team layout and offers static
 * entry points that inflate or bind it. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one.
 * That overload calls ViewDataBinding.inflateInternal with this layout id. bind works the same way
 * for a view that is already inflated. The constructor only stores the views it is given, and a
 * concrete subclass decides which view fills each field.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

/**
 * Abstract, so instances come from the subclass created by inflateInternal or bind.
 */
public abstract class HomeActivityCreateTeamBinding extends ViewDataBinding {
  @NonNull
  public final Button btLeftDialog;

  @NonNull
  public final Button btRightDialog;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView ivTeamAddTips;

  @NonNull
  public final ImageView ivTeamHead1;

  @NonNull
  public final ImageView ivTeamHead2;

  @NonNull
  public final ImageView ivTeamHead3;

  @NonNull
  public final ImageView ivTeamHeadSelect1;

  @NonNull
  public final ImageView ivTeamHeadSelect2;

  @NonNull
  public final ImageView ivTeamHeadSelect3;

  @NonNull
  public final RelativeLayout rlyDialogContent;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * The views after _localFieldCount arrive in field order, and each is stored in the field of the
   * same name. The caller is responsible for passing the matching widget in each position.
   */
  protected HomeActivityCreateTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLeftDialog, Button btRightDialog, EditText etTeamName, ImageView ivTeamAddTips,
      ImageView ivTeamHead1, ImageView ivTeamHead2, ImageView ivTeamHead3,
      ImageView ivTeamHeadSelect1, ImageView ivTeamHeadSelect2, ImageView ivTeamHeadSelect3,
      RelativeLayout rlyDialogContent, TextView tvTitleDialog) {
    // The base class receives the root view and the count of observed local fields before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLeftDialog = btLeftDialog;
    this.btRightDialog = btRightDialog;
    this.etTeamName = etTeamName;
    this.ivTeamAddTips = ivTeamAddTips;
    this.ivTeamHead1 = ivTeamHead1;
    this.ivTeamHead2 = ivTeamHead2;
    this.ivTeamHead3 = ivTeamHead3;
    this.ivTeamHeadSelect1 = ivTeamHeadSelect1;
    this.ivTeamHeadSelect2 = ivTeamHeadSelect2;
    this.ivTeamHeadSelect3 = ivTeamHeadSelect3;
    this.rlyDialogContent = rlyDialogContent;
    this.tvTitleDialog = tvTitleDialog;
  }

  @NonNull
  public static HomeActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through: with true the inflated layout is added to parent, with
    // false parent only supplies layout parameters.
    return ViewDataBinding.<HomeActivityCreateTeamBinding>inflateInternal(inflater, R.layout.home_activity_create_team, parent, attachToParent, component);
  }

  @NonNull
  public static HomeActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false is what the parentless overloads rely on.
    return ViewDataBinding.<HomeActivityCreateTeamBinding>inflateInternal(inflater, R.layout.home_activity_create_team, null, false, component);
  }

  public static HomeActivityCreateTeamBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityCreateTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding.
    return (HomeActivityCreateTeamBinding)bind(component, view, R.layout.home_activity_create_team);
  }
}
