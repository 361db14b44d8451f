/*
 * Lists cup rows from BonusListItem entries using the home_matchinfo_item_cup_ly layout, with each
 * row's image loaded from its URL field.
 */
package com.jaldavan.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.home.R;
import com.jaldavan.home.matchinfo.BonusListItem;

public class RecyclerCupAdapter extends BaseQuickAdapter<BonusListItem, BaseViewHolder> {
    /**
     * The only view type this adapter reports.
     */
    public static final int TYPE_View = 0;

    public RecyclerCupAdapter() {
        super(R.layout.home_matchinfo_item_cup_ly);
    }

    @Override
    protected void convert(BaseViewHolder holder, BonusListItem item) {
        holder.setText(R.id.tv_cup, item.prizeName);
        holder.setText(R.id.tv_cup_num, item.bonusPrcentage);
        // findView looks up the cup image in the row being bound.
        ImageView view = holder.findView(R.id.iv_cup);
        // Loading goes through the shared binding helper, which is given prizeImg.
        CommonBindingAdapters.loadImage(view, item.prizeImg);
    }


    /**
     * Always returns TYPE_View, so every row uses the one cup layout.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_View;
    }
}
