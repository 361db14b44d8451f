/*
 * Lists the user's ticket records in a RecyclerView with pull-to-refresh and pull-up load-more,
 * driven by TicketsRecordViewModel. As a NotificationView it receives results through
 * onDataLoadFinish, onLoadMoreFailure and onLoadMoreEmpty. Each of these ends the matching header
 * or footer animation of the refresh layout. initView wires the list and its listeners, shows the
 * loading state, then initialises the model and loads data. The first page therefore comes back
 * through the same callbacks as later pages.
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
import com.jaldavan.user.ui.notification.NotificationView;
import com.jaldavan.user.ui.tickets.TicketsRecordAdapter;
import com.jaldavan.user.ui.tickets.TicketsRecordViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;

public class TicketsRecordActivity extends MvvmBaseActivity<UserActivityListBinding, TicketsRecordViewModel> implements NotificationView {
    LinearLayoutManager linearLayoutManager;
    TicketsRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)     //状态栏颜色
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)//开启此方法，开启页面黑白主题自适应
                .init();
        initView();
    }

    void initView() {
        viewDataBinding.tvBarTitle.setText("门票记录");
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        linearLayoutManager = new LinearLayoutManager(this);
        viewDataBinding.rvNotifyView.setHasFixedSize(true);
        viewDataBinding.rvNotifyView.setLayoutManager(linearLayoutManager);
        adapter = new TicketsRecordAdapter();
        viewDataBinding.rvNotifyView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(EasyHttp.getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(EasyHttp.getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryToRefresh());
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadMore());
        // Hands the refresh layout to the base activity as the area whose state showLoading and
        // showContent switch.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // initModel comes before loadData so the model exists when loading starts.
        viewModel.initModel();
        viewModel.loadData();
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected TicketsRecordViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // a configuration change.
        return ViewModelProviders.of(this).get(TicketsRecordViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> data, boolean isRefresh) {
        // A refresh replaces the list and ends the header animation. A load-more appends to the
        // list and ends the footer animation. Both paths call showContent to replace the loading
        // state.
        if (isRefresh) {
            adapter.setNewData(data);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(data);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        // Passing false ends the load-more as failed and leaves the items already shown in place.
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        // Puts the footer in its no-more-data state so further load-more requests stop.
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
