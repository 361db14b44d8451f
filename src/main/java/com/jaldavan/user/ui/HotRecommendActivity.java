/*
 * Shows recommended third-party apps grouped into modules, each module drawn as a titled or
 * untitled list inside lyAppContent. onCreate sets up screen scaling and the system bars, then
 * initView wires pull-to-refresh, shows the loading state and asks ThirdRecommendViewModel to
 * load. The list arrives through the ThirdRecommendView callback onDataLoadFinish, which rebuilds
 * every module view from scratch and ends the refresh. A sticky "download_app" EventBus message
 * also triggers a refresh.
 */
package com.jaldavan.user.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.main.views.GridSpaceItemDecoration;
import com.jaldavan.user.R;
import com.jaldavan.user.data.ThirdApp;
import com.jaldavan.user.databinding.UserActivityHotRecommendBinding;
import com.jaldavan.user.ui.thirdapp.ThirdAppAdapter0;
import com.jaldavan.user.ui.thirdapp.ThirdAppAdapter1;
import com.jaldavan.user.ui.thirdapp.ThirdAppAdapter2;
import com.jaldavan.user.ui.thirdapp.ThirdRecommendView;
import com.jaldavan.user.ui.thirdapp.ThirdRecommendViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ARouter path lets other modules open this screen by path string rather than by class.
 */
@Route(path = "/user/third_app")
public class HotRecommendActivity extends MvvmBaseActivity<UserActivityHotRecommendBinding, ThirdRecommendViewModel> implements ThirdRecommendView {

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_hot_recommend;
    }


    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen scaling is applied before super.onCreate, so it comes before any setup the base
        // class does.
        ScreenAutoAdapter.match(this, 375.0f);
        super.onCreate(savedInstanceState);
        // The status and navigation bars share one background colour, with auto dark mode and
        // fitsSystemWindows on.
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
    }

    void initView() {
        //点击返回
        viewDataBinding.rlyBarBack.setOnClickListener(v -> finish());
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(EasyHttp.getContext()));
        //设置 Footer 为 经典 样式
        viewDataBinding.refreshLayout.setEnableLoadMore(true);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(EasyHttp.getContext()));
        // Pulling down calls tryToRefresh, and the result comes back through onDataLoadFinish,
        // which ends the refresh animation.
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.tryToRefresh());
        // refreshLayout goes to setLoadSir before showLoading, so the loading state covers it
        // until onDataLoadFinish calls showContent.
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        viewModel.initModel();
    }

    /**
     * Being sticky, this can receive a "download_app" message posted before this activity
     * subscribed. The null check skips the refresh if the view model is not yet set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetData(MessageValueEvenbus messageValueEvenbus) {
        if (messageValueEvenbus.message.equals("download_app")) {
            if (viewModel != null)
                viewModel.tryToRefresh();
        }

    }

    @Override
    protected ThirdRecommendViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ThirdRecommendViewModel.class);
    }


    /**
     * 构建ui
     */
    @Override
    public void onDataLoadFinish(ArrayList<ThirdApp> thirdAppList) {
        //开始布局
        LayoutInflater inflater = getLayoutInflater();
        // Old module views are cleared first, so each refresh replaces the content instead of
        // stacking a second copy.
        viewDataBinding.lyAppContent.removeAllViews();
        View view;
        // An empty list adds nothing, but the code still falls through to showContent and ends the
        // refresh.
        if (thirdAppList.size() > 0) {
            for (int i = 0; i < thirdAppList.size(); i++) {
                // Type "0" is a three-column grid with no title. Type "1" is a titled horizontal
                // strip and type "2" a titled vertical list. The three checks compare against
                // different constants, so a module matches at most one, and any other type is
                // skipped.
                if (thirdAppList.get(i).getModuleListType().equals("0")) {
                    view = inflater.inflate(R.layout.user_layout_type0, null);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                    LinearLayout ly_title_tips = view.findViewById(R.id.ly_title_tips);
                    ly_title_tips.setVisibility(View.GONE);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new GridLayoutManager(EasyHttp.getContext(), 3));
                    // The spacing values are given in dp and converted to pixels, 5dp and 10dp,
                    // for a three-column span.
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(3,
                            DensityUtils.dip2px(EasyHttp.getContext(), 5),
                            DensityUtils.dip2px(EasyHttp.getContext(), 10)));
                    ThirdAppAdapter0 thirdAppAdapter0 = new ThirdAppAdapter0(R.layout.user_item_hot_soft_v);
                    recyclerView.setAdapter(thirdAppAdapter0);
                    thirdAppAdapter0.setNewData(thirdAppList.get(i).getThirdAppList());
                    viewDataBinding.lyAppContent.addView(view);
                }
                if (thirdAppList.get(i).getModuleListType().equals("1")) {
                    view = inflater.inflate(R.layout.user_layout_type0, null);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                    LinearLayout ly_title_tips = view.findViewById(R.id.ly_title_tips);
                    ImageView iv_type_tips = view.findViewById(R.id.iv_type_tips);
                    TextView tv_name_tips = view.findViewById(R.id.tv_name_tips);
                    ly_title_tips.setVisibility(View.VISIBLE);
                    tv_name_tips.setText(thirdAppList.get(i).getModuleName());
                    iv_type_tips.setBackgroundResource(R.mipmap.game_tips_hot);
                    // The RecyclerView's parameters are cast to RelativeLayout.LayoutParams and
                    // the side margins set to 0, so the horizontal strip runs to the edges.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.leftMargin=0;
                    layoutParams.rightMargin=0;
                    recyclerView.setLayoutParams(layoutParams);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    ThirdAppAdapter1 thirdAppAdapter1 = new ThirdAppAdapter1(R.layout.user_item_hot_app_type1);
                    recyclerView.setAdapter(thirdAppAdapter1);
                    thirdAppAdapter1.setNewData(thirdAppList.get(i).getThirdAppList());
                    viewDataBinding.lyAppContent.addView(view);
                }
                if (thirdAppList.get(i).getModuleListType().equals("2")) {
                    view = inflater.inflate(R.layout.user_layout_type0, null);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                    LinearLayout ly_title_tips = view.findViewById(R.id.ly_title_tips);
                    ImageView iv_type_tips = view.findViewById(R.id.iv_type_tips);
                    TextView tv_name_tips = view.findViewById(R.id.tv_name_tips);
                    ly_title_tips.setVisibility(View.VISIBLE);
                    tv_name_tips.setText(thirdAppList.get(i).getModuleName());
                    iv_type_tips.setBackgroundResource(R.mipmap.game_tips_tuijian);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // Nested scrolling is turned off so this vertical list scrolls with the page
                    // rather than on its own.
                    recyclerView.setNestedScrollingEnabled(false);
                    ThirdAppAdapter2 thirdAppAdapter2 = new ThirdAppAdapter2(R.layout.user_item_hot_app_type2);
                    recyclerView.setAdapter(thirdAppAdapter2);
                    thirdAppAdapter2.setNewData(thirdAppList.get(i).getThirdAppList());
                    viewDataBinding.lyAppContent.addView(view);
                }
            }
        }
        showContent();
        // Load-more is enabled, but after every load it is marked as having no more data, because
        // the whole module list arrives in one call.
        viewDataBinding.refreshLayout.finishRefresh(true);
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
