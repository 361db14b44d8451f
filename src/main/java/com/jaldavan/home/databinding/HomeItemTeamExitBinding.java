/*
 * Declares the five view fields and the inflate and bind entry points for the team exit item
 * layout. inflate creates a binding from R.layout.home_item_team_exit, with or without a parent,
 * and bind attaches one to a view already inflated from that layout. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated form.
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

public abstract class HomeItemTeamExitBinding extends ViewDataBinding {
  /**
   * The layout declares no variables, so these views are filled by caller code.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQqName;

  @NonNull
  public final TextView tvQuitTime;

  @NonNull
  public final TextView tvWchatName;

  /**
   * Views are passed in alphabetical field order; _localFieldCount is the count of observable
   * fields for the base class.
   */
  protected HomeItemTeamExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvName, TextView tvQqName, TextView tvQuitTime,
      TextView tvWchatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvQqName = tvQqName;
    this.tvQuitTime = tvQuitTime;
    this.tvWchatName = tvWchatName;
  }

  @NonNull
  public static HomeItemTeamExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, so no cast is needed.
    return ViewDataBinding.<HomeItemTeamExitBinding>inflateInternal(inflater, R.layout.home_item_team_exit, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTeamExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the attaching form called with a null root and false.
    return ViewDataBinding.<HomeItemTeamExitBinding>inflateInternal(inflater, R.layout.home_item_team_exit, null, false, component);
  }

  public static HomeItemTeamExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemTeamExitBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_item_team_exit layout for the cast to hold.
    return (HomeItemTeamExitBinding)bind(component, view, R.layout.home_item_team_exit);
  }
}
