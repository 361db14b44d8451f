/*
 * Gives typed, final references to the views of user_activity_login_view: two text inputs, several
 * image views, a button, a spinner, text views and the layouts that hold them. Each static factory
 * reaches ViewDataBinding with R.layout.user_activity_login_view. The subclass it creates pulls
 * every view out of the inflated tree and hands them to the protected constructor in field order.
 * Callers read the fields directly; the class keeps no other state.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserActivityLoginViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearInputPswIvCode;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPswCode;

  @NonNull
  public final ImageView logIv;

  @NonNull
  public final Button loginBt;

  /**
   * UserActivityLoginViewBindingImpl fills this from slot 0, so it is the layout's root view, not
   * a child.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout quickLoginLy;

  @NonNull
  public final TextView quickLoginTv;

  @NonNull
  public final LinearLayout rlPhoneCode;

  @NonNull
  public final RelativeLayout rlPswCode;

  @NonNull
  public final TextView sendCodeTv;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final ImageView wxLoginIv;

  /**
   * Parameters follow field order, not layout order, so a subclass must pass each cast view in its
   * matching position. Swapping two ImageViews or two EditTexts would still compile.
   */
  protected UserActivityLoginViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, ImageView clearInputPswIvCode, EditText etPhoneCode,
      EditText etPswCode, ImageView logIv, Button loginBt, LinearLayout lyContent,
      LinearLayout quickLoginLy, TextView quickLoginTv, LinearLayout rlPhoneCode,
      RelativeLayout rlPswCode, TextView sendCodeTv, Spinner spinner, TextView tvCode,
      TextView tvLoginAgreement, TextView tvLoginPrivacy, ImageView wxLoginIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.clearInputPswIvCode = clearInputPswIvCode;
    this.etPhoneCode = etPhoneCode;
    this.etPswCode = etPswCode;
    this.logIv = logIv;
    this.loginBt = loginBt;
    this.lyContent = lyContent;
    this.quickLoginLy = quickLoginLy;
    this.quickLoginTv = quickLoginTv;
    this.rlPhoneCode = rlPhoneCode;
    this.rlPswCode = rlPswCode;
    this.sendCodeTv = sendCodeTv;
    this.spinner = spinner;
    this.tvCode = tvCode;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.wxLoginIv = wxLoginIv;
  }

  /**
   * Uses the default binding component; the four-argument form below does the inflation.
   */
  @NonNull
  public static UserActivityLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes to inflateInternal, which passes it on to the binding it creates.
   */
  @NonNull
  @Deprecated
  public static UserActivityLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityLoginViewBinding>inflateInternal(inflater, R.layout.user_activity_login_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so attachToRoot is fixed at false.
   */
  @NonNull
  @Deprecated
  public static UserActivityLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityLoginViewBinding>inflateInternal(inflater, R.layout.user_activity_login_view, null, false, component);
  }

  public static UserActivityLoginViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an existing view instead of inflating one, and casts the result to this type.
   */
  @Deprecated
  public static UserActivityLoginViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityLoginViewBinding)bind(component, view, R.layout.user_activity_login_view);
  }
}
