/*
 * Binding for the area item layout, exposing its tag text view. The inflate overloads differ only
 * in parent and binding component, and each one inflates R.layout.home_item_area through
 * inflateInternal. The bind overloads attach to a view already inflated from that layout.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class HomeItemAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTagGameArea;

  protected HomeItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTagGameArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagGameArea = tvTagGameArea;
  }

  @NonNull
  public static HomeItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<HomeItemAreaBinding>inflateInternal(inflater, R.layout.home_item_area, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<HomeItemAreaBinding>inflateInternal(inflater, R.layout.home_item_area, null, false, component);
  }

  public static HomeItemAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout through the binding mapper and casts it.
    return (HomeItemAreaBinding)bind(component, view, R.layout.home_item_area);
  }
}
