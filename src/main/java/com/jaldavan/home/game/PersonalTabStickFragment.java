/*
 * Hosts a pull-to-refresh screen with a sized image banner above a tab strip and pager that hold
 * one TeamGameFragment. On first visibility it sizes the banner, wires the app bar listener and
 * pager, then shows loading and asks BannerViewModel for banner data, which comes back through
 * onDataLoadFinish. A pull refresh waits two seconds, then refreshes both the selected tab's list
 * and the banner. The app bar offset switches pull refresh on only when fully expanded and fades
 * the banner area as it collapses.
 */
package com.jaldavan.home.game;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.common.utils.DensityUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.NetBannerProvider;
import com.jaldavan.home.adapter.TabFragmentPageAdapter;
import com.jaldavan.home.banner.BannerDataViewModel;
import com.jaldavan.home.banner.BannerViewModel;
import com.jaldavan.home.banner.IBannerView;
import com.jaldavan.home.databinding.HomeFragmentTabScollBinding;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Arrays;

public class PersonalTabStickFragment extends MvvmLazyFragment<HomeFragmentTabScollBinding, BannerViewModel> implements IBannerView,AppBarLayout.OnOffsetChangedListener {
    private TabFragmentPageAdapter pageAdapter;
    /**
     * Filled once in initViewPage; every entry is cast to TeamGameFragment by the refresh handler,
     * so only that type may be added.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Starting value no real offset matches, since AppBarLayout reports 0 or negative offsets, so
     * the first callback always updates state.
     */
    private int scrollOffset = 4444;
    /**
     * Index of the selected tab, kept by the tab listener and used to pick which fragment a pull
     * refresh reloads.
     */
    int curTab = 0;
    private String[] tables = {"和平精英"};
    private ArrayList<String> stringList = new ArrayList<>();

    public static PersonalTabStickFragment newInstance() {
        return new PersonalTabStickFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_tab_scoll;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Height is (screen width minus two 11dp margins) divided by 2.5555556; for example width
        // 1080 px at density 3 gives padding 66, and 1014 / 2.5555556 ≈ 396.8, truncated to 396
        // px.
        int padding = DensityUtils.dp2px(getContext(),11)*2;
        int setHeight = (int) ((ScreenUtils.getScreenWidth()-padding)/2.5555556f);
        ViewGroup.LayoutParams layoutParams = viewDataBinding.bvTop.getLayoutParams();
        layoutParams.height = setHeight;
        viewDataBinding.bvTop.setLayoutParams(layoutParams);
        viewDataBinding.scrollCollapsingToolbarLayout.setEnabled(false);
        viewDataBinding.scrollAppbar.addOnOffsetChangedListener(this);
        initViewPage();
        // The loading and content states are bound to the banner, so showContent in
        // onDataLoadFinish ends this loading state.
        setLoadSir(viewDataBinding.bvTop);
        showLoading();
        viewModel.initModel();
    }

    @Override
    protected void onRetryBtnClick() {

    }


    private void initViewPage() {
        fragments.add(TeamGameFragment.newInstance("0","0"));
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Runs after two seconds; finishRefresh is called even when there is no fragment to
            // refresh, so the header never stays spinning.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragments!=null&&fragments.size()>0) {
                        ((TeamGameFragment) fragments.get(curTab)).refresh();
                        viewModel.tryToRefresh();}
                    viewDataBinding.refreshLayout.finishRefresh();
                }
            }, 2000);
        });
        stringList.addAll(Arrays.asList(tables));
        // Tab titles come from stringList while pages come from fragments, so both lists must stay
        // the same length and order.
        pageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,stringList);
        viewDataBinding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        // setupWithViewPager builds tabs from the adapter, so the adapter and its data must be set
        // first.
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.scrollViewpager);
        viewDataBinding.scrollViewpager.setCurrentItem(0);
        viewDataBinding.tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                curTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }



    @Override
    protected BannerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(BannerViewModel.class);
    }

    @Override
    public void timeReceiver() {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Skips repeated offsets so the alpha and refresh-enabled state are only touched on
        // change.
        if (verticalOffset != scrollOffset) {
            scrollOffset = verticalOffset;
            viewDataBinding.refreshLayout.setEnabled(verticalOffset==0);
            float scrollRange = appBarLayout.getTotalScrollRange();
            // Alpha falls linearly with the collapsed fraction; an offset of -200 with a scroll
            // range of 400 gives 1 - 0.5 = 0.5.
            float alpha =1 -  (Math.abs(verticalOffset)/scrollRange)*1;
            viewDataBinding.scrollImageBannerLayout.setAlpha(alpha);
        }
    }

    @Override
    public void onDataLoadFinish(ArrayList<BannerDataViewModel> dataList) {
        // A null list leaves the loading state from onFragmentFirstVisible in place.
        if (dataList!=null) {
            ArrayList<String> imgList = new ArrayList<String>();

            for (int i = 0,size = dataList.size();i<size;i++) {
                BannerDataViewModel model = dataList.get(i);
                imgList.add(model.imgUrl);
            }
            BannerViewPager vp = viewDataBinding.bvTop;
            vp.setHolderCreator(()->new NetBannerProvider());
            vp.setInterval(5000);
            vp.setIndicatorVisibility(View.GONE);
            vp.setIndicatorView(viewDataBinding.indicatorView);
            vp.setIndicatorStyle(4);
            vp.setIndicatorSlideMode(2);
            vp.setIndicatorSliderColor(ContextCompat.getColor(getContext(),R.color.main_text_type1), ContextCompat.getColor(getContext(),R.color.common_color_base_blue));
            vp.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.main_dp_15));
            vp.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.main_dp_3));
            // Link type "2" opens the match info route with linkUrl as the match id; any other
            // type opens the web route, unless linkUrl is empty. The analytics event is recorded
            // only when a route was opened, since double clicks and empty links return first.
            vp.setOnPageClickListener((position) -> {
                if (DoubleClickUtils.isDoubleClick()){return;}
                if (dataList.get(position).linkType.equals("2")) {
                    ARouter.getInstance().build("/game/matchinfo").withString("matchId",dataList.get(position).linkUrl).navigation();
                }else {
                    if (StringUtils.isNullString(dataList.get(position).linkUrl)){
                        return;
                    }else {
                        ARouter.getInstance().build("/main/Web").withString("url",  dataList.get(position).linkUrl).navigation();
                    }
                }
                MobclickAgent.onEvent(getContext(),"banner");
            });
            // create runs after every setter so the banner starts with the holder, interval and
            // indicator settings applied.
            vp.create(imgList);
            showContent();
        }
    }
}
