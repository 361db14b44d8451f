/*
 * Lets a user pick clan members for a match and enroll them. onCreate reads the serialized match
 * info from the intent and, only if it is present, initView wires the pull-to-refresh list to
 * SelectMemberViewModel, which pages members in and calls back through the TeamGameView methods.
 * Tapping the bar's right button gathers the checked rows, checks the required team size, builds a
 * comma-separated id list and shows a confirmation dialog whose confirm action posts the
 * enrollment. On success a "match_info" event is posted on EventBus and the activity closes.
 */
package com.jaldavan.home.team.select;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeActivitySelectMemberBinding;
import com.jaldavan.home.game.TeamGameView;
import com.jaldavan.home.matchinfo.MatchInfoDataViewModel;
import com.jaldavan.home.team.MemberItemSelectData;
import com.jaldavan.home.team.adapter.TeamSelectAdapter;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 比赛报名-选择成员进行参赛
 */
public class SelectMemberActivity extends MvvmBaseActivity<HomeActivitySelectMemberBinding, SelectMemberViewModel> implements TeamGameView {

    /**
     * Static, so it is shared by all instances; initView sets it to 4 when gameType is "0" and to
     * 5 otherwise.
     */
    public static int MemberLimitNum = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_select_member;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    TeamSelectAdapter adapter;
    LinearLayoutManager linearLayoutManager;


