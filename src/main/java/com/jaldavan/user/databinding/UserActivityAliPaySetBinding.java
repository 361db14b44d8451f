/*
 * Typed view holder for the user_activity_ali_pay_set layout, exposing three text inputs, a
 * send-code text view and the title bar views as public final fields. The inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the layout id to ViewDataBinding.inflateInternal; bind wraps an already inflated view the
 * same way. UserActivityAliPaySetBindingImpl maps view ids onto the fields, so callers read input
 * text through etName, etPhone and etPhoneCode rather than by id lookups.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserActivityAliPaySetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlyBarRight;

  @NonNull
  public final TextView sendCodeTv;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  /**
   * Only subclasses call this; parameters follow field-name order, not layout slots, so each view
   * must be passed in exactly this position for the right view to reach each field.
   */
  protected UserActivityAliPaySetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, EditText etPhone, EditText etPhoneCode,
      ImageView ivBarRight, RelativeLayout rlyBarBack, RelativeLayout rlyBarRight,
      TextView sendCodeTv, TextView tvBarRight, TextView tvBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.ivBarRight = ivBarRight;
    this.rlyBarBack = rlyBarBack;
    this.rlyBarRight = rlyBarRight;
    this.sendCodeTv = sendCodeTv;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
  }

  /**
   * root supplies layout parameters; with attachToRoot true the inflated tree is also added to it.
   */
  @NonNull
  public static UserActivityAliPaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAliPaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAliPaySetBinding>inflateInternal(inflater, R.layout.user_activity_ali_pay_set, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAliPaySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAliPaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityAliPaySetBinding>inflateInternal(inflater, R.layout.user_activity_ali_pay_set, null, false, component);
  }

  /**
   * view must be the root of an inflated user_activity_ali_pay_set layout; the result is cast to
   * this type.
   */
  public static UserActivityAliPaySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAliPaySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityAliPaySetBinding)bind(component, view, R.layout.user_activity_ali_pay_set);
  }
}
