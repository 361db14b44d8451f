/*
 * Lists prize rows from BonusListItem entries, each inflated from home_item_prize.
 */
package com.jaldavan.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.home.R;
import com.jaldavan.home.matchinfo.BonusListItem;

import org.jetbrains.annotations.NotNull;

public class PrizesAdapter extends BaseQuickAdapter<BonusListItem, BaseViewHolder> {
    public PrizesAdapter() {
        super(R.layout.home_item_prize);
    }

    /**
     * Shows prizeName as the name and bonusPrcentage as the content text, both as given.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, BonusListItem item) {
        helper.setText(R.id.tv_prize_name, item.prizeName);
        helper.setText(R.id.tv_prize_content, item.bonusPrcentage);
    }
}