    MatchInfoDataViewModel matchInfoData;
    List<MemberItemSelectData> itemSelectDataList = new ArrayList<MemberItemSelectData>();
    String matchId = "0";
    /**
     * Rebuilt by addMemberData before every dialog, with a comma after each id.
     */
    String matchMemberIds = "";//报名成员Id 以逗号分隔
    String gameType = "0";//游戏类型
    String districtService = "1";//游戏区服类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 以宽度为基准
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        // Without this extra none of the listeners or loading in initView are set up, and the
        // screen stays empty.
        matchInfoData = (MatchInfoDataViewModel) getIntent().getSerializableExtra("matchInfoData");
        if (matchInfoData != null) {
            matchId = matchInfoData.matchId;
            gameType = matchInfoData.gameType;
            districtService = matchInfoData.districtService;

            initView();
        }
    }

    void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener((view) -> {
            finish();
        });
        linearLayoutManager = new LinearLayoutManager(this);
        viewDataBinding.rvView.setHasFixedSize(true);
        viewDataBinding.rvView.setLayoutManager(linearLayoutManager);

        adapter = new TeamSelectAdapter();

        viewDataBinding.rvView.setAdapter(adapter);

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(EasyHttp.getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(EasyHttp.getContext()));

        // Pulling down restarts from page 0 and replaces the list; pulling up appends the next
        // page, as handled in onDataLoadFinish.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshlayout -> viewModel.tryToRefresh());

        //上拉加载更多
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> viewModel.loadMore());

        /**
         * 初始化设置
         * */
        if (gameType.equals("0")) {
            MemberLimitNum = 4;
        } else {
            MemberLimitNum = 5;
        }

        setLoadSir(viewDataBinding.refreshLayout);
        // The loading state stays until the first view model callback replaces it with content,
        // the empty page or a failure.
        showLoading();


        // initModel must come before loadData because loadData writes into the model that
        // initModel creates.
        viewModel.initModel();
        viewModel.loadData(gameType, districtService, matchId);


        viewDataBinding.tvBarRight.setOnClickListener((view) -> {
            addMemberData();
        });


    }

    void addMemberData() {
        if (adapter != null) {
            // Cleared first so repeated taps do not stack up earlier selections.
            itemSelectDataList.clear();
            for (int i = 0; i < adapter.getData().size(); i++) {
                MemberItemSelectData data = (MemberItemSelectData) adapter.getData().get(i);
                if (data.isChecked) {
                    itemSelectDataList.add(data);
                }
            }

            // Only a minimum is enforced: with gameType "0", four checked members pass and three
            // are rejected with a toast, while more than the minimum is accepted.
            if (gameType.equals("0")) {
                if (itemSelectDataList.size() < 4) {
                    DToastX.showX(getContextActivity(), "报名本场比赛需选择4名队员参赛");
                    return;
                }
            } else {
                if (itemSelectDataList.size() < 5) {
                    DToastX.showX(getContextActivity(), "报名本场比赛需选择5名队员参赛");
                    return;
                }
            }

            // Example: checked users 11, 12, 13 and 14 give "11,12,13,14," with a trailing comma.
            matchMemberIds = "";
            for (int i = 0; i < itemSelectDataList.size(); i++) {
                matchMemberIds += itemSelectDataList.get(i).userId + ",";
            }
            showBuyTicketDialog(matchInfoData.matchType);
        }
    }

    private void showBuyTicketDialog(String matchType) {
        // initMatchNames reads itemSelectDataList, so the list must be filled before this text is
        // built.
        String content = "根据平台绑定账号功能，您将使用游戏名称为" + initMatchNames() + "的游戏账号报名参加本场比赛，";
        // Match types "1" and "0" both name the ticket from ticketType; any other type uses the
        // beginner ticket wording.
        if (matchType.equals("1")) {
            content += "需要消耗1张" + matchTickeName(matchInfoData.ticketType) + "，确定报名吗？";
        } else if (matchType.equals("0")) {
            content += "需要消耗1张" + matchTickeName(matchInfoData.ticketType) + "，确定报名吗？";
        } else {
            content += "需要消耗1张新手赛门票，确定报名吗？";
        }

        // Cancel closes the dialog with no action; confirm sends the ids held in matchMemberIds.
        DialogUtils.showMatchDialog(
                this,
                viewDataBinding.lyContent,
                "提示",
                content,
                "注意：若报名账号绑定的游戏名称与实际比赛的游戏名称不一致则战队成绩无效",
                "取消",
                "确定",
                () -> {
                },
                () -> matchEnroll(matchMemberIds)
        );
    }

    /**
     * 比赛报名
     */
    void matchEnroll(String memberIds) {
        // Posts the match id and member ids; on error the message is shown and the screen stays
        // open so the user can try again.
        EasyHttp.post("/match/enroll")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("matchId", matchId)
                .params("matchMemberIds", memberIds)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {

                        //刷新比赛详情
                        DToastX.showX(getContextActivity(), "恭喜你，报名成功");
                        // Screens subscribed to "match_info" can refresh the match details; the
                        // event is posted before the activity finishes.
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("match_info", "match_info"));
                        finish();
                    }
                });
    }


    @Override
    protected SelectMemberViewModel getViewModel() {
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes.
        return ViewModelProviders
                .of(this)
                .get(SelectMemberViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> baseCustomViewModels, boolean isRefresh) {
        // A refresh replaces the adapter contents and closes the header, while a load more appends
        // and closes the footer.
        if (isRefresh) {
            adapter.setNewData(baseCustomViewModels);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(baseCustomViewModels);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String s) {
        // Passing false marks the load more as failed, so the user can pull up again.
        viewDataBinding.refreshLayout.finishLoadMore(false);

    }

    @Override
    public void onLoadMoreEmpty() {
        // Marks the footer as having no more data after an empty page.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void timeReceiver() {

    }

    String initMatchNames() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < itemSelectDataList.size(); i++) {
            MemberItemSelectData member = itemSelectDataList.get(i);
            // SelectMemberModel stamps each member with the match's districtService, so "1" picks
            // qqNick and any other value picks weChatNick.
            String name = member.districtService.equals("1") ? member.qqNick : member.weChatNick;
            // Example: names A and B give "A"、"B", each quoted and joined by the enumeration
            // comma.
            if (i != 0) {
                stringBuffer.append("、");
            }
            stringBuffer.append("\"" + name + "\"");
        }
        return stringBuffer.toString();
    }

    String matchTickeName(String ticketType) {
        /**
         * 3：个人赛初级场门票
         * 4：个人赛中级场门票
         * 5：个人赛高级场门票
         * 7：战队赛初级场门票
         * 8：战队赛中级场门票
         * 9：战队赛高级场门票
         */
        StringBuffer stringBuffer = new StringBuffer();
        if (ticketType.equals("3")) {
            stringBuffer.append("个人赛初级场门票");
        } else if (ticketType.equals("4")) {
            stringBuffer.append("个人赛中级场门票");
        } else if (ticketType.equals("5")) {
            stringBuffer.append("个人赛高级场门票");
        } else if (ticketType.equals("7")) {
            stringBuffer.append("战队赛初级场门票");
        } else if (ticketType.equals("8")) {
            stringBuffer.append("战队赛中级场门票");
        } else if (ticketType.equals("9")) {
            stringBuffer.append("战队赛高级场门票");
        }
        // An unlisted ticketType yields an empty string, so the dialog text just lacks a ticket
        // name.
        return stringBuffer.toString();
    }
}
