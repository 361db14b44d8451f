/*
 * Gives typed, non-null access to the views of the home_view_header_team_member layout: a team
 * image, four text fields and a notify area made of a RelativeLayout and a plain View. inflate
 * creates the tree from that layout id and bind wraps an existing one, both through
 * ViewDataBinding. The concrete subclass then fills the fields; the layout's root LinearLayout is
 * kept there and not exposed here.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class HomeViewHeaderTeamMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTeamLog;

  @NonNull
  public final TextView tvExitTeam;

  @NonNull
  public final TextView tvTeamId;

  @NonNull
  public final TextView tvTeamMemberNum;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are reachable without a
   * cast.
   */
  @NonNull
  public final View userNotifyRedDot;

  @NonNull
  public final RelativeLayout userNotifyRly;

  /**
   * Every view arrives as a constructor argument and is stored once in a final field; the subclass
   * passes zero for _localFieldCount since it observes no fields.
   */
  protected HomeViewHeaderTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTeamLog, TextView tvExitTeam, TextView tvTeamId, TextView tvTeamMemberNum,
      TextView tvTeamName, View userNotifyRedDot, RelativeLayout userNotifyRly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeamLog = ivTeamLog;
    this.tvExitTeam = tvExitTeam;
    this.tvTeamId = tvTeamId;
    this.tvTeamMemberNum = tvTeamMemberNum;
    this.tvTeamName = tvTeamName;
    this.userNotifyRedDot = userNotifyRedDot;
    this.userNotifyRly = userNotifyRly;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only lends its layout
   * parameters and the caller adds the root view itself.
   */
  @NonNull
  public static HomeViewHeaderTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeViewHeaderTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads all reach this call or the two-argument form, with the layout id fixed to
    // home_view_header_team_member.
    return ViewDataBinding.<HomeViewHeaderTeamMemberBinding>inflateInternal(inflater, R.layout.home_view_header_team_member, root, attachToRoot, component);
  }

  @NonNull
  public static HomeViewHeaderTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes produce no layout parameters until
    // the caller places the view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeViewHeaderTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeViewHeaderTeamMemberBinding>inflateInternal(inflater, R.layout.home_view_header_team_member, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from this layout instead of inflating a new one.
   */
  public static HomeViewHeaderTeamMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeViewHeaderTeamMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding; the layout id
    // chooses the binding type.
    return (HomeViewHeaderTeamMemberBinding)bind(component, view, R.layout.home_view_header_team_member);
  }
}
