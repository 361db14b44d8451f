/*
 * Hosts the team screen's tab bar and pager, with no view model. On first visibility it fills the
 * pager from the tab titles in tables and a fragment list holding a GameTeamMemberFragment for
 * game type "0", links the tab layout to the pager and selects page 0.
 */
package com.jaldavan.home.team;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldavan.base.fragment.MvvmLazyFragment;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.TabFragmentPageAdapter;
import com.jaldavan.home.databinding.HomeFragmentTeamBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/game/Team")
public class TeamFragment extends MvvmLazyFragment<HomeFragmentTeamBinding, IMvvmBaseViewModel> {
    private TabFragmentPageAdapter pageAdapter;
    private String[] tables = {"和平精英", "王者荣耀"};
    private ArrayList<String> stringList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_team;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        fragments.add(GameTeamMemberFragment.newInstance("0"));
        stringList.addAll(Arrays.asList(tables));
        // With this behaviour only the page on screen is resumed; pages off screen stop at
        // STARTED.
        pageAdapter = new TabFragmentPageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, stringList);
        viewDataBinding.vpHomeContent.setAdapter(pageAdapter);
        pageAdapter.setData(fragments);
        // Runs after the adapter and its fragments are set, so the tabs are built against a filled
        // pager.
        viewDataBinding.tabLayoutCommon.setupWithViewPager(viewDataBinding.vpHomeContent);
        viewDataBinding.vpHomeContent.setCurrentItem(0);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
