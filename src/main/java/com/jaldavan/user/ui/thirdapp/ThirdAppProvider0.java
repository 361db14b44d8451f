/*
 * Binds one row of a multi-type list that holds a three-column grid of third-party app entries.
 * The outer adapter picks this provider through getItemViewType. convert casts the row data to
 * ThirdApp, sets up the inner RecyclerView with a grid layout and a spacing decoration, and hands
 * it a new ThirdAppAdapter0 filled from getThirdAppList. The appAdapter0 field is replaced on
 * every bind that finds a binding, so with several rows it refers to the last one bound.
 */
package com.jaldavan.user.ui.thirdapp;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.main.adapter.SCommonItemDecoration;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.NormalItemType;
import com.jaldavan.user.data.ThirdApp;
import com.jaldavan.user.databinding.UserLayoutType0Binding;

public class ThirdAppProvider0 extends BaseItemProvider<BaseCustomViewModel> {
    ThirdAppAdapter0 appAdapter0;
    @Override
    public int getLayoutId() {
        return R.layout.user_layout_type0;
    }
    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Attaches a data-binding object to the item view once per holder, so helper.getBinding()
        // in convert can find it; if it is absent, convert does nothing.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        UserLayoutType0Binding binding = helper.getBinding();
        if (binding != null) {
            // Precondition: items routed to this view type must be ThirdApp instances, or this
            // cast throws ClassCastException.
            ThirdApp mData = (ThirdApp)data;
            binding.executePendingBindings();
            //设置固定大小
            binding.recyclerview.setHasFixedSize(true);

            // A new three-column grid manager is created on each bind and replaces the list's
            // previous one.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);

            binding.recyclerview.setLayoutManager(layoutManager);
            // The row's list keeps its spacing from the first bind; a rebind adds none.
            if (binding.recyclerview.getItemDecorationCount() == 0) {
                binding.recyclerview.addItemDecoration(
                        SCommonItemDecoration.builder()
                                .type(ThirdAppAdapter0.TYPE0_View)
                                .prop(40,10,false,true)
                                .buildType()
                                .build()

                );
            }
            // A new inner adapter is built for each bind, so the grid shows exactly the list of
            // the row being bound and no other row's entries.
            appAdapter0 = new ThirdAppAdapter0(R.layout.user_item_hot_soft_v);

            binding.recyclerview.setAdapter(appAdapter0);
            appAdapter0.setNewData(mData.getThirdAppList());
        }
    }

    @Override
    public int getItemViewType() {
        return NormalItemType.ITEM_THIRD_APP_TYPE0;
    }
}
