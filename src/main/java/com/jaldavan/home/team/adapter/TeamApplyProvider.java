/*
 * Binds a TeamNotifyAData join request to the home_item_team_apply row used by TeamNotifyAdapter.
 * onViewHolderCreated attaches a data binding to each new item view. convert fetches that binding
 * and fills in the avatar, name, sex icon, QQ and WeChat zone labels, apply time and optional
 * message. It then sets the controls from applyStatus: a pending request shows refuse and agree
 * buttons, and a settled one shows a status text instead.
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
import com.jaldavan.home.databinding.HomeItemTeamApplyBinding;
import com.jaldavan.home.team.notify.TeamNotifyAData;

/**
 * @包名: com.jaldavan.home.team.adapter
 * @介绍: 申请会员数据样式
 */
public class TeamApplyProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Must match the TEAM_LIST_APPLY that TeamNotifyAdapter returns for TeamNotifyAData items.
     */
    @Override
    public int getItemViewType() {
        return NominateItemType.TEAM_LIST_APPLY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_team_apply;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // DataBindingUtil.bind creates the binding for itemView, and convert gets it back through
        // getBinding; convert skips the row if no binding is found.
        HomeItemTeamApplyBinding applyBinding = DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        HomeItemTeamApplyBinding applyBinding = baseViewHolder.getBinding();
        if (applyBinding != null) {
            // The cast holds because TeamNotifyAdapter sends only TeamNotifyAData items to this
            // provider's view type.
            TeamNotifyAData mData = (TeamNotifyAData) data;
            CommonBindingAdapters.loadCircleImage(applyBinding.ivHead, mData.userImg);//头像
            applyBinding.tvName.setText(mData.nickName);//昵称
            // Only "1" picks the male icon; null or any other value gets the female icon.
            if (mData.userSex != null && mData.userSex.equals("1")) {
                applyBinding.ivSex.setBackgroundResource(R.mipmap.sex_nan_icon);
            } else {
                applyBinding.ivSex.setBackgroundResource(R.mipmap.sex_nv_icon);
            }
            applyBinding.tvQqName.setText("QQ区：" + mData.qqNick);
            applyBinding.tvWchatName.setText("微信区：" + mData.wechatNick);
            // A label longer than 11 characters keeps its first 10 and gains "...". "QQ区：" is 4
            // characters, so a 7-character nickname (11 in total) shows whole, while an
            // 8-character one (12) becomes the prefix, 6 nickname characters and "...".
            if (applyBinding.tvQqName.getText().toString().length() > 11) {
                String lengthS = applyBinding.tvQqName.getText().toString().substring(0, 10);
                String tempS = lengthS + "...";
                applyBinding.tvQqName.setText(tempS);
            }
            if (applyBinding.tvWchatName.getText().toString().length() > 11) {
                String lengthS = applyBinding.tvWchatName.getText().toString().substring(0, 10);
                String tempS = lengthS + "...";
                applyBinding.tvWchatName.setText(tempS);
            }
            applyBinding.tvApplyTime.setText("申请时间：" + mData.applyTime);//申请时间
            // When isNullString reports the message as missing, the line is set to GONE instead of
            // being left blank.
            if (!StringUtils.isNullString(mData.applyMessage)) {
                applyBinding.tvApplyDesc.setVisibility(View.VISIBLE);
                applyBinding.tvApplyDesc.setText(mData.applyMessage);
            } else {
                applyBinding.tvApplyDesc.setVisibility(View.GONE);
            }
            // Only status "0" shows agree and refuse; "1" to "4" hide both and show a fixed tip.
            // Any other value matches no branch, so these views keep the visibility they already
            // had.
            if (mData.applyStatus.equals("0")) {//状态
                applyBinding.tvTypeTips.setVisibility(View.GONE);
                applyBinding.tvRefuse.setVisibility(View.VISIBLE);
                applyBinding.tvAgree.setVisibility(View.VISIBLE);
            } else if (mData.applyStatus.equals("1")) {
                applyBinding.tvTypeTips.setVisibility(View.VISIBLE);
                applyBinding.tvRefuse.setVisibility(View.GONE);
                applyBinding.tvAgree.setVisibility(View.GONE);
                applyBinding.tvTypeTips.setText("已同意加入战队");
            } else if (mData.applyStatus.equals("2")) {
                applyBinding.tvTypeTips.setVisibility(View.VISIBLE);
                applyBinding.tvRefuse.setVisibility(View.GONE);
                applyBinding.tvAgree.setVisibility(View.GONE);
                applyBinding.tvTypeTips.setText("已拒绝加入战队");
            } else if (mData.applyStatus.equals("3")) {
                applyBinding.tvTypeTips.setVisibility(View.VISIBLE);
                applyBinding.tvRefuse.setVisibility(View.GONE);
                applyBinding.tvAgree.setVisibility(View.GONE);
                applyBinding.tvTypeTips.setText("申请已过期");
            } else if (mData.applyStatus.equals("4")) {
                applyBinding.tvTypeTips.setVisibility(View.VISIBLE);
                applyBinding.tvRefuse.setVisibility(View.GONE);
                applyBinding.tvAgree.setVisibility(View.GONE);
                applyBinding.tvTypeTips.setText("申请已失效");
            }
        }
    }
}
