/*
 * Abstract typed handle over the user_activity_edit_userinfo layout. It holds six final view
 * references: an EditText, an ImageView, two RelativeLayouts and two TextViews, filled by a
 * concrete subclass through the protected constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind adopts a view already inflated
 * from it. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class UserActivityEditUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlySex;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvSex;

  /**
   * The parameters are in alphabetical field order; the subclass casts bindings slots 4, 3, 1, 5,
   * 2 and 6 into them in that sequence, so a reorder must be mirrored there.
   */
  protected UserActivityEditUserinfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, ImageView ivHeadImg, RelativeLayout rlyBarBack,
      RelativeLayout rlySex, TextView tvBarRight, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivHeadImg = ivHeadImg;
    this.rlyBarBack = rlyBarBack;
    this.rlySex = rlySex;
    this.tvBarRight = tvBarRight;
    this.tvSex = tvSex;
  }

  @NonNull
  public static UserActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root, if any, only for layout
    // parameters.
    return ViewDataBinding.<UserActivityEditUserinfoBinding>inflateInternal(inflater, R.layout.user_activity_edit_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<UserActivityEditUserinfoBinding>inflateInternal(inflater, R.layout.user_activity_edit_userinfo, null, false, component);
  }

  public static UserActivityEditUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityEditUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a user_activity_edit_userinfo inflation; the library result is
    // cast to this type.
    return (UserActivityEditUserinfoBinding)bind(component, view, R.layout.user_activity_edit_userinfo);
  }
}
