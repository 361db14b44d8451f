/*
 * Gives typed, non-null access to the views of the home_item_team_member layout: a delete button,
 * two images, a SwipeMenuLayout and four text fields. The static inflate methods build a new view
 * tree from that layout id, and bind wraps a tree that already exists; both routes go through
 * ViewDataBinding, and the concrete subclass in this package fills the fields from its slot array.
 * Callers then read the fields directly instead of looking views up by id.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class HomeItemTeamMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  /**
   * In the subclass this is slot 0, the layout's root view; every other field is a child found by
   * its id.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQqName;

  @NonNull
  public final TextView tvTeamMemberStatus;

  @NonNull
  public final TextView tvWchatName;

  /**
   * The fields are final and set once here, so each stays tied to the same view object for the
   * life of the binding; the subclass passes _localFieldCount as zero because it observes nothing.
   */
  protected HomeItemTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, ImageView ivHead, ImageView ivSex, SwipeMenuLayout swipeMenu,
      TextView tvName, TextView tvQqName, TextView tvTeamMemberStatus, TextView tvWchatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.swipeMenu = swipeMenu;
    this.tvName = tvName;
    this.tvQqName = tvQqName;
    this.tvTeamMemberStatus = tvTeamMemberStatus;
    this.tvWchatName = tvWchatName;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * parameters, and the caller adds the returned root itself, as a list adapter does.
   */
  @NonNull
  public static HomeItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form below, with the layout id fixed to
   * home_item_team_member.
   */
  @NonNull
  @Deprecated
  public static HomeItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemTeamMemberBinding>inflateInternal(inflater, R.layout.home_item_team_member, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes have no
   * parent to produce layout parameters from.
   */
  @NonNull
  public static HomeItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemTeamMemberBinding>inflateInternal(inflater, R.layout.home_item_team_member, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static HomeItemTeamMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemTeamMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast; the layout id says which
    // binding type to build for the view.
    return (HomeItemTeamMemberBinding)bind(component, view, R.layout.home_item_team_member);
  }
}
