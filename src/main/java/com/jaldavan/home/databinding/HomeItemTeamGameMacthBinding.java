/*
 * Declares the views and the view-model slot for the team game match item layout. inflate creates
 * a binding from R.layout.home_item_team_game_macth, and bind attaches one to an existing view of
 * that layout. Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated variant. A subclass stores the TeamGameDataViewModel through setViewModel, and
 * getViewModel returns it unchanged, possibly null.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;
import com.jaldavan.home.game.viewmodel.TeamGameDataViewModel;

public abstract class HomeItemTeamGameMacthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContentTag;

  @NonNull
  public final RelativeLayout rlyItemView;

  @NonNull
  public final TextView tvGameBelong;

  @NonNull
  public final TextView tvTagGameStatus;

  @NonNull
  public final TextView tvTimeDate;

  /**
   * Read by the subclass's binding pass; null until setViewModel is called, and it may be reset to
   * null.
   */
  @Bindable
  protected TeamGameDataViewModel mViewModel;

  /**
   * Five views are passed in alphabetical field order; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected HomeItemTeamGameMacthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContentTag, RelativeLayout rlyItemView, TextView tvGameBelong,
      TextView tvTagGameStatus, TextView tvTimeDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContentTag = lyContentTag;
    this.rlyItemView = rlyItemView;
    this.tvGameBelong = tvGameBelong;
    this.tvTagGameStatus = tvTagGameStatus;
    this.tvTimeDate = tvTimeDate;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind so the text views
   * update.
   */
  public abstract void setViewModel(@Nullable TeamGameDataViewModel viewModel);

  @Nullable
  public TeamGameDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeItemTeamGameMacthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamGameMacthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned type, so no cast is needed.
    return ViewDataBinding.<HomeItemTeamGameMacthBinding>inflateInternal(inflater, R.layout.home_item_team_game_macth, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTeamGameMacthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamGameMacthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching form called with a null root and false.
    return ViewDataBinding.<HomeItemTeamGameMacthBinding>inflateInternal(inflater, R.layout.home_item_team_game_macth, null, false, component);
  }

  public static HomeItemTeamGameMacthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemTeamGameMacthBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_item_team_game_macth layout for the cast to apply.
    return (HomeItemTeamGameMacthBinding)bind(component, view, R.layout.home_item_team_game_macth);
  }
}
