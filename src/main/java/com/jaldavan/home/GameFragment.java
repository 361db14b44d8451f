/*
 * Hosts a two-page tab pager of personal and team fragments and runs a daily sign-in flow on top
 * of it. onFragmentFirstVisible does the one-time setup: it fills the pager, wires the click
 * handlers and, when logged in, starts a silent sign-state query. The query callbacks store the
 * server result in daySignData, push it into signDialog and switch the entry views through
 * initSignRili. onResume and the EventBus messages "logout", "login" and "hotApp" refresh those
 * same views later. signDialog must exist before any query or sign-up callback runs, so every
 * caller creates it first.
 */
package com.jaldavan.home;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.adapter.TabFragmentPageAdapter;
import com.jaldavan.home.databinding.HomeFragmentGameBinding;
import com.jaldavan.home.game.PersonalTabStickFragment;
import com.jaldavan.home.game.TeamTabStickFragment;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.calendar.DaySignData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.DaySignDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/game/Game")
public class GameFragment extends MvvmLazyFragment<HomeFragmentGameBinding, IMvvmBaseViewModel> {
    /**
     * Built once in onFragmentFirstVisible; it receives stringList as its page titles.
     */
    private TabFragmentPageAdapter pageAdapter;
    /**
     * Copied into stringList, so title i labels fragments entry i.
     */
    private String[] tables = {"个人赛", "战队赛"};
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Index 0 holds the personal fragment and index 1 the team fragment, matching the title order.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_game;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model is supplied, so all network work here goes through EasyHttp directly.
        return null;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the view updates below while the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        // The third-app entry shows for any nonzero GlobalData.showThirdAppEntrance, the same rule
        // the "hotApp" event applies.
        viewDataBinding.ivCuoBox.setVisibility(GlobalData.showThirdAppEntrance != 0 ? View.VISIBLE : View.GONE);
        // A non-empty "token" in MMKV is treated as logged in. daySignData stays null until the
        // first successful query, so before then nothing is reapplied.
        if (!StringUtils.isNullString(MmkvHelper.getInstance().getMmkv().decodeString("token"))) {
            if (daySignData != null) {
                initSignRili(daySignData.signFlag);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRetryBtnClick() {
    }

    /**
     * Sticky delivery means the latest posted message is also handed over when this fragment
     * registers, and MAIN keeps the view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(MessageValueEvenbus messageValueEvenbus) {
        if (messageValueEvenbus.message.equals("logout")) {
            // "0" puts the entry views back into the not-yet-signed state.
            initSignRili("0");
        } else if (messageValueEvenbus.message.equals("login")) {
            if (LoginUtils.isIfLogin(getContext(), false)) {
                // A fresh dialog is created before the query, because the success callback writes
                // into signDialog.
                signDialog = DaySignDialog.newInstance(getContext());
                signDialog.initSignDataView();
                getDaySignData();
            }
        } else if (messageValueEvenbus.message.equals("hotApp")) {
            viewDataBinding.ivCuoBox.setVisibility(GlobalData.showThirdAppEntrance != 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void timeReceiver() {

    }

    /**
     * Fetches the sign state and updates daySignData, the dialog contents and the entry views
     * without showing the dialog. Both queries and toSignUp use the cache key "GameFragment".
     */
    void getDaySignData() {
        EasyHttp.post("/user/queryUserSignature")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .execute(new SimpleCallBack<DaySignData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        // Only the animation is stopped here; daySignData keeps its previous
                        // value.
                        if (signDialog != null) {
                            signDialog.toStopAnimation();
                        }
                    }

                    @Override
                    public void onSuccess(DaySignData signDayModel) {
                        // A null result leaves daySignData and the views unchanged.
                        if (signDayModel != null) {
                            daySignData = signDayModel;
                            signDialog.setSignData(daySignData);
                            signDialog.toDataShowView();
                            initSignRili(daySignData.signFlag);
                        }
                    }
                });
    }

    /**
     * Only "1" counts as signed: it hides rlyDialogContent and sets open_hou_icon. Any other
     * value, such as "0", shows the prompt and open_qian_icon. signed must not be null, since
     * equals is called on it.
     */
    private void initSignRili(String signed) {
        if (signed.equals("1")) {
            viewDataBinding.rlyDialogContent.setVisibility(View.GONE);
            viewDataBinding.ivSignRili.setBackgroundResource(R.mipmap.open_hou_icon);
        } else {
            viewDataBinding.rlyDialogContent.setVisibility(View.VISIBLE);
            viewDataBinding.ivSignRili.setBackgroundResource(R.mipmap.open_qian_icon);
        }
    }

