/*
 * Abstract data binding for the main_layout_title_bar layout. It exposes no view fields, so a
 * binding serves only to inflate the layout, or attach to one already inflated, and reach its
 * root. The static inflate and bind methods pass the layout id to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class MainLayoutTitleBarBinding extends ViewDataBinding {
  /**
   * Only the concrete subclass calls this, and it passes zero local fields since there is nothing
   * to observe.
   */
  protected MainLayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainLayoutTitleBarBinding>inflateInternal(inflater, R.layout.main_layout_title_bar, parent, attachToParent, component);
  }

  @NonNull
  public static MainLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the root is not attached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<MainLayoutTitleBarBinding>inflateInternal(inflater, R.layout.main_layout_title_bar, null, false, component);
  }

  public static MainLayoutTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainLayoutTitleBarBinding)bind(component, view, R.layout.main_layout_title_bar);
  }
}
