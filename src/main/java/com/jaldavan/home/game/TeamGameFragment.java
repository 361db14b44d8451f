/*
 * Shows a paged list of matches for one isGroup and gameType pair, both read from the fragment
 * arguments. On first visibility it sets up the list and load-more footer, then asks
 * TeamGameViewModel to load page data, which returns through onDataLoadFinish, showEmpty,
 * showFailure and the load-more callbacks. Pull refresh is off here; refresh is driven from
 * outside through refresh, timeReceiver or the event bus handler. After a refresh that returns
 * rows, a logged-in user on the default filter pair may be shown a guide overlay on the first row.
 */
package com.jaldavan.home.game;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeFragmentListTeamBinding;
import com.jaldavan.home.game.adapter.ProviderTeamGameAdapter;
import com.jaldavan.main.databinding.MainLayoutEmptyBinding;
import com.jaldavan.main.utils.LoginUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamGameFragment extends MvvmLazyFragment<HomeFragmentListTeamBinding, TeamGameViewModel> implements TeamGameView {

    ProviderTeamGameAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Default "0" stays when the fragment has no arguments; the values are copied from arguments
     * only in initData.
     */
    public String isGroup  = "0";
    public String gameType  = "0";

    public static TeamGameFragment newInstance(String isGroup,String gameType) {
        TeamGameFragment fragment = new TeamGameFragment();
        Bundle args = new Bundle();
        args.putString("isGroup", isGroup);
        args.putString("gameType", gameType);
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        if (getArguments() != null) {
            isGroup  = getArguments().getString("isGroup");
            gameType  = getArguments().getString("gameType");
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
        super.onFragmentFirstVisible();
        initData();
        initView();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGameHome(MessageValueEvenbus model) {
        if (model.message.equals("game_home")) {
            if (viewModel != null) {
                viewModel.tryToRefresh();
            }
        }else if (model.message.equals("login")){
            if (viewModel != null) {
                viewModel.tryToRefresh();
            }
        }
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        viewDataBinding.rvTeamView.setHasFixedSize(true);
        viewDataBinding.rvTeamView.setLayoutManager(linearLayoutManager);
        adapter = new ProviderTeamGameAdapter();
        viewDataBinding.rvTeamView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull refresh is disabled in this list, so the empty refresh listener never runs; only
        // load more is driven by the footer.
        viewDataBinding.refreshLayout.setEnableRefresh(false);
        viewDataBinding.refreshLayout.setOnRefreshListener((refreshLayout) -> {

        });
        //上拉加载更多
        viewDataBinding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            viewModel.loadMore();
        });
        setLoadSir(viewDataBinding.refreshLayout);
        showLoading();
        // initModel must run before loadData, which writes the filter values onto the model that
        // initModel creates.
        viewModel.initModel();
        viewModel.loadData(isGroup,gameType);

    }

    @Override
    public void timeReceiver() {
        if (viewModel != null) {
            viewModel.tryToRefresh();
        }
    }

    public void refresh() {
        // Clears the no-more-data state that a short page or empty load-more set, so load more
        // works again after the reload.
        viewDataBinding.refreshLayout.setNoMoreData(false);
        viewModel.tryToRefresh();
    }

    /**
     * 加载更多失败
     */
    @Override
    public void onLoadMoreFailure(String message) {
        viewDataBinding.refreshLayout.finishLoadMore(false);
    }

    private View getEmptyView(String emptyMessage) {
        // Inflated without attaching to the list; the list only supplies the layout parameters.
        MainLayoutEmptyBinding emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_layout_empty, viewDataBinding.rvTeamView, false);
        View view = emptyBinding.getRoot();
        // With a null or empty message the layout's own text is kept.
        if (!TextUtils.isEmpty(emptyMessage)) {
            TextView tv_empty = view.findViewById(R.id.tv_empty);
            tv_empty.setText(emptyMessage);
            }
        // Grouped lists ("1") show a different empty image.
        if (isGroup.equals("1")){
            ImageView iv_empty = view.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.mipmap.match_more_null_tips);
        }
        return view;
    }

    @Override
    public void showEmpty() {
        showContent();
        // Clearing the data before setting the empty view makes the adapter show the empty view
        // instead of stale rows.
        adapter.setNewData(null);
        adapter.setEmptyView(getEmptyView(null));
        viewDataBinding.rvTeamView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailure(String message) {
        showContent();
        adapter.setNewData(null);
        if (TextUtils.isEmpty(message)) {
            adapter.setEmptyView(getEmptyView("something is wrong."));
        } else {
            adapter.setEmptyView(getEmptyView(message));
        }
        viewDataBinding.rvTeamView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDataLoadFinish(ArrayList<BaseCustomViewModel> list, boolean isRefresh) {
        if(isRefresh) {
            adapter.setNewData(list);
            showContent();
            viewDataBinding.refreshLayout.finishRefresh(true);
            // Fewer than 10 rows is taken as the last page, matching the page size of 10 the model
            // sends; a refresh of exactly 10 rows leaves load more enabled.
            if (list.size()<10){
                viewDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (list.size()>0){
                if (!LoginUtils.isIfLogin(getContextActivity(),false)){
                    return;
                }else {
                    // "000000" is the fallback when no user id is stored, so that value means
                    // there is no user to key the guide to.
                    String userId = MmkvHelper.getInstance().getMmkv().decodeString("userId", "000000");
                    if (userId.equals("000000")){
                        return;
                    }
                    if (isGroup.equals("0")&&gameType.equals("0")) {
                        // Posted to the list so the first row has been laid out before it is used
                        // as the highlight target.
                        viewDataBinding.rvTeamView.post(new Runnable() {
                            @Override
                            public void run() {
                                NewbieGuide.with(TeamGameFragment.this)
                                        .setLabel("grid_view_guide_" + userId)
                                        .addGuidePage(GuidePage.newInstance()
                                                .addHighLight(viewDataBinding.rvTeamView.getChildAt(0), new RelativeGuide(R.layout.main_layer_match_list, Gravity.TOP))
                                                .addHighLight(viewDataBinding.rvTeamView.getChildAt(0), new RelativeGuide(R.layout.main_layer_konwn, Gravity.BOTTOM))
                                                .setBackgroundColor(Color.parseColor("#cc000000"))
                                        )
                                        .anchor(getActivity().getWindow().getDecorView())
                                        .show();
                            }
                        });
                    }
                }
            }
        }else {
            // Load-more pages are appended; only refresh results replace the list.
            adapter.addData(list);
            showContent();
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    protected TeamGameViewModel getViewModel() {
        return ViewModelProviders.of(this).get(TeamGameViewModel.class);
    }

    public void changeToTop() {
        // Stops any nested scroll first so it does not carry on after the jump; scrollToPosition
        // moves at once without animating.
        viewDataBinding.rvTeamView.stopNestedScroll();
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.scrollToPosition(0);
    }
}
