/*
 * Shows the clan's second notification list. It uses the same layout and TeamNotifyAdapter as the
 * application list, but is backed by TeamNotifyBViewModel and wires no row buttons. On first
 * visibility it reads clanId and gameType from its arguments, sets up the list and refresh layout,
 * and asks the view model to create its model and load. Pull-to-refresh and load-more go to the
 * view model, and results come back through the TeamGameView methods.
 */
package com.jaldavan.home.team.notify;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentListTeamBinding;
import com.jaldavan.home.game.TeamGameView;
import com.jaldavan.home.team.adapter.TeamNotifyAdapter;
import com.jaldavan.main.utils.DToastX;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

public class TeamNotifyBListFragment extends MvvmLazyFragment<HomeFragmentListTeamBinding, TeamNotifyBViewModel> implements TeamGameView {

    TeamNotifyAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    public String gameType = "0";
    public String clanId="0";
    public static TeamNotifyBListFragment newInstance(String gameType, String clanId) {
        TeamNotifyBListFragment fragment = new TeamNotifyBListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("clanId", clanId);
        bundle.putString("gameType", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Missing arguments keep the "0" defaults; a key that is absent from the bundle yields null.
     */
    private void initData() {
        if (getArguments() != null) {
            clanId= getArguments().getString("clanId");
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
    protected void onFragmentFirstVisible() {
        // initData must run before initView, because initView hands gameType and clanId to
        // loadData.
        super.onFragmentFirstVisible();
        this.initData();
        this.initView();
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        viewDataBinding.rvTeamView.setHasFixedSize(true);
        viewDataBinding.rvTeamView.setLayoutManager(linearLayoutManager);
        adapter = new TeamNotifyAdapter();
        viewDataBinding.rvTeamView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.tryToRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // initModel has to come before loadData and before any refresh or load-more callback can
        // fire.
        viewModel.initModel();
        viewModel.loadData(gameType,clanId);
    }

    @Override
    public void showFailure(String error) {
        // A failed refresh toasts the error, clears the loading state and stops the header as
        // failed, keeping any rows already shown.
        DToastX.showX(getContextActivity(), error);
        showContent();
        viewDataBinding.refreshLayout.finishRefresh(false);
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    @Override
    public void onLoadMoreFailure(String error) {
        // Ends the footer as failed so the user can pull again.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> data, boolean refresh) {
        // A refresh replaces the rows. Fewer than 10 rows, such as 4, means there is no further
        // page, so load-more closes immediately. Later pages are appended.
        if (refresh) {//如果是下拉刷新
            adapter.setNewData(data);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
            if (data.size() < 10){
                viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            adapter.addData(data);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    protected TeamNotifyBViewModel getViewModel() {
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        return ViewModelProviders.of(this).get(TeamNotifyBViewModel.class);
    }
}
