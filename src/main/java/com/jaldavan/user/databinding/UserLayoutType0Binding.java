/*
 * Typed handle for the user_layout_type0 layout, exposing an image, a title container, a
 * RecyclerView and a text view. The static inflate and bind factories all end in inflateInternal
 * or ViewDataBinding.bind with R.layout.user_layout_type0. They use
 * DataBindingUtil.getDefaultComponent() whenever the caller passes no component. The concrete
 * subclass fills the fields through the constructor.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;

public abstract class UserLayoutType0Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTypeTips;

  @NonNull
  public final LinearLayout lyTitleTips;

  /**
   * Exposed as is; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvNameTips;

  /**
   * Argument order decides field assignment, so the subclass must pass the views in exactly this
   * order.
   */
  protected UserLayoutType0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTypeTips, LinearLayout lyTitleTips, RecyclerView recyclerview, TextView tvNameTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTypeTips = ivTypeTips;
    this.lyTitleTips = lyTitleTips;
    this.recyclerview = recyclerview;
    this.tvNameTips = tvNameTips;
  }

  @NonNull
  public static UserLayoutType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserLayoutType0Binding>inflateInternal(inflater, R.layout.user_layout_type0, root, attachToRoot, component);
  }

  @NonNull
  public static UserLayoutType0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<UserLayoutType0Binding>inflateInternal(inflater, R.layout.user_layout_type0, null, false, component);
  }

  public static UserLayoutType0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLayoutType0Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (UserLayoutType0Binding)bind(component, view, R.layout.user_layout_type0);
  }
}
