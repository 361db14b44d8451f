/*
 * Draws a MemberItemSelectData as a checkable row and handles taps that toggle it. convert fills
 * in the avatar, name, sex icon, one zone label chosen by districtService and the check icon from
 * isChecked. It then sets a click listener that flips isChecked and keeps selectNum, a count
 * shared by all rows of this provider, within SelectMemberActivity.MemberLimitNum.
 */
package com.jaldavan.home.team.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.NominateItemType;
import com.jaldavan.home.databinding.HomeItemTeamMemberSelectBinding;
import com.jaldavan.home.team.MemberItemSelectData;
import com.jaldavan.home.team.select.SelectMemberActivity;
import com.jaldavan.main.utils.DToastX;

/**
 * @包名: com.jaldavan.home.team.adapter
 * @介绍: 战队参赛中可选择的成员数据样式
 */
public class TeamSelectProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return NominateItemType.TEAM_LIST_SELECT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_team_member_select;
    }

    /**
     * Changed only by the click listener, up by one per check and down by one per uncheck; it is
     * not read from the items' isChecked.
     */
    private int selectNum = 0;//选择的人数

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        HomeItemTeamMemberSelectBinding memberSelectBinding = DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        HomeItemTeamMemberSelectBinding memberSelectBinding = baseViewHolder.getBinding();
        if (memberSelectBinding != null) {
            MemberItemSelectData mData = (MemberItemSelectData) data;
            CommonBindingAdapters.loadCircleImage(memberSelectBinding.ivHead, mData.userImg);
            memberSelectBinding.tvName.setText(mData.nickName);
            // userSex and districtService are compared by calling equals on the field, so both
            // must be non-null.
            if (mData.userSex.equals("1")) {
                memberSelectBinding.ivSex.setBackgroundResource(R.mipmap.sex_nan_icon);
            } else {
                memberSelectBinding.ivSex.setBackgroundResource(R.mipmap.sex_nv_icon);
            }
            // districtService "0" shows only the WeChat label; any other value shows only the QQ
            // label.
            if (mData.districtService.equals("0")) {
                memberSelectBinding.tvQqName.setVisibility(View.GONE);
                memberSelectBinding.tvWchatName.setVisibility(View.VISIBLE);
                memberSelectBinding.tvWchatName.setText("微信区：" + mData.weChatNick);
            } else {
                memberSelectBinding.tvWchatName.setVisibility(View.GONE);
                memberSelectBinding.tvQqName.setVisibility(View.VISIBLE);
                memberSelectBinding.tvQqName.setText("QQ区：" + mData.qqNick);
            }
            if (mData.isChecked) {
                memberSelectBinding.ivSelect.setBackgroundResource(R.mipmap.sex_check_checked);
            } else {
                memberSelectBinding.ivSelect.setBackgroundResource(R.mipmap.sex_check_defalut);
            }

            // The listener is set again on every bind, so it captures this row's mData and
            // binding.
            memberSelectBinding.content.setOnClickListener(v -> {
                if (mData.isChecked) {//点击是选中状态
                    selectNum--;
                    memberSelectBinding.ivSelect.setBackgroundResource(R.mipmap.sex_check_defalut);
                    mData.isChecked = false;
                } else {
                    // Counting up first lets the limit test read the would-be total. With
                    // MemberLimitNum 5 and 5 already checked, selectNum becomes 6, the toast
                    // shows, and selectNum drops back to 5 with the row left unchecked.
                    selectNum++;
                    if (selectNum > SelectMemberActivity.MemberLimitNum) {
                        DToastX.showX(getContext(), "报名本场比赛最多选择" + SelectMemberActivity.MemberLimitNum + "名队员参赛");
                        selectNum--;
                        return;
                    }
                    memberSelectBinding.ivSelect.setBackgroundResource(R.mipmap.sex_check_checked);
                    mData.isChecked = true;
                }

            });

        }
    }
}
