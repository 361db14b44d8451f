/*
 * Declares the typed view holder for the user_activity_success_show layout. It holds a back-bar
 * RelativeLayout and three TextViews for the title, description and tips. Static inflate overloads
 * create the tree from that layout, and bind wraps a tree that already exists. Both routes go
 * through ViewDataBinding and return this type. Overloads without a component use the default
 * component from DataBindingUtil.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserActivitySuccessShowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTips;

  /**
   * Subclasses supply the four views already cast, in this alphabetical parameter order.
   */
  protected UserActivitySuccessShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlyBarBack, TextView tvBarTitle, TextView tvDesc,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlyBarBack = rlyBarBack;
    this.tvBarTitle = tvBarTitle;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
  }

  @NonNull
  public static UserActivitySuccessShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySuccessShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may be null and only supplies layout parameters; with it true,
    // the tree is added to root.
    return ViewDataBinding.<UserActivitySuccessShowBinding>inflateInternal(inflater, R.layout.user_activity_success_show, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySuccessShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySuccessShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag keep the new tree detached.
    return ViewDataBinding.<UserActivitySuccessShowBinding>inflateInternal(inflater, R.layout.user_activity_success_show, null, false, component);
  }

  public static UserActivitySuccessShowBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySuccessShowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of user_activity_success_show, since the layout id selects the binding
    // class.
    return (UserActivitySuccessShowBinding)bind(component, view, R.layout.user_activity_success_show);
  }
}
