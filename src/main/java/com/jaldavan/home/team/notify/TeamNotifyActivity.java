/*
 * Hosts two tabbed lists for one clan, join applications and leave messages, plus a button to
 * dismiss the clan. onCreate sets screen scaling and bar colors, then builds the pages only when
 * the launching intent carries a clanId. Both fragments get the same clanId and a gameType that
 * stays "0". Dismissing needs confirmation and posts to /clan/dismissClan; on success it
 * broadcasts game_team and closes the screen.
 */
package com.jaldavan.home.team.notify;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.TabFragmentPageAdapter;
import com.jaldavan.home.databinding.HomeActivityMatchlistBinding;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamNotifyActivity extends MvvmBaseActivity<HomeActivityMatchlistBinding, IMvvmBaseViewModel> {
    private TabFragmentPageAdapter pageAdapter;
    /**
     * Tab titles, in the same order as the fragments added in initView.
     */
    private String[] tables = {"入队申请", "退队消息"};
    private ArrayList<String> stringList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private String clanId="0";
    private String gameType="0";
    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_matchlist;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model backs this screen; the work is done in the fragments and in diMissTeam.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).fitsSystemWindows(true).autoDarkModeEnable(true).init();
        // Without a clanId, no pages, back handler or dismiss button are set up.
        if (getIntent().getStringExtra("clanId")!=null){
            clanId=getIntent().getStringExtra("clanId");
            this.initView();
        }

    }

    private void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });

        // Fragment order must match tables: index 0 is TeamNotifyAListFragment and index 1 is
        // TeamNotifyBListFragment.
        fragments.add(TeamNotifyAListFragment.newInstance(gameType,clanId));
        fragments.add(TeamNotifyBListFragment.newInstance(gameType,clanId));

        stringList.addAll(Arrays.asList(tables));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, which suits
        // fragments that set themselves up when first visible.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        viewDataBinding.vpMatchListContent.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        // The button is made visible only here, so it appears only once a clanId was given.
        viewDataBinding.tvDismissTeam.setVisibility(View.VISIBLE);
        viewDataBinding.tabLayoutCommon.setupWithViewPager(viewDataBinding.vpMatchListContent);
        viewDataBinding.vpMatchListContent.setCurrentItem(0);
        viewDataBinding.tvDismissTeam.setOnClickListener(view -> {
            // Cancel does nothing; only the confirm callback dismisses the clan.
            DialogUtils.showDialog(getContextActivity(), viewDataBinding.clContentView, "提示", "解散战队后，所有原战队成员将成为无战队状态，您确定要解散战队吗？", "取消", "确定", () -> {

            }, () -> {
                diMissTeam();
            });
        });
    }

    void diMissTeam(){
        PostRequest request=  EasyHttp.post("/clan/dismissClan")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContextActivity()))
                .params("clanId", clanId);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The server's message is shown in a dialog that only needs acknowledging, and the
                // screen stays open.
                DialogUtils.showOnlyOkDialog(getContextActivity(), viewDataBinding.clContentView,"提示", e.getMessage(), "知道了",()->{});
            }

            @Override
            public void onSuccess(String data) {
                // Other screens subscribed on EventBus receive game_team before this activity
                // closes.
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("game_team","game_team"));
                finish();
            }
        });
    }
}
