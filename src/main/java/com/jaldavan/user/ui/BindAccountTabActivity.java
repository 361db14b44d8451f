/*
 * Shows two tabs of GameAccountFragment pages, the fragments built with 0 and 1 and titled from
 * tables in the same order. The route "/user/account" can carry an accountType extra. ARouter
 * injects it in onCreate, and initView then uses it to pick the starting page. Each tab selection
 * is reported to analytics with the tab position in the event name.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.TabFragmentPageAdapter;
import com.jaldavan.user.databinding.UserActivityAccountTabBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：游戏账号
 */
@Route(path = "/user/account")
public class BindAccountTabActivity extends MvvmBaseActivity<UserActivityAccountTabBinding, IMvvmBaseViewModel> {
    private TabFragmentPageAdapter pageAdapter;
    /**
     * Titles map to pages by index, so this order must match the fragments added in initView.
     */
    private String[] tables = {"和平精英QQ区", "和平精英微信区"};
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Left package-private so the generated ARouter injector can assign it directly.
     */
    String accountType;

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_account_tab;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        // ARouter注入，读取跳转传入的参数
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true).autoDarkModeEnable(true).init();
        initView();
    }

    private void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });

        // Index 0 pairs with the first title and index 1 with the second.
        fragments.add(GameAccountFragment.newInstance(0));
        fragments.add(GameAccountFragment.newInstance(1));

        stringList.addAll(Arrays.asList(tables));
        // With this behaviour only the visible fragment is moved to the resumed state; the others
        // stop at started.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        viewDataBinding.vpMatchListContent.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        viewDataBinding.tabLayoutCommon.setupWithViewPager(viewDataBinding.vpMatchListContent);
        // "0" opens page 1 (the second title) and any other non-empty value opens page 0. A null
        // or empty value keeps the pager's default first page.
        if (!TextUtils.isEmpty(accountType)) {
            viewDataBinding.vpMatchListContent.setCurrentItem(accountType.equals("0") ? 1:0);
        }
        viewDataBinding.tabLayoutCommon.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The event name carries the position, e.g. "match_list_wait_1" when the second
                // tab is selected.
                MobclickAgent.onEvent(EasyHttp.getContext(), "match_list_wait_" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void timeReceiver() {
    }
}
