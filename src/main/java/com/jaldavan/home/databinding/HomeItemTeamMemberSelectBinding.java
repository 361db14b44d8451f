/*
 * Gives typed, non-null access to the views of the home_item_team_member_select layout: a
 * LinearLayout named content, three images including ivSelect, and three text fields. inflate
 * builds a new tree from that layout id and bind wraps an existing one. Both go through
 * ViewDataBinding, after which the concrete subclass in this package has filled every field, so
 * callers never look views up by id.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class HomeItemTeamMemberSelectBinding extends ViewDataBinding {
  /**
   * The layout's root view, slot 0 in the subclass; the other six fields are children found by id.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQqName;

  @NonNull
  public final TextView tvWchatName;

  /**
   * Each parameter goes into a final field once, so the fields keep pointing at the same views;
   * the subclass passes zero for _localFieldCount since no fields are observed.
   */
  protected HomeItemTeamMemberSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ImageView ivHead, ImageView ivSelect, ImageView ivSex, TextView tvName,
      TextView tvQqName, TextView tvWchatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.ivSex = ivSex;
    this.tvName = tvName;
    this.tvQqName = tvQqName;
    this.tvWchatName = tvWchatName;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only supplies layout parameters
   * and the caller must add the returned root itself.
   */
  @NonNull
  public static HomeItemTeamMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads arrive here or at the two-argument form, with the layout id fixed to
    // home_item_team_member_select.
    return ViewDataBinding.<HomeItemTeamMemberSelectBinding>inflateInternal(inflater, R.layout.home_item_team_member_select, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTeamMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout_* attributes produce no
    // layout parameters until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemTeamMemberSelectBinding>inflateInternal(inflater, R.layout.home_item_team_member_select, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from this layout rather than creating one.
   */
  public static HomeItemTeamMemberSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemTeamMemberSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast; the layout id picks
    // the binding type to build.
    return (HomeItemTeamMemberSelectBinding)bind(component, view, R.layout.home_item_team_member_select);
  }
}
