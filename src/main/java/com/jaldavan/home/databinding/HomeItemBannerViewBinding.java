/*
 * Binding for the banner page layout, exposing its image view; NetBannerProvider uses the same
 * layout and finds iv_banner by id instead. The overloads differ in parent and binding component,
 * and all inflate or bind R.layout.home_item_banner_view.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class HomeItemBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  protected HomeItemBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view tree and never reassigned.
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<HomeItemBannerViewBinding>inflateInternal(inflater, R.layout.home_item_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<HomeItemBannerViewBinding>inflateInternal(inflater, R.layout.home_item_banner_view, null, false, component);
  }

  public static HomeItemBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout through the binding mapper and casts it.
    return (HomeItemBannerViewBinding)bind(component, view, R.layout.home_item_banner_view);
  }
}
