/*
 * Declares the view fields and static entry points for the member-info item layout. Each inflate
 * overload creates the binding from R.layout.home_item_info_member, and each bind overload
 * attaches one to a view already inflated from that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated form. The views are
 * handed in by a subclass constructor and never change afterwards.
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

public abstract class HomeItemInfoMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvTeamGameNameCopy;

  /**
   * The view references arrive already found in the inflated layout; _localFieldCount is the
   * number of observable fields the base class should track.
   */
  protected HomeItemInfoMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView ivSex, TextView tvGameName, TextView tvMemberName,
      TextView tvTeamGameNameCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvGameName = tvGameName;
    this.tvMemberName = tvMemberName;
    this.tvTeamGameNameCopy = tvTeamGameNameCopy;
  }

  @NonNull
  public static HomeItemInfoMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parents the new view under root only when attachToRoot is true; root can still supply layout
    // parameters when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemInfoMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The element type of the result is fixed by the type argument, so the caller gets this class
    // without a cast.
    return ViewDataBinding.<HomeItemInfoMemberBinding>inflateInternal(inflater, R.layout.home_item_info_member, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemInfoMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves adding the root view to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemInfoMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemInfoMemberBinding>inflateInternal(inflater, R.layout.home_item_info_member, null, false, component);
  }

  public static HomeItemInfoMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemInfoMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_item_info_member layout for the cast to this type to
    // apply.
    return (HomeItemInfoMemberBinding)bind(component, view, R.layout.home_item_info_member);
  }
}
