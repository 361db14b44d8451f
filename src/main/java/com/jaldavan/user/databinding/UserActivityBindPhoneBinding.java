/*
 * Abstract typed handle over the user_activity_bind_phone layout. It exposes seven final view
 * references, which a concrete subclass fills through the protected constructor, plus static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and bind wraps a view that was already inflated from it. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so the deprecated forms only matter when a custom
 * component is needed.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPswCode;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final TextView sendCodeTv;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginPrivacy;

  /**
   * Views arrive in alphabetical field order, not layout order. The subclass picks each one from
   * its own index in the mapped bindings array, so a change to this signature means a matching
   * change there. _localFieldCount goes to ViewDataBinding as the number of observable fields it
   * tracks.
   */
  protected UserActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhoneCode, EditText etPswCode, Button loginBt, RelativeLayout rlyBarBack,
      TextView sendCodeTv, TextView tvLoginAgreement, TextView tvLoginPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneCode = etPhoneCode;
    this.etPswCode = etPswCode;
    this.loginBt = loginBt;
    this.rlyBarBack = rlyBarBack;
    this.sendCodeTv = sendCodeTv;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginPrivacy = tvLoginPrivacy;
  }

  @NonNull
  public static UserActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<UserActivityBindPhoneBinding>inflateInternal(inflater, R.layout.user_activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and its XML layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<UserActivityBindPhoneBinding>inflateInternal(inflater, R.layout.user_activity_bind_phone, null, false, component);
  }

  public static UserActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a user_activity_bind_phone inflation; the library result is cast
    // to this type.
    return (UserActivityBindPhoneBinding)bind(component, view, R.layout.user_activity_bind_phone);
  }
}
