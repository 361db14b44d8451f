/*
 * Shows a collapsing header with an image banner above a tab strip, a pager of child list pages
 * and pull-to-refresh around them. On first visibility it sizes the banner, wires the app bar
 * listener and the pager, shows a loading state and starts the view model; onDataLoadFinish then
 * fills the banner and shows the content. onOffsetChanged ties the header's scroll position to the
 * banner's fade and to whether pull-to-refresh is allowed. curTab is set by tab selection and
 * picks which child page a refresh reloads.
 */
package com.jaldavan.home.game;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamTabStickFragment extends MvvmLazyFragment<HomeFragmentTabScollBinding, BannerViewModel> implements
        IBannerView,
        AppBarLayout.OnOffsetChangedListener {

    private TabFragmentPageAdapter pageAdapter;
    /**
     * Child pages shown by the pager; the refresh handler casts the entry at curTab to
     * TeamGameFragment, so every entry must be of that type.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Last vertical offset handled by onOffsetChanged. AppBarLayout reports offsets of zero or
     * below, so this positive start value lets the first callback pass the change check, even at
     * offset 0.
     */
    private int scrollOffset = 4444;

    /**
     * Index of the selected tab, kept by the tab listener and read by the refresh handler.
     */
    int curTab = 0;
    /**
     * Tab titles, copied into stringList for the page adapter.
     */
    private String[] tables = {"和平精英", "王者荣耀"};
    private ArrayList<String> stringList = new ArrayList<>();

    public static TeamTabStickFragment newInstance() {
        return new TeamTabStickFragment();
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
        // Banner height follows the screen width less 11dp on each side. On a 1080px-wide screen
        // at density 3 the padding is 66px, so the height is (1080 - 66) / 2.5555556, truncated to
        // 396px.
        int padding = DensityUtils.dp2px(getContext(), 11) * 2;
        int hei = (int) ((ScreenUtils.getScreenWidth() - padding) / 2.5555556f);
        ViewGroup.LayoutParams layoutParams = viewDataBinding.bvTop.getLayoutParams();
        layoutParams.height = hei;
        viewDataBinding.bvTop.setLayoutParams(layoutParams);
        viewDataBinding.scrollCollapsingToolbarLayout.setEnabled(false);
        viewDataBinding.scrollAppbar.addOnOffsetChangedListener(this);
        initViewPager();
        // The loading state is placed over the banner view; showContent in onDataLoadFinish
        // replaces it.
        setLoadSir(viewDataBinding.bvTop);
        showLoading();
        // Called last, so the views that the banner data callback uses are already sized and
        // configured.
        viewModel.initModel();
    }


    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Builds the single child page, the refresh behaviour, the pager with its tab strip, and a
     * posted pass that shrinks each tab to its text width.
     */
    private void initViewPager() {
        fragments.add(TeamGameFragment.newInstance("1", "0"));

        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // A pull waits 2000 ms, reloads the child page at curTab, then closes the refresh header;
        // finishRefresh runs even when the list is empty, so the header does not stay open.
        viewDataBinding.refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragments != null && fragments.size() > 0) {
                        ((TeamGameFragment) fragments.get(curTab)).refresh();
                    }
                    viewDataBinding.refreshLayout.finishRefresh();
                }
            }, 2000);
        });


        stringList.addAll(Arrays.asList(tables));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible child page reaches the
        // resumed state; stringList is filled just above because it is handed in here.
        pageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        viewDataBinding.scrollViewpager.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.scrollViewpager);
        viewDataBinding.scrollViewpager.setCurrentItem(0);
        viewDataBinding.tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                curTab = tab.getPosition();
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }
        });


        // The cast requires the tab strip to sit inside a LinearLayout; its left margin becomes
        // 10dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewDataBinding.tabLayout.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dip2px(viewDataBinding.tabLayout.getContext(), 10);
        viewDataBinding.tabLayout.setLayoutParams(layoutParams);

        // Posted so it runs after the tab strip has been laid out, when the tab views exist and
        // usually have a width.
        viewDataBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout llTab = (LinearLayout) viewDataBinding.tabLayout.getChildAt(0);
                    int padding = DensityUtils.dip2px(viewDataBinding.tabLayout.getContext(), 5);
                    // Each tab loses its own padding and takes its text's width plus 5dp margins
                    // on both sides. Any exception, such as a tab view without a mTextView field,
                    // ends the loop and is ignored, so the remaining tabs keep their size.
                    for (int i = 0; i < llTab.getChildCount(); i++) {
                        View child = llTab.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field textViewField = child.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);
                        TextView textView = (TextView) textViewField.get(child);
                        textView.setPadding(0, 0, 0, 0);
                        child.setPadding(0, 0, 0, 0);
                        //tab宽度取文字宽度
                        int width = textView.getWidth();
                        // If the text view has no width yet, measure(0, 0) passes unspecified
                        // specs, so the measured width is the text's natural width.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                        lp.width = width;
                        lp.leftMargin = padding;
                        lp.rightMargin = padding;
                        child.setLayoutParams(lp);
                        child.invalidate();
                    }
                } catch (Exception e) {
                }
            }
        });


    }

    /**
     * Turns the loaded banner entries into a list of image URLs, styles the banner and its
     * external indicator, sets the click routing and then creates the pages; a null list leaves
     * the loading state in place.
     */
    @Override
    public void onDataLoadFinish(ArrayList<BannerDataViewModel> dataList) {
        if (dataList != null) {
            ArrayList<String> urls = new ArrayList<>();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                urls.add(dataList.get(i).imgUrl);
            }
            BannerViewPager bnTop = viewDataBinding.bvTop;
            bnTop.setHolderCreator(NetBannerProvider::new);
            // Pages advance every 5000 ms.
            bnTop.setInterval(5000);
            // The dots are drawn by the separate indicatorView set on the next line.
            bnTop.setIndicatorVisibility(View.GONE);
            bnTop.setIndicatorView(viewDataBinding.indicatorView);
            bnTop.setIndicatorStyle(4);
            bnTop.setIndicatorSlideMode(2);
            bnTop.setIndicatorSliderColor(ContextCompat.getColor(getContext(), R.color.main_text_type1), ContextCompat.getColor(getContext(), R.color.common_color_base_blue));
            bnTop.setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.main_dp_15));
            bnTop.setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.main_dp_3));
            // A double tap is dropped. Link type "2" opens the match page with linkUrl as the
            // match id; any other type opens linkUrl in the web page, unless
            // StringUtils.isNullString reports it, in which case the click ends and no analytics
            // event is sent.
            bnTop.setOnPageClickListener(pos -> {
                if (DoubleClickUtils.isDoubleClick()) return;
                if (dataList.get(pos).linkType.equals("2")) {
                    ARouter.getInstance()
                            .build("/game/matchinfo")
                            .withString("matchId", dataList.get(pos).linkUrl)
                            .navigation();
                } else {
                    if (StringUtils.isNullString(dataList.get(pos).linkUrl))
                        return;
                    ARouter.getInstance()
                            .build("/main/Web")
                            .withString("url", dataList.get(pos).linkUrl)
                            .navigation();
                }
                MobclickAgent.onEvent(getContext(), "banner");
            });
            // create comes after every setter above so the pages are built with that
            // configuration, and showContent follows once the banner holds its pages.
            bnTop.create(urls);
            showContent();
        }
    }

    @Override
    protected BannerViewModel getViewModel() {
        // Scoped to this fragment, so the view model lasts as long as the fragment does.
        return ViewModelProviders.of(this).get(BannerViewModel.class);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Skips repeated callbacks for the same offset.
        if (verticalOffset != scrollOffset) {
            scrollOffset = verticalOffset;
            //设置下拉view的可用状态
            viewDataBinding.refreshLayout.setEnabled(verticalOffset == 0);
            // Alpha falls linearly from 1 when expanded to 0 when fully collapsed: with a total
            // scroll range of 400px and an offset of -100, alpha is 1 - 100 / 400 = 0.75.
            float alpha = 1 - Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange() * 1.0f;
            //设置banner透明渐变
            viewDataBinding.scrollImageBannerLayout.setAlpha(alpha);
        }
    }

    @Override
    public void timeReceiver() {

    }
}
