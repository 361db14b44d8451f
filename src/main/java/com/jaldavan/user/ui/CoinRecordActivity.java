/*
 * Shows a paged list of coin recharge and spending records titled "充值消耗记录", loaded by
 * CoinRecordViewModel and displayed with CashRecordAdapter. initModel starts the first load after
 * the loading state is shown. Refresh and load-more gestures call tryToRefresh and loadMore, and
 * the ViewModel reports back through the NotificationView callbacks. onDataLoadFinish either
 * replaces the rows or appends a page, then ends the matching animation. The failure and
 * no-more-data callbacks only settle the footer.
 */
package com.jaldavan.user.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityListBinding;
import com.jaldavan.user.ui.cash.CashRecordAdapter;
import com.jaldavan.user.ui.coin.CoinRecordViewModel;
import com.jaldavan.user.ui.notification.NotificationView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;

/**
 * 描述：金币消耗记录
 */
public class CoinRecordActivity extends MvvmBaseActivity<UserActivityListBinding, CoinRecordViewModel> implements NotificationView {
    /**
     * Assigned in initView and used only to lay out the list.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Uses the same row adapter as the cash record screen.
     */
    CashRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_list;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true).autoDarkModeEnable(true).init();
        initView();
    }

    void initView() {
        viewDataBinding.tvBarTitle.setText("充值消耗记录");
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        linearLayoutManager = new LinearLayoutManager(this);
        // Fixed size saves a re-measure of the RecyclerView on every data change.
        viewDataBinding.rvNotifyView.setHasFixedSize(true);
        viewDataBinding.rvNotifyView.setLayoutManager(linearLayoutManager);
        adapter = new CashRecordAdapter();
        viewDataBinding.rvNotifyView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(EasyHttp.getContext()));
        // Load-more stays on until onLoadMoreEmpty reports the last page.
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(EasyHttp.getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryToRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        viewModel.initModel();
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected CoinRecordViewModel getViewModel() {
        // Keyed to this activity, so the ViewModel and its paging state outlive configuration
        // changes.
        return ViewModelProviders.of(this).get(CoinRecordViewModel.class);
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        // isRefresh true replaces the list with the first page; false adds the page after the
        // existing rows.
        if (isRefresh) {
            adapter.setNewData(dataList);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(dataList);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // The failure text is ignored; only the footer state changes, and the user can pull up to
        // try again.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // After this the footer shows the end of the data and no longer triggers loadMore.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

}
