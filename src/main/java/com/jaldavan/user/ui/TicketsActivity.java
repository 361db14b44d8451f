/*
 * Shows a two-tab pager of ticket lists and opens the ticket record screen from the bar's right
 * button. Each tab is a TicketsFragment built for index 0 or 1, and each gets the ticketType
 * extra. onCreate scales the screen to a 375 width, runs ARouter injection so ticketType is set,
 * styles the system bars, then builds the tabs. A ticketType of "100" opens on the second tab, and
 * any other non-empty value opens on the first. Each tab selection is reported as an analytics
 * event keyed by the tab's position.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.TabFragmentPageAdapter;
import com.jaldavan.user.databinding.UserActivityCardTabBinding;
import com.jaldavan.user.ui.tickets.TicketsFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/user/ticket_buy")
public class TicketsActivity extends MvvmBaseActivity<UserActivityCardTabBinding, IMvvmBaseViewModel> {

    /**
     * Tab titles in pager order. The adapter takes titles and fragments separately, so this must
     * stay in step with the two fragments added in initView.
     */
    private String[] tables = {"参赛门票", "创建卡"};
    private ArrayList<String> stringList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPageAdapter pageAdapter;
    // Filled in from the "ticketType" intent extra by the ARouter injector
    String ticketType;

    @Override
    protected int getBindingVariable() {
        // Returns 0 while getViewModel returns null, so no view model variable goes into the
        // binding.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_card_tab;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the scaling is already in place when the base activity's
        // own setup runs.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // Must run before initView, because it fills ticketType, which both fragments and the
        // starting tab read.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)     //状态栏颜色
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)//开启此方法，开启页面黑白主题自适应
                .init();
        initView();
    }

    @Override
    public void timeReceiver() {

    }

    private void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        fragments.add(TicketsFragment.newInstance(0, ticketType));//参赛门票
        fragments.add(TicketsFragment.newInstance(1, ticketType));//创建卡
        stringList.addAll(Arrays.asList(tables));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and
        // off-screen pages stay started. The adapter receives the titles here and the fragments a
        // step later through setData.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        viewDataBinding.vpMatchListContent.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        viewDataBinding.tabLayoutCommon.setupWithViewPager(viewDataBinding.vpMatchListContent);
        // For example, "100" selects index 1, "5" selects index 0, and null or empty leaves the
        // pager on its default page.
        if (!TextUtils.isEmpty(ticketType))
            viewDataBinding.vpMatchListContent.setCurrentItem(ticketType.equals("100") ? 1 : 0);
        viewDataBinding.tabLayoutCommon.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The event id is the prefix plus the position, so selecting the second tab sends
                // "match_list_wait_1".
                MobclickAgent.onEvent(EasyHttp.getContext(), "match_list_wait_" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        viewDataBinding.rlyBarRight.setOnClickListener(v -> {
            // Quick repeated taps are ignored so the record screen is not opened twice.
            if (DoubleClickUtils.isDoubleClick())
                return;
            startActivity(new Intent(EasyHttp.getContext(), TicketsRecordActivity.class));
        });
    }
}
