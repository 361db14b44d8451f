/*
 * Binds a MemberItemData to the home_item_team_member row of TeamMemberAdapter. convert fills in
 * the avatar, name, sex icon and the QQ and WeChat zone labels. It then uses the viewer's role
 * (myRule) and the member's captain flag (isCapital) to decide whether the role badge shows and
 * whether the row's swipe menu can be opened.
 */
package com.jaldavan.home.team.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.NominateItemType;
import com.jaldavan.home.databinding.HomeItemTeamMemberBinding;
import com.jaldavan.home.team.MemberItemData;

/**
 * @包名: com.jaldavan.home.team.adapter
 * @介绍: 战队成员的数据样式
 */
public class TeamMemberProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Must match the TEAM_LIST that TeamMemberAdapter returns for MemberItemData.
     */
    @Override
    public int getItemViewType() {
        return NominateItemType.TEAM_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_team_member;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // The binding created here is the one convert later fetches through getBinding.
        HomeItemTeamMemberBinding memberBinding = DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        HomeItemTeamMemberBinding memberBinding = baseViewHolder.getBinding();
        if (memberBinding != null) {
            MemberItemData mData = (MemberItemData) data;
            CommonBindingAdapters.loadCircleImage(memberBinding.ivHead, mData.userImg);//头像
            memberBinding.tvName.setText(mData.nickName);//昵称
            if (mData.userSex != null && mData.userSex.equals("1")) {
                memberBinding.ivSex.setBackgroundResource(R.mipmap.sex_nan_icon);
            } else {
                memberBinding.ivSex.setBackgroundResource(R.mipmap.sex_nv_icon);
            }
            // If a nickname is present, the label is made VISIBLE and cut to its first 10
            // characters plus "..." once the whole label exceeds 11 characters. If it is missing,
            // the label shows only the prefix and its visibility is left unchanged.
            if (!StringUtils.isNullString(mData.qqNick)) {
                memberBinding.tvQqName.setVisibility(View.VISIBLE);
                memberBinding.tvQqName.setText("QQ区：" + mData.qqNick);
                if (memberBinding.tvQqName.getText().toString().length() > 11) {
                    String lengthS = memberBinding.tvQqName.getText().toString().substring(0, 10);
                    String tempS = lengthS + "...";
                    memberBinding.tvQqName.setText(tempS);
                }
            } else {
                memberBinding.tvQqName.setText("QQ区：");
            }
            if (!StringUtils.isNullString(mData.weChatNick)) {
                memberBinding.tvWchatName.setVisibility(View.VISIBLE);
                memberBinding.tvWchatName.setText("微信区：" + mData.weChatNick);
                if (memberBinding.tvWchatName.getText().toString().length() > 11) {
                    String lengthS = memberBinding.tvWchatName.getText().toString().substring(0, 10);
                    String tempS = lengthS + "...";
                    memberBinding.tvWchatName.setText(tempS);
                }
            } else {
                memberBinding.tvWchatName.setText("微信区：");
            }
            // On a captain's page (myRule "1"), only non-captain rows can be swiped and the
            // captain row cannot; on a member's page no row can. Both fields are compared by
            // calling equals on them, so they must be non-null. Every branch sets the badge and
            // the swipe flag explicitly, because a holder may be reused for another member.
            if (mData.myRule.equals("1")) {//队长页面
                if (mData.isCapital.equals("1")) {
                    memberBinding.tvTeamMemberStatus.setVisibility(View.VISIBLE);//当前成员角色
                    memberBinding.swipeMenu.setSwipeEnable(false);//禁止侧滑功能
                } else {
                    memberBinding.tvTeamMemberStatus.setVisibility(View.GONE);
                    memberBinding.swipeMenu.setSwipeEnable(true);
                }
            } else {//队员页面
                if (mData.isCapital.equals("1")) {
                    memberBinding.tvTeamMemberStatus.setVisibility(View.VISIBLE);//当前成员角色
                } else {
                    memberBinding.tvTeamMemberStatus.setVisibility(View.GONE);
                }
                memberBinding.swipeMenu.setSwipeEnable(false);//禁止侧滑功能
            }
        }
    }
}
