/*
 * Declares the typed view fields and the view-model slot for the user_item_notify_message layout,
 * plus static inflate and bind entry points that all resolve to that layout id. The model lives in
 * mViewModel here. A subclass implements setViewModel to store it and schedule a rebind, and
 * getViewModel returns whatever was stored last.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;
import com.jaldavan.user.ui.notification.NotificationDataViewModel;

public abstract class UserItemNotifyMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotifyType;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final View viewDot;

  @Bindable
  protected NotificationDataViewModel mViewModel;

  /**
   * _localFieldCount is passed up so the base class can size its tracking of observed fields; the
   * three views come from the subclass already cast.
   */
  protected UserItemNotifyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotifyType, TextView tvLookDetail, View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotifyType = ivNotifyType;
    this.tvLookDetail = tvLookDetail;
    this.viewDot = viewDot;
  }

  /**
   * Takes null as well; in the subclass shown, a null model clears both texts on the next pass.
   */
  public abstract void setViewModel(@Nullable NotificationDataViewModel viewModel);

  @Nullable
  public NotificationDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserItemNotifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemNotifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the inflated view is added to root.
    return ViewDataBinding.<UserItemNotifyMessageBinding>inflateInternal(inflater, R.layout.user_item_notify_message, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemNotifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemNotifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<UserItemNotifyMessageBinding>inflateInternal(inflater, R.layout.user_item_notify_message, null, false, component);
  }

  public static UserItemNotifyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemNotifyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast assumes the binding created for that
    // layout id is of this type.
    return (UserItemNotifyMessageBinding)bind(component, view, R.layout.user_item_notify_message);
  }
}
