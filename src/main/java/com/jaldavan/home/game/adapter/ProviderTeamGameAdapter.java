/*
 * Feeds a mixed list into one RecyclerView adapter: each row's model class decides its type, and
 * the library hands that row to the registered provider whose view type matches.
 */
package com.jaldavan.home.game.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.adapter.NominateItemType;
import com.jaldavan.home.game.adapter.provider.TeamGameProvider;
import com.jaldavan.home.game.viewmodel.TeamGameDataViewModel;
import com.jaldavan.home.matchlist.MatchDataViewModel;
import com.jaldavan.home.matchlist.MatchListProvider;

import java.util.List;

public class ProviderTeamGameAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    /**
     * Rows are matched to these providers by view type, not by the order in which they are
     * registered.
     */
    public ProviderTeamGameAdapter() {
        addItemProvider(new TeamGameProvider());
        addItemProvider(new MatchListProvider());
    }

    /**
     * TEAM_LIST must equal TeamGameProvider.getItemViewType so its rows use that provider. A model
     * of neither type gets -1.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        if (data.get(position) instanceof TeamGameDataViewModel) {
            return NominateItemType.TEAM_LIST;
        } else if (data.get(position) instanceof MatchDataViewModel) {
            return NominateItemType.MATCH_RECORD_LIST;
        }
        return -1;
    }

}
