/*
 * Declares the typed view holder for the user_activity_show_reward layout. It holds a Button, a
 * plain View and a TextView. Static inflate overloads create the tree from that layout, and bind
 * wraps a tree that already exists. Each call goes through ViewDataBinding and returns this type.
 * Calls without a component argument use the default component from DataBindingUtil.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserActivityShowRewardBinding extends ViewDataBinding {
  @NonNull
  public final Button btSign;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvSigned;

  /**
   * Subclasses pass the views already cast, in the order btSign, topView, tvSigned.
   */
  protected UserActivityShowRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSign, View topView, TextView tvSigned) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSign = btSign;
    this.topView = topView;
    this.tvSigned = tvSigned;
  }

  @NonNull
  public static UserActivityShowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityShowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may be null and only supplies layout parameters.
    return ViewDataBinding.<UserActivityShowRewardBinding>inflateInternal(inflater, R.layout.user_activity_show_reward, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityShowRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityShowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is not attached to any parent.
    return ViewDataBinding.<UserActivityShowRewardBinding>inflateInternal(inflater, R.layout.user_activity_show_reward, null, false, component);
  }

  public static UserActivityShowRewardBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityShowRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of user_activity_show_reward.
    return (UserActivityShowRewardBinding)bind(component, view, R.layout.user_activity_show_reward);
  }
}
