package com.jaldavan.home.team.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.adapter.NominateItemType;
import com.jaldavan.home.team.notify.TeamNotifyAData;
import com.jaldavan.home.team.notify.TeamNotifyBData;

import java.util.List;

/**
 * @包名: com.jaldavan.home.team.adapter
 * @介绍: 战队通知中心的Adapter
 */
public class TeamNotifyAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public TeamNotifyAdapter() {
        super();
        // Items are routed to these providers by the view type each returns.
        addItemProvider(new TeamApplyProvider());//申请入队数据样式
        addItemProvider(new TeamExitProvider());//退队数据样式
    }

    /**
     * TEAM_LIST_APPLY and TEAM_LIST_QUIT must match TeamApplyProvider and TeamExitProvider; any
     * other item gets -1, which has no registered provider.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        if (data.get(position) instanceof TeamNotifyAData) {
            return NominateItemType.TEAM_LIST_APPLY;
        } else if (data.get(position) instanceof TeamNotifyBData) {
            return NominateItemType.TEAM_LIST_QUIT;
        }
        return -1;
    }
}
