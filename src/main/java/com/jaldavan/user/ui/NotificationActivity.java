/*
 * Shows the user's notifications in a list that supports pull-to-refresh and load-more.
 * NotificationViewModel does the loading and reports back through the NotificationView callbacks.
 * Each finished load also posts an "enroll" event and asks the server to mark messages as read,
 * then posts "my_data" whether that request succeeds or fails. Closing the screen returns to the
 * main screen through ARouter unless the top task's top activity already matches "MainActivity".
 */
package com.jaldavan.user.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityListBinding;
import com.jaldavan.user.ui.notification.NotificationView;
import com.jaldavan.user.ui.notification.NotificationViewModel;
import com.jaldavan.user.ui.notification.adapter.NotificationAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationActivity extends MvvmBaseActivity<UserActivityListBinding, NotificationViewModel>
        implements NotificationView {

    private NotificationAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_list;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.jaldavan.common.adapter.ScreenAutoAdapter.match(this, 375);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
                navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).
                fitsSystemWindows(true).autoDarkModeEnable(true).init();
        initView();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    /**
     * Every close, including the back button in the title bar, runs startMain after the normal
     * finish.
     */
    @Override
    public void finish() {
        super.finish();
        startMain();
    }

    private void startMain() {
        if (isForeground(this, "MainActivity")) {
            return;
        }
        ARouter.getInstance().build("/main/Main").navigation();
    }

    /**
     * Looks only at the most recent task (getRunningTasks(1)) and does a substring match on the
     * short class name of its top activity. For example, ".MainActivity" contains "MainActivity"
     * and returns true. A null context or an empty name returns false.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getShortClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order matters: the load-state wrapper is attached to refreshLayout before showLoading,
     * and the view model is set up before the first loadData.
     */
    void initView() {
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        linearLayoutManager = new LinearLayoutManager(this);
        viewDataBinding.rvNotifyView.setHasFixedSize(true);
        viewDataBinding.rvNotifyView.setLayoutManager(linearLayoutManager);
        adapter = new NotificationAdapter();
        viewDataBinding.rvNotifyView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(com.zhouyou.http.EasyHttp.getContext()));
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(com.zhouyou.http.EasyHttp.getContext()));
        // A pull replaces the list and load-more appends to it, because onDataLoadFinish tells
        // them apart with isRefresh.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.tryToRefresh();
        });

        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            viewModel.loadMore();
        });

        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        viewModel.initModel();
        viewModel.loadData();
    }


    @Override
    protected NotificationViewModel getViewModel() {
        return ViewModelProviders.of(this).get(NotificationViewModel.class);
    }

    /**
     * setReadMessage runs on every successful load, first page and later pages alike. Both
     * branches call showContent, so the loading view set in initView is cleared here.
     */
    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> list, boolean isRefresh) {
        setReadMessage();
        if (isRefresh) {
            adapter.setNewData(list);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
        } else {
            adapter.addData(list);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * "enroll" is posted at once. "my_data" is posted only after the server replies, on both
     * success and error, so listeners hear of it either way.
     */
    void setReadMessage() {
        EventBus.getDefault().post(MessageValueEvenbus.getInstance("enroll", "enroll"));
        EasyHttp.post("/user/updateMessageStatus")
                .addInterceptor(GlobalData.getHeadParam(com.zhouyou.http.EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
                    }

                    @Override
                    public void onSuccess(String t) {
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data", "my_data"));
                    }
                });
    }
}
