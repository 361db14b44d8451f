/*
 * Declares the typed view holder for the match info layout: each public final field points at one
 * view of that layout, and the single bindable property is a MatchInfoDataViewModel kept in
 * mViewModel. The static inflate methods build the view tree from
 * R.layout.home_activity_matchinfo, and bind wraps a tree already built from it. Both go through
 * ViewDataBinding, which yields the concrete subclass. That subclass locates every view, passes
 * them to the constructor here, and implements setViewModel. Callers then use the fields directly
 * and push data with setViewModel, which schedules the text updates.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.R;
import com.jaldavan.home.matchinfo.MatchInfoDataViewModel;
import com.jaldavan.main.views.NoScrollWebView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Abstract so that the layout-specific subclass supplies setViewModel and the rebind logic. All
 * view fields are final and set once in the constructor, so a holder never switches to other
 * views.
 */
public abstract class HomeActivityMatchinfoBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bvTop;

  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final ImageView ivGameOverContent;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View lyBottomView;

  /**
   * Receives the layout's root view, slot 0 of the subclass's mapping, so this field and getRoot
   * refer to the same view.
   */
  @NonNull
  public final LinearLayout lyContentInfo;

  @NonNull
  public final LinearLayout lyGameOver;

  @NonNull
  public final LinearLayout lyRoomCodeContentKing;

  @NonNull
  public final LinearLayout lyRoomCodeContentPeace;

  @NonNull
  public final LinearLayout lyTagContent;

  @NonNull
  public final LinearLayout lyTeamContent;

  /**
   * Contains the two included member item layouts. Their own bindings are held privately by the
   * subclass and are not exposed as fields here.
   */
  @NonNull
  public final LinearLayout lyTeamMemberContent;

  @NonNull
  public final LinearLayout lyTimeContent;

  @NonNull
  public final LinearLayout lyVideoContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSponsorName;

  @NonNull
  public final LinearLayout rlyBannerLayout;

  @NonNull
  public final RelativeLayout rlyBarBack;

  @NonNull
  public final RelativeLayout rlyBarRight;

  @NonNull
  public final NestedScrollView scrollMatchinfo;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvBottomBt;

  @NonNull
  public final TextView tvCupDescToTeam;

  @NonNull
  public final TextView tvGameNum1;

  @NonNull
  public final TextView tvGameNum2;

  @NonNull
  public final TextView tvGameOverContent;

  @NonNull
  public final TextView tvInfoCupMoney;

  @NonNull
  public final TextView tvInfoMoneyDesc;

  /**
   * Its text is rewritten from the view model's matchName on every rebind pass that has a dirty
   * flag. Text set on it directly is therefore replaced on the next such pass.
   */
  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvMorePrizes;

  @NonNull
  public final TextView tvRoomKingGame;

  @NonNull
  public final TextView tvRoomKingGameCopy;

  @NonNull
  public final TextView tvRoomPeace;

  @NonNull
  public final TextView tvRoomPeaceCopy;

  @NonNull
  public final TextView tvRoomPeacePw;

  @NonNull
  public final TextView tvRoomPeacePwCopy;

  @NonNull
  public final TextView tvSponsorName;

  @NonNull
  public final TextView tvSponsorNameDetail;

  /**
   * Shows a fixed label followed by the view model's beginTime. The subclass writes it whenever a
   * new view model or a full invalidation marks the binding dirty.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeHourDesc;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeMinuteDesc;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTimeSecondDesc;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final View vGameLine;

  @NonNull
  public final View vInfoMoneyLine;

  @NonNull
  public final NoScrollWebView webView;

  @Bindable
  protected MatchInfoDataViewModel mViewModel;

  /**
   * Arguments must follow field order. Dozens of them share the type TextView, so a swap would
   * still compile but would point fields at the wrong views.
   */
  protected HomeActivityMatchinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bvTop, StandardGSYVideoPlayer detailPlayer, IndicatorView indicatorView,
      ImageView ivBarRight, ImageView ivGameOverContent, View lyBottomView,
      LinearLayout lyContentInfo, LinearLayout lyGameOver, LinearLayout lyRoomCodeContentKing,
      LinearLayout lyRoomCodeContentPeace, LinearLayout lyTagContent, LinearLayout lyTeamContent,
      LinearLayout lyTeamMemberContent, LinearLayout lyTimeContent, LinearLayout lyVideoContent,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, RelativeLayout rlSponsorName,
      LinearLayout rlyBannerLayout, RelativeLayout rlyBarBack, RelativeLayout rlyBarRight,
      NestedScrollView scrollMatchinfo, SpinKitView spinKit, TextView tvBarRight, TextView tvBarTitle,
      TextView tvBottomBt, TextView tvCupDescToTeam, TextView tvGameNum1, TextView tvGameNum2,
      TextView tvGameOverContent, TextView tvInfoCupMoney, TextView tvInfoMoneyDesc,
      TextView tvInfoTitle, TextView tvMorePrizes, TextView tvRoomKingGame,
      TextView tvRoomKingGameCopy, TextView tvRoomPeace, TextView tvRoomPeaceCopy,
      TextView tvRoomPeacePw, TextView tvRoomPeacePwCopy, TextView tvSponsorName,
      TextView tvSponsorNameDetail, TextView tvTime, TextView tvTimeHour, TextView tvTimeHourDesc,
      TextView tvTimeMinute, TextView tvTimeMinuteDesc, TextView tvTimeSecond,
      TextView tvTimeSecondDesc, TextView tvTimeTips, View vGameLine, View vInfoMoneyLine,
      NoScrollWebView webView) {
    // _localFieldCount sets how many observable objects the base class tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bvTop = bvTop;
    this.detailPlayer = detailPlayer;
    this.indicatorView = indicatorView;
    this.ivBarRight = ivBarRight;
    this.ivGameOverContent = ivGameOverContent;
    this.lyBottomView = lyBottomView;
    this.lyContentInfo = lyContentInfo;
    this.lyGameOver = lyGameOver;
    this.lyRoomCodeContentKing = lyRoomCodeContentKing;
    this.lyRoomCodeContentPeace = lyRoomCodeContentPeace;
    this.lyTagContent = lyTagContent;
    this.lyTeamContent = lyTeamContent;
    this.lyTeamMemberContent = lyTeamMemberContent;
    this.lyTimeContent = lyTimeContent;
    this.lyVideoContent = lyVideoContent;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlSponsorName = rlSponsorName;
    this.rlyBannerLayout = rlyBannerLayout;
    this.rlyBarBack = rlyBarBack;
    this.rlyBarRight = rlyBarRight;
    this.scrollMatchinfo = scrollMatchinfo;
    this.spinKit = spinKit;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
    this.tvBottomBt = tvBottomBt;
    this.tvCupDescToTeam = tvCupDescToTeam;
    this.tvGameNum1 = tvGameNum1;
    this.tvGameNum2 = tvGameNum2;
    this.tvGameOverContent = tvGameOverContent;
    this.tvInfoCupMoney = tvInfoCupMoney;
    this.tvInfoMoneyDesc = tvInfoMoneyDesc;
    this.tvInfoTitle = tvInfoTitle;
    this.tvMorePrizes = tvMorePrizes;
    this.tvRoomKingGame = tvRoomKingGame;
    this.tvRoomKingGameCopy = tvRoomKingGameCopy;
    this.tvRoomPeace = tvRoomPeace;
    this.tvRoomPeaceCopy = tvRoomPeaceCopy;
    this.tvRoomPeacePw = tvRoomPeacePw;
    this.tvRoomPeacePwCopy = tvRoomPeacePwCopy;
    this.tvSponsorName = tvSponsorName;
    this.tvSponsorNameDetail = tvSponsorNameDetail;
    this.tvTime = tvTime;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeHourDesc = tvTimeHourDesc;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeMinuteDesc = tvTimeMinuteDesc;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTimeSecondDesc = tvTimeSecondDesc;
    this.tvTimeTips = tvTimeTips;
    this.vGameLine = vGameLine;
    this.vInfoMoneyLine = vInfoMoneyLine;
    this.webView = webView;
  }

  /**
   * Implemented by the subclass: it stores the model, marks it dirty and requests a rebind, rather
   * than writing the views at once.
   */
  public abstract void setViewModel(@Nullable MatchInfoDataViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a non-null model.
   */
  @Nullable
  public MatchInfoDataViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static HomeActivityMatchinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit binding component; every other overload in
   * this file ends up at one of the two inflateInternal calls or at the base bind.
   */
  @NonNull
  @Deprecated
  public static HomeActivityMatchinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityMatchinfoBinding>inflateInternal(inflater, R.layout.home_activity_matchinfo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static HomeActivityMatchinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMatchinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which is the parentless case of inflateInternal.
    return ViewDataBinding.<HomeActivityMatchinfoBinding>inflateInternal(inflater, R.layout.home_activity_matchinfo, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one, using the default binding
   * component.
   */
  @NonNull
  public static HomeActivityMatchinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityMatchinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by the home_activity_matchinfo layout id, so the view
    // passed in should be the root of a tree inflated from that layout for the cast to hold.
    return (HomeActivityMatchinfoBinding)bind(component, view, R.layout.home_activity_matchinfo);
  }
}
