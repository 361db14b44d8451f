/*
 * Shows a paged list of cash records titled "明细", loaded by CashRecordViewModel. A pull down calls
 * tryToRefresh, a pull up calls loadMore, and initModel starts the first load after the loading
 * state is shown. Results come back through the NotificationView callbacks. A refresh replaces the
 * adapter's rows and any other load appends them, and each then ends its own refresh or footer
 * animation. The failure and no-more-data callbacks only settle the footer.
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
import com.jaldavan.user.ui.cash.CashRecordViewModel;
import com.jaldavan.user.ui.notification.NotificationView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;

/**
 * 描述：提现记录
 */
public class CashRecordListActivity extends MvvmBaseActivity<UserActivityListBinding, CashRecordViewModel> implements NotificationView {
    /**
     * Set once in initView and used only as the list's layout manager.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * Receives every page of rows from onDataLoadFinish.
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
        viewDataBinding.tvBarTitle.setText("明细");
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        linearLayoutManager = new LinearLayoutManager(this);
        // Lets the RecyclerView skip re-measuring itself when rows change.
        viewDataBinding.rvNotifyView.setHasFixedSize(true);
        viewDataBinding.rvNotifyView.setLayoutManager(linearLayoutManager);
        adapter = new CashRecordAdapter();
        viewDataBinding.rvNotifyView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(EasyHttp.getContext()));
        // Load-more stays enabled until onLoadMoreEmpty marks the end of the data.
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
    protected CashRecordViewModel getViewModel() {
        // The provider keys the ViewModel to this activity, so the same instance survives
        // configuration changes.
        return ViewModelProviders.of(this).get(CashRecordViewModel.class);
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> dataList, boolean isRefresh) {
        // A refresh result replaces all rows; any other result is appended as the next page.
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
        // The message is not shown; the footer reports a failed load, and pulling up again
        // retries.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // The footer shows that there is no more data, and further pull-ups stop calling loadMore.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

}
