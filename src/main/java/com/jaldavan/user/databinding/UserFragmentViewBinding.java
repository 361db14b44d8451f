/*
 * Exposes the 26 views of the user_fragment_view layout as public final fields, so callers can set
 * text, images and click handlers without looking views up. The constructor takes every view in
 * the order of its parameter list, which is alphabetical by field name, and stores each unchanged,
 * so a subclass must pass them in exactly that order. The inflate overloads all end in
 * inflateInternal with the layout id, and bind attaches to a view tree inflated elsewhere.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserFragmentViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddCoin;

  @NonNull
  public final ImageView ivAvTuijian;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llAvTuijian;

  @NonNull
  public final LinearLayout lyHistoryMatchList;

  @NonNull
  public final LinearLayout lyLoginDataContent;

  /**
   * lyLoginDataContent and lyLogoutDataContent are held side by side. This binding sets the
   * visibility of neither, so switching between them is up to the caller.
   */
  @NonNull
  public final LinearLayout lyLogoutDataContent;

  @NonNull
  public final LinearLayout lyWaitMatchList;

  @NonNull
  public final RelativeLayout rlyGameAccount;

  @NonNull
  public final RelativeLayout rlyKefu;

  @NonNull
  public final RelativeLayout rlyMyAccount;

  @NonNull
  public final RelativeLayout rlyTicket;

  @NonNull
  public final TextView tvAccountBind;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvLoginBt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTicketNum;

  @NonNull
  public final TextView tvTotalBonus;

  @NonNull
  public final TextView tvTotalMatchNum;

  @NonNull
  public final TextView tvWaitingNum;

  /**
   * Typed as a plain View, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View userNotifyRedDot;

  @NonNull
  public final RelativeLayout userNotifyRly;

  protected UserFragmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddCoin, ImageView ivAvTuijian, ImageView ivHeadImg, ImageView ivSetting,
      ImageView ivSex, LinearLayout llAvTuijian, LinearLayout lyHistoryMatchList,
      LinearLayout lyLoginDataContent, LinearLayout lyLogoutDataContent,
      LinearLayout lyWaitMatchList, RelativeLayout rlyGameAccount, RelativeLayout rlyKefu,
      RelativeLayout rlyMyAccount, RelativeLayout rlyTicket, TextView tvAccountBind,
      TextView tvCoinNum, TextView tvId, TextView tvKefu, TextView tvLoginBt, TextView tvName,
      TextView tvTicketNum, TextView tvTotalBonus, TextView tvTotalMatchNum, TextView tvWaitingNum,
      View userNotifyRedDot, RelativeLayout userNotifyRly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddCoin = ivAddCoin;
    this.ivAvTuijian = ivAvTuijian;
    this.ivHeadImg = ivHeadImg;
    this.ivSetting = ivSetting;
    this.ivSex = ivSex;
    this.llAvTuijian = llAvTuijian;
    this.lyHistoryMatchList = lyHistoryMatchList;
    this.lyLoginDataContent = lyLoginDataContent;
    this.lyLogoutDataContent = lyLogoutDataContent;
    this.lyWaitMatchList = lyWaitMatchList;
    this.rlyGameAccount = rlyGameAccount;
    this.rlyKefu = rlyKefu;
    this.rlyMyAccount = rlyMyAccount;
    this.rlyTicket = rlyTicket;
    this.tvAccountBind = tvAccountBind;
    this.tvCoinNum = tvCoinNum;
    this.tvId = tvId;
    this.tvKefu = tvKefu;
    this.tvLoginBt = tvLoginBt;
    this.tvName = tvName;
    this.tvTicketNum = tvTicketNum;
    this.tvTotalBonus = tvTotalBonus;
    this.tvTotalMatchNum = tvTotalMatchNum;
    this.tvWaitingNum = tvWaitingNum;
    this.userNotifyRedDot = userNotifyRedDot;
    this.userNotifyRly = userNotifyRly;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component. With
   * attachToRoot true, the inflated view is added to root as well as returned.
   */
  @NonNull
  public static UserFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentViewBinding>inflateInternal(inflater, R.layout.user_fragment_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentViewBinding>inflateInternal(inflater, R.layout.user_fragment_view, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from user_fragment_view, using the default component.
   */
  public static UserFragmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserFragmentViewBinding)bind(component, view, R.layout.user_fragment_view);
  }
}
