/*
 * Shows one page of the user's match records for the status string passed to newInstance, loading
 * lazily the first time the fragment becomes visible. onFragmentFirstVisible reads the status from
 * the arguments, then initView builds the list and refresh layout, creates the view model's model
 * and requests the first page. MatchViewModel answers through the TeamGameView callbacks
 * (showEmpty, onDataLoadFinish, onLoadMoreEmpty, onLoadMoreFailure), which fill the adapter and
 * close the refresh or load-more indicators. Pull-down, the "game_home" event and timeReceiver all
 * reload from the first page.
 */
package com.jaldavan.home.matchlist;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentListTeamBinding;
import com.jaldavan.home.game.TeamGameView;
import com.jaldavan.home.game.adapter.ProviderTeamGameAdapter;
import com.jaldavan.main.databinding.MainLayoutEmptyBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchListFragment extends MvvmLazyFragment<HomeFragmentListTeamBinding, MatchViewModel> implements TeamGameView {

    ProviderTeamGameAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Used only when the fragment has no arguments; newInstance always stores a status under
     * "matchStatus", which initData copies here.
     */
    public String matchStatus = "0";

    /**
     * The status goes into the arguments bundle rather than a field so the system can restore it
     * when it recreates the fragment.
     */
    public static MatchListFragment newInstance(String matchStatus) {
        MatchListFragment fragment = new MatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchStatus", matchStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        if (getArguments() != null) {
            matchStatus = getArguments().getString("matchStatus");
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_list_team;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initData must run first, because initView ends by calling loadData with matchStatus.
        initData();
        initView();
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        viewDataBinding.rvTeamView.setHasFixedSize(true);
        viewDataBinding.rvTeamView.setLayoutManager(linearLayoutManager);
        adapter = new ProviderTeamGameAdapter();
        viewDataBinding.rvTeamView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        // Pull-down asks the model for a fresh first page; load-more below asks for the next page.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.tryToRefresh();
        });
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadMore();
        });
        setLoadSir(viewDataBinding.refreshLayout);
        // The loading state stays until a callback calls showContent, showEmpty or showFailure.
        showLoading();
        // initModel has to precede loadData, which writes matchStatus onto the model that
        // initModel creates.
        viewModel.initModel();
        viewModel.loadData(matchStatus);
    }

    /**
     * Sticky, so a "game_home" message posted before this fragment registered is still delivered
     * on registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGameHomeMy(MessageValueEvenbus messageValueEvenbus) {
        if (messageValueEvenbus.message.equals("game_home")) {
            if(viewModel != null){
                viewModel.tryToRefresh();
            }
        }
    }

    @Override
    public void timeReceiver() {
        if (viewModel != null) {
            viewModel.tryToRefresh();
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private View getEmptyView(){
        MainLayoutEmptyBinding layoutEmptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_layout_empty, viewDataBinding.rvTeamView, false);
        return layoutEmptyBinding.getRoot();
    }

    /**
     * Runs when a refresh returns an empty list: clears the rows, sets the empty layout and
     * reattaches the adapter so the empty view is shown.
     */
    @Override
    public void showEmpty() {
        showContent();
        viewDataBinding.refreshLayout.finishRefresh(true);
        adapter.setNewData(null);
        adapter.setEmptyView(getEmptyView());
        viewDataBinding.rvTeamView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreFailure(String message) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isRefresh) {
        if (isRefresh) {
            adapter.setNewData(data);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
            // The model requests pages of 10, so a first page with fewer rows means nothing more
            // to load; for example, 7 rows switch the footer to its no-more-data state.
            if(data.size()<10){
                viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A later page is appended after the rows already shown instead of replacing them.
            adapter.addData(data);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    protected MatchViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MatchViewModel.class);
    }

    /**
     * Stops any nested scroll in progress, then jumps straight to the first row.
     */
    public void changeToTop(){
        viewDataBinding.rvTeamView.stopNestedScroll();
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.scrollToPosition(0);
    }
}
