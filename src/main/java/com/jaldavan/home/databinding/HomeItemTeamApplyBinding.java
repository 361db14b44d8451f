/*
 * Declares the ten view fields and the static entry points for the team application item layout.
 * inflate creates a binding from R.layout.home_item_team_apply, and bind attaches one to an
 * existing view of that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variant. The views are supplied once by
 * a subclass constructor and then stay fixed, so callers set their content directly.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class HomeItemTeamApplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  /**
   * The layout declares no variables, so this view and the others here are filled and wired by
   * caller code, not by binding expressions.
   */
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyDesc;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQqName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTypeTips;

  @NonNull
  public final TextView tvWchatName;

  /**
   * Views arrive in alphabetical field order; _localFieldCount is the number of observable fields
   * for the base class to watch.
   */
  protected HomeItemTeamApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView ivSex, TextView tvAgree, TextView tvApplyDesc,
      TextView tvApplyTime, TextView tvName, TextView tvQqName, TextView tvRefuse,
      TextView tvTypeTips, TextView tvWchatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvAgree = tvAgree;
    this.tvApplyDesc = tvApplyDesc;
    this.tvApplyTime = tvApplyTime;
    this.tvName = tvName;
    this.tvQqName = tvQqName;
    this.tvRefuse = tvRefuse;
    this.tvTypeTips = tvTypeTips;
    this.tvWchatName = tvWchatName;
  }

  @NonNull
  public static HomeItemTeamApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root can supply layout parameters; the view is only added to it when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, so no cast is needed here.
    return ViewDataBinding.<HomeItemTeamApplyBinding>inflateInternal(inflater, R.layout.home_item_team_apply, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTeamApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the view to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, which is the same as the three-argument form
    // with those values.
    return ViewDataBinding.<HomeItemTeamApplyBinding>inflateInternal(inflater, R.layout.home_item_team_apply, null, false, component);
  }

  public static HomeItemTeamApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemTeamApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_item_team_apply layout for the cast to apply.
    return (HomeItemTeamApplyBinding)bind(component, view, R.layout.home_item_team_apply);
  }
}
