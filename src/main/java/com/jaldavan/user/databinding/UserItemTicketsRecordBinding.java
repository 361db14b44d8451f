/*
 * Defines the binding for the user_item_tickets_record layout: four TextView fields filled by the
 * subclass constructor, plus static factories that inflate the layout or bind an existing view of
 * it. Factories without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.user_item_tickets_record.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserItemTicketsRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTagDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * All four views are final and set once here; _localFieldCount goes to the base class unchanged.
   */
  protected UserItemTicketsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, TextView tvMessage, TextView tvTagDesc, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvTagDesc = tvTagDesc;
    this.tvTime = tvTime;
  }

  @NonNull
  public static UserItemTicketsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the new view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemTicketsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserItemTicketsRecordBinding>inflateInternal(inflater, R.layout.user_item_tickets_record, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemTicketsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemTicketsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned unattached.
    return ViewDataBinding.<UserItemTicketsRecordBinding>inflateInternal(inflater, R.layout.user_item_tickets_record, null, false, component);
  }

  public static UserItemTicketsRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemTicketsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the cast assumes the layout id maps to
    // this binding type.
    return (UserItemTicketsRecordBinding)bind(component, view, R.layout.user_item_tickets_record);
  }
}
