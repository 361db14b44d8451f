/*
 * Gives typed access to seven views of the user_item_ticket layout, two of them plain View fields.
 * It offers static inflate and bind factories keyed to R.layout.user_item_ticket. The
 * non-deprecated factories add DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * that take a component. Every path therefore ends in inflateInternal or ViewDataBinding.bind with
 * the same layout id.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserItemTicketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTicketBuy;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketNum;

  /**
   * Typed only as View, so callers get no widget-specific methods on vTopLine or viewX without a
   * cast.
   */
  @NonNull
  public final View vTopLine;

  @NonNull
  public final View viewX;

  /**
   * Parameter order decides which view lands in which field, so a subclass must pass them in
   * exactly this order.
   */
  protected UserItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTicket, TextView tvDesc, TextView tvTicketBuy, TextView tvTicketName,
      TextView tvTicketNum, View vTopLine, View viewX) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTicket = ivTicket;
    this.tvDesc = tvDesc;
    this.tvTicketBuy = tvTicketBuy;
    this.tvTicketName = tvTicketName;
    this.tvTicketNum = tvTicketNum;
    this.vTopLine = vTopLine;
    this.viewX = viewX;
  }

  @NonNull
  public static UserItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; attachToRoot decides whether root also receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserItemTicketBinding>inflateInternal(inflater, R.layout.user_item_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached and has no parent layout parameters, since root is null and
    // attachToRoot is false.
    return ViewDataBinding.<UserItemTicketBinding>inflateInternal(inflater, R.layout.user_item_ticket, null, false, component);
  }

  public static UserItemTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view of this layout; the cast relies on the layout id resolving
    // to this binding type.
    return (UserItemTicketBinding)bind(component, view, R.layout.user_item_ticket);
  }
}
