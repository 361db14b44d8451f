/*
 * Shows one game type's team: a header with the team's name, logo, id and member count, above a
 * paged member list, or an empty view with join and create actions when there is no team or no
 * login. Setup is lazy: on first visibility it reads the game type, builds the list and header,
 * and, if logged in, posts /clan/queryClanInfo. A successful, non-null header reply resets the
 * view model and starts the member load, whose pages come back through onDataLoadFinish,
 * onLoadMoreEmpty and onLoadMoreFailure. teamHeadData keeps the last header and supplies the
 * clanId for notify, exit and member removal.
 */
package com.jaldavan.home.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentListTeamBinding;
import com.jaldavan.home.databinding.HomeViewHeaderTeamMemberBinding;
import com.jaldavan.home.databinding.HomeViewTeamNodataBinding;
import com.jaldavan.home.game.TeamGameView;
import com.jaldavan.home.team.adapter.TeamMemberAdapter;
import com.jaldavan.home.team.notify.TeamNotifyActivity;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.ClanCardData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DialogUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.views.ApplyDialog;
import com.jaldavan.main.views.ApplySuccessDialog;
import com.hss01248.photoouter.PhotoUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameTeamMemberFragment extends MvvmLazyFragment<HomeFragmentListTeamBinding, TeamMemberViewModel> implements TeamGameView {
    /**
     * Game type sent with the header, join and list requests and appended to analytics event
     * names; stays "0" until initData reads the fragment arguments.
     */
    public String gameType = "0";
    LinearLayoutManager linearLayoutManager;
    TeamMemberAdapter adapter;
    /**
     * Binding of the most recent empty view; each showEmpty call inflates a new one and replaces
     * it here.
     */
    HomeViewTeamNodataBinding nodatabinding;
    /**
     * Header binding, created once in getHeaderView and filled in by each successful getHeadData.
     */
    HomeViewHeaderTeamMemberBinding binding;
    ApplyDialog applyDialog;
    /**
     * Set only by a successful, non-null header load; the delete, notify and exit handlers read
     * its clanId.
     */
    TeamHeadData teamHeadData;

    /**
     * Puts the game type in the arguments bundle so initData can read it back when the fragment is
     * first shown.
     */
    public static GameTeamMemberFragment newInstance(String gameType) {
        GameTeamMemberFragment fragment = new GameTeamMemberFragment();
        Bundle args = new Bundle();
        args.putString("gameType", gameType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        if (getArguments() != null) {
            gameType = getArguments().getString("gameType");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_list_team;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected TeamMemberViewModel getViewModel() {
        return ViewModelProviders.of(this).get(TeamMemberViewModel.class);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initData();
        initView();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        applyDialog = ApplyDialog.newInstance(getContext());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // The list gets a linear layout, a header view, a pull-to-refresh header and a load-more
        // footer; refresh reloads the whole header, and load-more asks the view model for the next
        // page.
        viewDataBinding.rvTeamView.setHasFixedSize(true);
        viewDataBinding.rvTeamView.setLayoutManager(linearLayoutManager);
        adapter = new TeamMemberAdapter();
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        // The header is inflated here, before the login check below, because getHeadData writes
        // into binding.
        adapter.addHeaderView(getHeaderView());
        viewDataBinding.rvTeamView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getHeadData(binding, true);
        });
        setLoadSir(viewDataBinding.refreshLayout);
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (viewModel != null)
                viewModel.loadMore();
        });
        // A logged-in user gets the header loaded, which in turn loads members; anyone else goes
        // straight to the empty view.
        if (LoginUtils.isIfLogin(getContext(), false))
            getHeadData(binding, false);
        else showEmpty();
        //设置删除item子控件点击
        adapter.addChildClickViewIds(R.id.btnDelete);
        // The delete button in a row opens a confirmation for that member; position is the index
        // into the adapter's data and is later used to remove the row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberItemData member = (MemberItemData) adapter.getData().get(position);
            showRemoveMemberDialog(teamHeadData.clanId, member.userId, position);
        });
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> list, boolean isRefresh) {
        // A refresh replaces the whole list and ends the refresh animation; any other delivery is
        // appended as a further page.
        if (isRefresh) {
            adapter.setNewData(list);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
            // 10 matches TeamMemberModel's page size "10": a first page of, say, 7 members means
            // there is nothing more, so the footer shows no more data.
            if (list.size() < 10)
                viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter.addData(list);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * Sticky, so an event posted before this subscriber registers is still delivered on the main
     * thread; team changes, login and logout all reload the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGameTeam(MessageValueEvenbus event) {
        if (event.message.equals("game_team") || event.message.equals("logout")
                || event.message.equals("login")) {
            getHeadData(binding, true);
        }
    }

    /**
     * 列表头部
     */
    private View getHeaderView() {
        // Inflated against rvTeamView without attaching, so it takes the list's layout params
        // while the adapter adds it as the header.
        binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.home_view_header_team_member,
                viewDataBinding.rvTeamView, false);
        return binding.getRoot();
    }

    /**
     * 列表无数据View
     */
    private View getEmptyView() {
        // Each call inflates a fresh view, which is why showEmpty rebinds both buttons every time.
        nodatabinding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.home_view_team_nodata,
                viewDataBinding.rvTeamView, false);
        return nodatabinding.getRoot();
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMoreFailure(String errorMessage) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showEmpty() {
        // Clears the rows, installs the empty view and sets the adapter again so it is shown, then
        // ends the refresh and marks no more data so pull-up does not page.
        showContent();
        adapter.setNewData(null);
        adapter.setEmptyView(getEmptyView());
        viewDataBinding.rvTeamView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewDataBinding.refreshLayout.finishRefresh(true);
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        // Joining needs login; the apply dialog's confirm passes the entered clanId and message to
        // applyTeam, and each step logs an event such as "add_team_0_dialog_sure" when gameType is
        // "0".
        nodatabinding.tvAdd.setOnClickListener(view -> {
            if (!LoginUtils.isIfLogin(getContext(), true))
                return;
            applyDialog.showDialog(getContextActivity(), viewDataBinding.lyListContent,
                    "", "", "", () -> {
                        MobclickAgent.onEvent(getContext(), "add_team_" + gameType + "_dialog_cancel");
                    }, (clanId, applyMessage) -> {
                        applyTeam(clanId, applyMessage);
                        MobclickAgent.onEvent(getContext(), "add_team_" + gameType + "_dialog_sure");
                    });
            MobclickAgent.onEvent(getContext(), "add_team_" + gameType);
        });
        nodatabinding.tvCreate.setOnClickListener(view -> {
            if (!LoginUtils.isIfLogin(getContext(), true))
                return;
            getTeamCard();
        });
    }

    //查询战队卡
    public void getTeamCard() {
        // Asks how many team-creation cards the user holds: more than zero opens
        // CreateTeamActivity with the game type; otherwise a dialog whose confirm routes to
        // "/user/ticket_buy" with ticketType "100".
        EasyHttp.post("/user/queryUserClanCard")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .execute(new SimpleCallBack<ClanCardData>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showX(getContext(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(ClanCardData response) {
                        if (response.cardNum > 0)
                            startActivity(new Intent(getContext(), CreateTeamActivity.class)
                                    .putExtra("gameType", gameType));
                        else
                            DialogUtils.showDialog(getActivity(),
                                    viewDataBinding.lyListContent, "提示",
                                    "战队创建卡不足，是否立即前往兑换", "取消", "确定",
                                    () -> {
                                    }, () -> {
                                        ARouter.getInstance().build("/user/ticket_buy")
                                                .withString("ticketType", "100")
                                                .navigation();
                                    });
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result also goes to PhotoUtil, after the superclass.
        PhotoUtil.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    void getHeadData(HomeViewHeaderTeamMemberBinding binding, boolean isfresh) {
        // Every request in this fragment uses the class's simple name as cache key and adds the
        // header interceptor from GlobalData.
        EasyHttp.post("/clan/queryClanInfo")
                .cacheKey(this.getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .params("gameType", gameType)
                .execute(new SimpleCallBack<TeamHeadData>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed header load shows the empty view, the same as a null reply.
                        showEmpty();
                        showContent();
                    }

                    @Override
                    public void onSuccess(TeamHeadData response) {
                        if (response != null) {
                            teamHeadData = response;
                            // showLoading stays until the member list arrives, since
                            // onDataLoadFinish calls showContent; the view model is re-initialised
                            // and then given the clan id, game type and role.
                            showLoading();
                            viewModel.initModel();
                            viewModel.loadData(response.clanId, gameType, response.myRule);
                            binding.tvTeamName.setText(response.clanName);
                            if (!StringUtils.isNullString(response.clanImg)) {
                                binding.ivTeamLog.setVisibility(View.VISIBLE);
                                CommonBindingAdapters.loadImage(binding.ivTeamLog,
                                        response.clanImg);
                            } else {
                                binding.ivTeamLog.setVisibility(View.GONE);
                            }
                            binding.tvTeamId.setText("战队ID：" + response.clanId);
                            binding.tvTeamMemberNum.setText("战队人数：" + response.clanMemberNum);
                            // Role "1" shows the notify entry, with its red dot only when
                            // hasNewMessage is "1", and hides exit; any other role shows exit and
                            // hides notify.
                            if (response.myRule.equals("1")) {
                                binding.tvExitTeam.setVisibility(View.GONE);
                                binding.userNotifyRly.setVisibility(View.VISIBLE);
                                if (response.hasNewMessage.equals("1")) {
                                    binding.userNotifyRedDot.setVisibility(View.VISIBLE);
                                } else {
                                    binding.userNotifyRedDot.setVisibility(View.GONE);
                                }
                            } else {
                                binding.tvExitTeam.setVisibility(View.VISIBLE);
                                binding.userNotifyRly.setVisibility(View.GONE);
                            }

                            // Listeners are set again on each load and ignore double clicks; the
                            // analytics event is logged whether or not the login check passes.
                            binding.userNotifyRly.setOnClickListener(view -> {
                                if (DoubleClickUtils.isDoubleClick())
                                    return;
                                if (LoginUtils.isIfLogin(getContextActivity(), true))
                                    startActivity(new Intent(getContext(), TeamNotifyActivity.class)
                                            .putExtra("clanId", teamHeadData.clanId)
                                            .putExtra("gameType", gameType));
                                MobclickAgent.onEvent(getContext(), "team_notify_" + gameType);
                            });
                            binding.tvExitTeam.setOnClickListener(view -> {
                                if (DoubleClickUtils.isDoubleClick())
                                    return;
                                if (LoginUtils.isIfLogin(getContextActivity(), true))
                                    showExitDialog(teamHeadData.clanId);
                                MobclickAgent.onEvent(getContext(), "exit_team_" + gameType);
                            });
                        } else {
                            showEmpty();
                            showContent();
                        }
                    }
                });
    }

    //退出确认弹框
    private void showExitDialog(String clanId) {
        // Confirm calls exitTeam; cancel does nothing.
        DialogUtils.showDialog(getContext(),
                viewDataBinding.lyListContent, "提示",
                "确定退出此战队？", "取消", "确定",
                () -> {
                }, () -> {
                    exitTeam(clanId);
                });
    }

    /**
     * pos is the index captured when the delete button was clicked; removeTeamMember removes that
     * row once the server accepts.
     */
    private void showRemoveMemberDialog(String clanid, String userid, int pos) {
        DialogUtils.showDialog(getContext(),
                viewDataBinding.lyListContent, "提示",
                "确定将此人从战队中移除？", "取消", "确定",
                () -> {
                }, () -> {
                    removeTeamMember(clanid, userid, pos);
                });
    }

    /**
     * Posts the clan id, message and game type; on success the apply dialog closes, the thread
     * pauses 100 ms, then the success dialog opens; on error a toast shows.
     */
    void applyTeam(String clanId, String message) {
        EasyHttp.post("/clan/applyJoin")
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("clanId", clanId)
                .params("applyMessage", message)
                .params("gameType", gameType)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(String response) {
                        applyDialog.dissmissDialog();
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ApplySuccessDialog.showDialog(getContext(), viewDataBinding.lyListContent,
                                () -> {
                                });
                    }
                });
    }

    /**
     * On success the user has no team in this view, so the fragment switches to the empty view.
     */
    void exitTeam(String clanId) {
        EasyHttp.post("/clan/quitClan")
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("clanId", clanId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(String response) {
                        DToastX.showX(getContextActivity(), "成功退出战队");
                        showEmpty();
                    }
                });
    }

    /**
     * On success the row at pos is removed locally and the list redrawn, without another request.
     */
    void removeTeamMember(String clanId, String userId, int pos) {
        EasyHttp.post("/clan/deleteMember")
                .addInterceptor(GlobalData.getHeadParam(getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("clanId", clanId)
                .params("memberUserId", userId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(String response) {
                        DToastX.showX(getContextActivity(), "移除成功");
                        adapter.remove(pos);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void timeReceiver() {

    }
}