    /**
     * Sends the same request as getDaySignData, then also shows the dialog inside clContentView
     * with the fresh data.
     */
    void getDaySignDataToShow() {
        EasyHttp.post("/user/queryUserSignature")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .execute(new SimpleCallBack<DaySignData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        if (signDialog != null) {
                            signDialog.toStopAnimation();
                        }
                    }

                    @Override
                    public void onSuccess(DaySignData signDayModel) {
                        if (signDayModel != null) {
                            daySignData = signDayModel;
                            signDialog.setSignData(daySignData);
                            signDialog.toDataShowView();
                            initSignRili(daySignData.signFlag);
                            if (daySignData != null && signDialog != null) {
                                signDialog.showDialog(viewDataBinding.clContentView, new DaySignDialog.OnSignClickListener() {
                                    @Override
                                    public void onSignClick() {
                                        // Sign-up runs only after the open animation finishes,
                                        // because it is passed as the completion callback.
                                        signDialog.toOpenAnimation(() -> {
                                            toSignUp();
                                        });
                                    }

                                    @Override
                                    public void dismissListener() {
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Posts the sign-up. On success it patches the local copy instead of querying again.
     */
    void toSignUp() {
        EasyHttp.post("/user/signUp")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContext(), e);
                        if (signDialog != null) {
                            signDialog.toStopAnimation();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // For example, a streak of 4 becomes 5 and the flag becomes "1", so the
                        // dialog and entry views at once show the signed state.
                        daySignData.signFlag = "1";
                        daySignData.continueSignNum++;
                        signDialog.setSignData(daySignData);
                        signDialog.toDataShowView();
                        initSignRili("1");
                        MobclickAgent.onEvent(getContext(), "sign_calder_sign");
                    }
                });
    }

    /**
     * Last successful query result, or null until a query succeeds.
     */
    DaySignData daySignData;
    /**
     * Replaced on each "login" event, on first visibility when logged in, and on each logged-out
     * click of the entry.
     */
    DaySignDialog signDialog;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // The order here fixes the tab order; it must stay in step with tables.
        fragments.add(PersonalTabStickFragment.newInstance());
        fragments.add(TeamTabStickFragment.newInstance());
        stringList.addAll(Arrays.asList(tables));
        // With this behavior only the visible page's fragment is resumed; the others stop at
        // started.
        pageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        viewDataBinding.vpHomeContent.setAdapter(pageAdapter);
        // setData calls notifyDataSetChanged, so the pager picks up both pages after the adapter
        // is attached.
        pageAdapter.setData(fragments);
        // The tab labels come from the adapter's getPageTitle, that is, from stringList.
        viewDataBinding.tabLayoutCommon.setupWithViewPager(viewDataBinding.vpHomeContent);//将tabLayout与viewPager绑定
        viewDataBinding.vpHomeContent.setCurrentItem(0);

        if (LoginUtils.isIfLogin(getContextActivity(), false)) {
            signDialog = DaySignDialog.newInstance(getContext());
            signDialog.initSignDataView();
            getDaySignData();
        } else {
            initSignRili("0");
        }

        viewDataBinding.ivCuoBox.setOnClickListener(v -> {
            // Rapid repeat taps are dropped before navigation.
            if (DoubleClickUtils.isDoubleClick()) return;
            ARouter.getInstance()
                    .build("/user/third_app")
                    .navigation();
        });
        // Both the prompt and the icon lead to the same handler.
        viewDataBinding.rlyDialogContent.setOnClickListener(v -> {
            singRiliClick();
        });

        viewDataBinding.ivSignRili.setOnClickListener(v -> {
            singRiliClick();
        });
    }


    /**
     * With a token, it fetches the sign state and shows the dialog. Without one, it shows the
     * dialog with no data, and the sign button first asks for login through isIfLoginDialog. If
     * that returns true, it animates and signs up; otherwise it dismisses the dialog.
     */
    private void singRiliClick() {
        if (DoubleClickUtils.isDoubleClick()) return;
        if (!StringUtils.isNullString(MmkvHelper.getInstance().getMmkv().decodeString("token"))) {
            getDaySignDataToShow();
        } else {
            signDialog = DaySignDialog.newInstance(getContext());
            signDialog.initSignDataView();
            signDialog.showDialog(viewDataBinding.clContentView, new DaySignDialog.OnSignClickListener() {
                @Override
                public void onSignClick() {
                    if (LoginUtils.isIfLoginDialog(getContextActivity(), viewDataBinding.clContentView, true)) {
                        signDialog.toOpenAnimation(() -> {
                            toSignUp();
                        });
                    } else {
                        signDialog.dismissDialog();
                    }
                }

                @Override
                public void dismissListener() {
                }
            });
        }
        // The analytics event is logged on every tap that passes the double-click guard, in both
        // branches.
        MobclickAgent.onEvent(getContext(), "sign_calder_bt");
    }
}
