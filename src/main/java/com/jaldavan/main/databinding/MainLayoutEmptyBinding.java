/*
 * Abstract data binding for the main_layout_empty layout, holding its image view and text view as
 * final fields. Instances come from the static inflate and bind methods, which hand the layout id
 * to ViewDataBinding; the data binding library then picks the concrete class for that id. Each
 * overload without a component argument forwards with DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

public abstract class MainLayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only the concrete subclass calls this, passing in the views it found in the inflated layout.
   * The view fields are set once here and never change.
   */
  protected MainLayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static MainLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters and the inflated root is
    // not added to it.
    return ViewDataBinding.<MainLayoutEmptyBinding>inflateInternal(inflater, R.layout.main_layout_empty, parent, attachToParent, component);
  }

  @NonNull
  public static MainLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so root layout attributes that depend on a container are not
    // applied until the root is added to one.
    return ViewDataBinding.<MainLayoutEmptyBinding>inflateInternal(inflater, R.layout.main_layout_empty, null, false, component);
  }

  public static MainLayoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_layout_empty layout, and the cast relies on
    // bind returning a binding for that layout.
    return (MainLayoutEmptyBinding)bind(component, view, R.layout.main_layout_empty);
  }
}
