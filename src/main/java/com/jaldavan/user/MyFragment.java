/*
 * Renders the signed-in user's "My" tab (profile, coin, ticket and match counts) and opens the
 * account, award, ticket, match-list, settings and support screens from it. Click listeners are
 * wired once, in initView, on first visibility. onResume, timeReceiver and a sticky "my_data"
 * EventBus message each call getUserData when the user is logged in. getUserData fills the
 * binding, caches the profile in MMKV, stores userDataInfo for the game-account click and the chat
 * launch, and sets GlobalData.showThirdAppEntrance, which onResume reads on its next run.
 * onDestroy stops the pulse animation and the pending request.
 */
package com.jaldavan.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DeviceIdUtil;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.user.databinding.UserFragmentViewBinding;
import com.jaldavan.user.set.SettingActivity;
import com.jaldavan.user.ui.BindAccountTabActivity;
import com.jaldavan.user.ui.CoinToAddActivity;
import com.jaldavan.user.ui.EditUserInfoActivity;
import com.jaldavan.user.ui.MyAwardActivity;
import com.jaldavan.user.ui.NotificationActivity;
import com.jaldavan.user.ui.TicketsActivity;
import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules can obtain the fragment by path
 * instead of by class.
 */
@Route(path = "/user/My")
public class MyFragment extends MvvmLazyFragment<UserFragmentViewBinding, IMvvmBaseViewModel> {
    /**
     * Holds the latest profile request so onDestroy can cancel it; each getUserData call
     * overwrites it, so only the most recent request is cancelled.
     */
    private Disposable disposable;
    /**
     * Last non-null profile response; stays null until the first successful fetch, and the
     * game-account click and toMeiQiaChat check it before use.
     */
    UserDataViewModel userDataInfo;
    /**
     * Rebuilt on every onResume that shows the third-app entrance; onDestroy cancels only the
     * instance held here at that time.
     */
    ScaleAnimation animation_suofang;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_view;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    /**
     * Listeners are set here rather than in onResume, so they are assigned once per view instead
     * of on every resume.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initView();
    }

    /**
     * No view model is used; getUserData writes the response straight into the binding.
     */
    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Login state is checked on each resume because it may have changed while another screen was
     * in front; the logged-in or logged-out panel is swapped to match.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginUtils.isIfLogin(getContext(), false)) {
            viewDataBinding.lyLoginDataContent.setVisibility(View.VISIBLE);
            viewDataBinding.lyLogoutDataContent.setVisibility(View.GONE);
            getUserData();
        } else {
            viewDataBinding.lyLoginDataContent.setVisibility(View.GONE);
            viewDataBinding.lyLogoutDataContent.setVisibility(View.VISIBLE);
        }
        // showThirdAppEntrance is set by an earlier getUserData response, not by the request
        // started above, so a change from that response only shows on a later resume.
        if (GlobalData.showThirdAppEntrance == 0) {
            viewDataBinding.llAvTuijian.setVisibility(View.GONE);
        } else {//显示第三方活动
            // Scales from 1.0 to 1.02 about the view's centre (pivots 0.5, 0.5 of itself); with
            // REVERSE and INFINITE it grows for 900 ms, shrinks for 900 ms, and keeps pulsing.
            animation_suofang = new ScaleAnimation(1.0f, 1.02f, 1.0f, 1.02f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation_suofang.setDuration(900);//设置动画持续时间
            animation_suofang.setRepeatCount(Animation.INFINITE);
            //动画的重复次数
            animation_suofang.setRepeatMode(ScaleAnimation.REVERSE);
            viewDataBinding.ivAvTuijian.startAnimation(animation_suofang);
            viewDataBinding.llAvTuijian.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Being sticky, the last posted event of this type is also delivered when the subscriber
     * registers; MAIN is required because both branches touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadMyUser(MessageValueEvenbus evenbus) {
        if (evenbus.message.equals("my_data") && LoginUtils.isIfLogin(getContext(), false)) {
            getUserData();
        }
        // The guide is shown only for the "main_tab" message whose value is "2" and only while
        // this fragment is visible.
        if (evenbus.message.equals("main_tab") && evenbus.value.equals("2") && isVisible()) {
            showGuideView();
        }

    }

    /**
     * Most handlers follow one pattern: drop rapid repeat taps through DoubleClickUtils, then
     * require login by calling isIfLogin with true, where the status checks elsewhere pass false.
     * The settings icon and the recommendation icon skip the login check.
     */
    private void initView() {
        viewDataBinding.tvLoginBt.setOnClickListener(v -> {
            // The result is ignored; the call is made only for what isIfLogin does when its second
            // argument is true.
            LoginUtils.isIfLogin(getContext(), true);
        });
        viewDataBinding.ivHeadImg.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            startActivity(new Intent(getContext(), EditUserInfoActivity.class));
        });
        viewDataBinding.tvName.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            startActivity(new Intent(getContext(), EditUserInfoActivity.class));
        });
        viewDataBinding.ivSetting.setOnClickListener(v-> {
            if (DoubleClickUtils.isDoubleClick()) { return; }
            startActivity(new Intent(getContext(),SettingActivity.class));
        });

        viewDataBinding.userNotifyRly.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            startActivity(new Intent(getContext(), NotificationActivity.class));
        });
        viewDataBinding.rlyGameAccount.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            // Until a profile has loaded, a logged-in tap on this row does nothing.
            if (userDataInfo != null) {
                startActivity(new Intent(getContext(), BindAccountTabActivity.class));
                MobclickAgent.onEvent(getContext(), "game_account_enter_in");
            }

        });
        viewDataBinding.rlyMyAccount.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            startActivity(new Intent(getContext(), MyAwardActivity.class));
            MobclickAgent.onEvent(getContext(), "match_my_award");
        });
        viewDataBinding.rlyTicket.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            startActivity(new Intent(getContext(), TicketsActivity.class));
            MobclickAgent.onEvent(getContext(), "ticket_enter");
        });
        viewDataBinding.lyWaitMatchList.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            // Both match-list rows open the same route; cur_tab 0 here and 1 in the history
            // handler pick the starting tab.
            ARouter.getInstance().build("/game/matchinfo_list").withInt("cur_tab", 0).navigation();
            MobclickAgent.onEvent(getContext(), "match_list_wait");
        });
        viewDataBinding.lyHistoryMatchList.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            ARouter.getInstance().build("/game/matchinfo_list").withInt("cur_tab", 1).navigation();
            MobclickAgent.onEvent(getContext(), "match_list_record");
        });
        viewDataBinding.ivAddCoin.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            startActivity(new Intent(getContext(), CoinToAddActivity.class));
        });
        viewDataBinding.rlyKefu.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (!LoginUtils.isIfLogin(getContext(), true)) {
                return;
            }
            toMeiQiaChat(getContext());
        });

        viewDataBinding.ivAvTuijian.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Opens the third-app route without a login check, unlike the account entries above.
            ARouter.getInstance().build("/user/third_app").navigation();
        });
    }

    /**
     * Refresh hook from the base fragment; it fetches only while logged in, so a logged-out screen
     * stays untouched.
     */
    @Override
    public void timeReceiver() {
        if (LoginUtils.isIfLogin(getContext(), false)) {
            getUserData();
        }
    }
    /**
     * Shows the loading state, posts the profile query with the header interceptor, and caches
     * under the class's simple name; both callbacks restore the content view before anything else.
     */
    void getUserData() {
        showLoading();
        disposable = EasyHttp.post("/user/queryUserBaseInfo")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .execute(new SimpleCallBack<UserDataViewModel>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(UserDataViewModel response) {
                        showContent();
                        if (response != null) {
                            // Stored globally for the next onResume, which decides from it whether
                            // to show the pulsing third-app entry.
                            GlobalData.showThirdAppEntrance = response.showThirdAppEntrance;
                            userDataInfo = response;
                            // The profile is also written to MMKV under "userInfo", so other
                            // screens can read it without a new request.
                            MmkvHelper.getInstance().putObject("userInfo", userDataInfo);
                            viewDataBinding.tvName.setText(response.userName);
                            viewDataBinding.tvId.setText("ID：" + response.userId);
                            CommonBindingAdapters.loadCircleImage(viewDataBinding.ivHeadImg, response.userImg);
                            // Counts of 10000 or more are shown in units of ten thousand,
                            // truncated to one decimal: 123456 becomes 12.3456, then "12.3"; 19999
                            // becomes "1.9". RoundingMode.DOWN truncates, and BigDecimal.valueOf
                            // keeps the double's decimal form for that step.
                            if (response.coinNum >= 10000) {
                                double nums = response.coinNum / 10000.0;
                                BigDecimal b = BigDecimal.valueOf(nums);
                                String numstr = b.setScale(1, RoundingMode.DOWN).toString();
                                viewDataBinding.tvCoinNum.setText(numstr + "万");

                            } else {
                                viewDataBinding.tvCoinNum.setText(response.coinNum + "");
                            }
                            viewDataBinding.tvTicketNum.setText(response.ticketNum);
                            viewDataBinding.tvTotalBonus.setText(response.totalBonus + "");
                            viewDataBinding.tvWaitingNum.setText(response.waitingNum);
                            viewDataBinding.tvTotalMatchNum.setText(response.totalMatchNum);
                            // The full text is displayed, but a tap copies the separate kfwxh
                            // field, so the two fields can differ.
                            if (!TextUtils.isEmpty(response.kfwxhfull)) {
                                viewDataBinding.tvKefu.setVisibility(View.VISIBLE);
                                viewDataBinding.tvKefu.setText(response.kfwxhfull);
                                // A new listener replaces the old one on each refresh, so a tap
                                // always copies the latest response's value.
                                viewDataBinding.tvKefu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DToastX.copyToReady(MyFragment.this.getContext(), response.kfwxh);
                                    }
                                });
                            } else {
                                viewDataBinding.tvKefu.setVisibility(View.GONE);
                            }
                            // Only "1" selects the first icon; any other value, including null,
                            // selects the second.
                            if ("1".equals(response.userSex)) {
                                viewDataBinding.ivSex.setBackgroundResource(R.mipmap.sex_nan_icon);
                            } else {
                                viewDataBinding.ivSex.setBackgroundResource(R.mipmap.sex_nv_icon);
                            }

                            // The gift hint appears only when isGetNoviceGift is exactly "0"; null
                            // and other values clear it.
                            if (response.isGetNoviceGift != null && response.isGetNoviceGift.equals("0")) {
                                viewDataBinding.tvAccountBind.setText("首次绑定游戏账号赠送新手赛门票*1");
                            } else {
                                viewDataBinding.tvAccountBind.setText("");
                            }
                            // The red dot tracks hasNewMessage on every refresh, so it disappears
                            // once the server stops reporting "1".
                            if (response.hasNewMessage != null && response.hasNewMessage.equals("1")) {
                                viewDataBinding.userNotifyRedDot.setVisibility(View.VISIBLE);
                            } else {
                                viewDataBinding.userNotifyRedDot.setVisibility(View.GONE);
                            }
                            // Broadcasts the waiting count under "match_times" for other
                            // subscribers after every successful, non-null response.
                            EventBus.getDefault().post(MessageValueEvenbus.getInstance("match_times", response.waitingNum));
                        }
                    }
                });
    }

    /**
     * Builds the support-chat intent and starts it with the given context.
     */
    private void toMeiQiaChat(Context context) {
        Intent intent = null;
        Map<String, String> clientInfo = new HashMap<>();
        if (LoginUtils.isIfLogin(context, false) && userDataInfo != null) {
            clientInfo.put("name", userDataInfo.userName);
            clientInfo.put("customerId", userDataInfo.userId);
            clientInfo.put("avatar", userDataInfo.userImg);
            // For logged-in users the client info is pushed to MQManager before the intent is
            // built.
            MQManager.getInstance(context).updateClientInfo(clientInfo, null);
            // Logged-in users are identified to the chat by userId, with their profile name and
            // avatar. Guests, and users whose profile has not loaded, get a name built from a
            // prefix and the device id.
            intent = new MQIntentBuilder(context).setClientInfo(clientInfo).setCustomizedId(userDataInfo.userId).build();
        } else {
            clientInfo.put("name", "游客" + DeviceIdUtil.getDeviceId(context));
            intent = new MQIntentBuilder(context).setClientInfo(clientInfo).build();
        }
        context.startActivity(intent);
    }

    /**
     * Shows the one-page guide that highlights the game-account row. It returns early when logged
     * out, and also when no userId is stored, because the "000000" default then comes back.
     */
    void showGuideView() {
        if (!LoginUtils.isIfLogin(getContextActivity(), false)) return;
        String userId = MmkvHelper.getInstance().getMmkv().decodeString("userId", "000000");
        if (userId.equals("000000")) return;
        // The label includes the userId, so each user gets a separately keyed guide. The same row
        // is highlighted twice, with one layout placed above it and one below, over a translucent
        // dark background.
        NewbieGuide.with(this)
                .setLabel("my_fragment_" + userId)
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLight(viewDataBinding.rlyGameAccount, new RelativeGuide(R.layout.main_layer_my, Gravity.TOP))
                                .addHighLight(viewDataBinding.rlyGameAccount, new RelativeGuide(R.layout.main_layer_konwn, Gravity.BOTTOM)).setBackgroundColor(Color.parseColor("#cc000000"))
                ).anchor(getActivity().getWindow().getDecorView())
                .show();
    }

    /**
     * Cancels the pulse animation and the pending profile request so neither outlives the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animation_suofang != null) {
            animation_suofang.cancel();
        }
        EasyHttp.cancelSubscription(disposable);
    }
}
