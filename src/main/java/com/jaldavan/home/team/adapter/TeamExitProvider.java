/*
 * Binds a TeamNotifyBData quit record to the home_item_team_exit row used by TeamNotifyAdapter.
 * onViewHolderCreated attaches the data binding to each new item view, and convert fetches it and
 * fills in the avatar, nickname, QQ and WeChat zone labels and the quit time.
 */
package com.jaldavan.home.team.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.NominateItemType;
import com.jaldavan.home.databinding.HomeItemTeamExitBinding;
import com.jaldavan.home.team.notify.TeamNotifyBData;

/**
 * @包名: com.jaldavan.home.team.adapter
 * @介绍: 退出会员数据样式
 */
public class TeamExitProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Must match the TEAM_LIST_QUIT that TeamNotifyAdapter returns for TeamNotifyBData items.
     */
    @Override
    public int getItemViewType() {
        return NominateItemType.TEAM_LIST_QUIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_team_exit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // The binding created here is what getBinding returns in convert; without it convert gets
        // null and binds nothing.
        HomeItemTeamExitBinding exitBinding = DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        HomeItemTeamExitBinding exitBinding = baseViewHolder.getBinding();
        if (exitBinding != null) {
            // Unlike the apply row, these labels are not shortened and no sex icon is set.
            TeamNotifyBData mData = (TeamNotifyBData) data;
            CommonBindingAdapters.loadCircleImage(exitBinding.ivHead, mData.userImg);//头像
            exitBinding.tvName.setText(mData.nickName);//昵称
            exitBinding.tvQqName.setText("QQ区：" + mData.qqNick);
            exitBinding.tvWchatName.setText("微信区：" + mData.wechatNick);
            exitBinding.tvQuitTime.setText("退队时间：" + mData.createTime);//退队时间
        }
    }
}
