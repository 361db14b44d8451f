/*
 * Binds main_dialog_calendar_item, exposing an ImageView, a RelativeLayout and two TextViews as
 * final fields. Those fields are filled once by the protected constructor that the Impl subclass
 * calls. inflate creates a new tree from R.layout.main_dialog_calendar_item, either under a parent
 * or standalone. bind wraps an existing tree, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.main.databinding;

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

import com.jaldavan.main.R;

public abstract class MainDialogCalendarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final RelativeLayout rlyTicket;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTicket;

  /**
   * The parameters follow the alphabetical order of the fields; the Impl maps each array slot to
   * its place in this order.
   */
  protected MainDialogCalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTicket, RelativeLayout rlyTicket, TextView tvNum, TextView tvNumTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTicket = ivTicket;
    this.rlyTicket = rlyTicket;
    this.tvNum = tvNum;
    this.tvNumTicket = tvNumTicket;
  }

  @NonNull
  public static MainDialogCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout parameters, which suits adapters that add the view themselves.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainDialogCalendarItemBinding>inflateInternal(inflater, R.layout.main_dialog_calendar_item, parent, attachToParent, component);
  }

  @NonNull
  public static MainDialogCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters.
    return ViewDataBinding.<MainDialogCalendarItemBinding>inflateInternal(inflater, R.layout.main_dialog_calendar_item, null, false, component);
  }

  public static MainDialogCalendarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogCalendarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_dialog_calendar_item layout for the cast of the binding
    // found under that layout id to hold.
    return (MainDialogCalendarItemBinding)bind(component, view, R.layout.main_dialog_calendar_item);
  }
}
