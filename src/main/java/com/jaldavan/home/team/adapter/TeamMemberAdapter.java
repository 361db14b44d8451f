package com.jaldavan.home.team.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.adapter.NominateItemType;
import com.jaldavan.home.team.MemberItemData;

import java.util.List;

/**
 * @包名: com.jaldavan.home.team.adapter
 * @介绍: 战队成员列表的Adapter
 */
public class TeamMemberAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public TeamMemberAdapter() {
        super();
        addItemProvider(new TeamMemberProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // TEAM_LIST matches TeamMemberProvider; any other item gets -1, for which no provider is
        // registered here.
        if (data.get(position) instanceof MemberItemData) {
            return NominateItemType.TEAM_LIST;
        }
        return -1;
    }

}
