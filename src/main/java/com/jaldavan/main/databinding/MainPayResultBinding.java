/*
 * Abstract data binding for the main_pay_result layout, with no view fields of its own. Callers
 * inflate the layout or bind an inflated root through the static methods, which pass the layout id
 * to ViewDataBinding. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

public abstract class MainPayResultBinding extends ViewDataBinding {
  /**
   * Only the concrete subclass calls this, passing zero local fields.
   */
  protected MainPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainPayResultBinding>inflateInternal(inflater, R.layout.main_pay_result, parent, attachToParent, component);
  }

  @NonNull
  public static MainPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and takes no container layout parameters.
    return ViewDataBinding.<MainPayResultBinding>inflateInternal(inflater, R.layout.main_pay_result, null, false, component);
  }

  public static MainPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_pay_result layout for the cast to hold.
    return (MainPayResultBinding)bind(component, view, R.layout.main_pay_result);
  }
}
