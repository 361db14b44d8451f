/*
 * Gives typed, non-null access to the two text views, tvAdd and tvCreate, of the
 * home_view_team_nodata layout. inflate builds that layout and bind wraps an existing tree, both
 * through ViewDataBinding, and the concrete subclass fills the two fields.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class HomeViewTeamNodataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCreate;

  /**
   * Both views are stored once in final fields; the subclass passes zero for _localFieldCount as
   * it observes nothing.
   */
  protected HomeViewTeamNodataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdd, TextView tvCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvCreate = tvCreate;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only gives layout parameters
   * and the caller adds the root.
   */
  @NonNull
  public static HomeViewTeamNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeViewTeamNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads end here or at the two-argument form, with the layout id fixed to
    // home_view_team_nodata.
    return ViewDataBinding.<HomeViewTeamNodataBinding>inflateInternal(inflater, R.layout.home_view_team_nodata, root, attachToRoot, component);
  }

  @NonNull
  public static HomeViewTeamNodataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no layout parameters
    // until it is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeViewTeamNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeViewTeamNodataBinding>inflateInternal(inflater, R.layout.home_view_team_nodata, null, false, component);
  }

  /**
   * Reuses an already inflated tree of this layout.
   */
  public static HomeViewTeamNodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeViewTeamNodataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (HomeViewTeamNodataBinding)bind(component, view, R.layout.home_view_team_nodata);
  }
}
