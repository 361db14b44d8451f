/*
 * Abstract typed handle over the user_activity_fill_in_information layout. It holds ten final view
 * references: an EditText, three ImageViews, two LinearLayouts, a RelativeLayout and three
 * TextViews. A concrete subclass fills them through the protected constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, the two-argument form
 * using a null parent and attachToRoot false. The bind overloads adopt a view already inflated
 * from the layout, and overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserActivityFillInInformationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSexMan;

  @NonNull
  public final ImageView ivSexWoman;

  @NonNull
  public final ImageView logIv;

  @NonNull
  public final LinearLayout lySexMan;

  @NonNull
  public final LinearLayout lySexWoman;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final TextView tvSexMan;

  @NonNull
  public final TextView tvSexWoman;

  @NonNull
  public final TextView tvSubmit;

  /**
   * With ten parameters in alphabetical field order, several of the same type sit side by side, so
   * a swap would still compile but assign the wrong views. Any subclass must pass them in exactly
   * this order. _localFieldCount is forwarded as the number of observable fields to track.
   */
  protected UserActivityFillInInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etName, ImageView ivSexMan, ImageView ivSexWoman,
      ImageView logIv, LinearLayout lySexMan, LinearLayout lySexWoman, RelativeLayout rlyBarBack,
      TextView tvSexMan, TextView tvSexWoman, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivSexMan = ivSexMan;
    this.ivSexWoman = ivSexWoman;
    this.logIv = logIv;
    this.lySexMan = lySexMan;
    this.lySexWoman = lySexWoman;
    this.rlyBarBack = rlyBarBack;
    this.tvSexMan = tvSexMan;
    this.tvSexWoman = tvSexWoman;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserActivityFillInInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityFillInInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<UserActivityFillInInformationBinding>inflateInternal(inflater, R.layout.user_activity_fill_in_information, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityFillInInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityFillInInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so XML layout parameters on the root are not resolved against a
    // container.
    return ViewDataBinding.<UserActivityFillInInformationBinding>inflateInternal(inflater, R.layout.user_activity_fill_in_information, null, false, component);
  }

  public static UserActivityFillInInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityFillInInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a user_activity_fill_in_information inflation; the library result
    // is cast to this type.
    return (UserActivityFillInInformationBinding)bind(component, view, R.layout.user_activity_fill_in_information);
  }
}
