/*
 * Lists members to choose for a match; each MemberItemSelectData item is drawn by the single
 * registered TeamSelectProvider.
 */
package com.jaldavan.home.team.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.adapter.NominateItemType;
import com.jaldavan.home.team.MemberItemSelectData;

import java.util.List;

/**
 * @包名: com.jaldavan.home.team.adapter
 * @介绍: 选择参赛成员的Adapter
 */
public class TeamSelectAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * The provider is created once here, so its selection count covers every row of this adapter.
     */
    public TeamSelectAdapter() {
        super();
        addItemProvider(new TeamSelectProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // TEAM_LIST_SELECT matches TeamSelectProvider; other items get -1, which has no provider
        // registered here.
        if (data.get(position) instanceof MemberItemSelectData) {
            return NominateItemType.TEAM_LIST_SELECT;
        }
        return -1;
    }
}
