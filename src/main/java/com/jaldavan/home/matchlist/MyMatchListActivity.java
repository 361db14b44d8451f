/*
 * Screen at route "/game/matchinfo_list" that shows two MatchListFragment tabs in a ViewPager,
 * with statuses "0" and "1" and titles taken from tables. onCreate injects cur_tab after
 * super.onCreate, styles the system bars, builds the tabs when cur_tab is not negative, and then
 * posts a "match_times" event. Each tab selection after setup is logged as an analytics event
 * named after the tab position.
 */
package com.jaldavan.home.matchlist;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.TabFragmentPageAdapter;
import com.jaldavan.home.databinding.HomeActivityMatchlistBinding;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/game/matchinfo_list")
public class MyMatchListActivity extends MvvmBaseActivity<HomeActivityMatchlistBinding, IMvvmBaseViewModel> {

    /**
     * Filled by ARouter injection from the "cur_tab" extra and 0 when absent; it picks the tab
     * shown first.
     */
    int cur_tab;

    private TabFragmentPageAdapter pageAdapter;
    private String[] tables={"等待开始","比赛记录"};
    private ArrayList<String> stringList = new ArrayList<>();
    List<Fragment> fragments  = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_matchlist;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);

        super.onCreate(savedInstanceState);
        // Must run before cur_tab is checked below, since injection is what sets it.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // A negative cur_tab leaves the tabs and pager unset, but the event below is still posted.
        if(cur_tab>-1){
            initView();
        }
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("match_times",""));
    }

    private void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        // The list order must match the order of tables, because the tab at each index takes its
        // title from the same index.
        fragments.add(MatchListFragment.newInstance("0"));//--等待开始
        fragments.add(MatchListFragment.newInstance("1"));//--比赛记录
        stringList.addAll(Arrays.asList(tables));
        // Only the visible fragment is resumed, so each lazy fragment loads its list when its tab
        // is first shown.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        viewDataBinding.vpMatchListContent.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        viewDataBinding.tabLayoutCommon.setupWithViewPager(viewDataBinding.vpMatchListContent);
        // Called after setData and setupWithViewPager so the index exists; cur_tab 1 opens "比赛记录".
        viewDataBinding.vpMatchListContent.setCurrentItem(cur_tab);

        viewDataBinding.tabLayoutCommon.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Selecting the second tab records "match_list_wait_1". The listener is added
                // after setCurrentItem, so the initial selection is not recorded.
                MobclickAgent.onEvent(EasyHttp.getContext(), "match_list_wait_"+tab.getPosition());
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
    protected IMvvmBaseViewModel getViewModel() {
        // This screen uses no view model of its own.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
