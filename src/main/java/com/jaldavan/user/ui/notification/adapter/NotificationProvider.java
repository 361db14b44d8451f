/*
 * Renders one user message row and wires its detail action. convert sets the message on the
 * layout's binding and shows the unread dot unless isNewMessage is "1". It shows a detail button
 * only when detailFlag is "1", and picks the type icon from messageType. Tapping the detail button
 * routes through ARouter by linkType: to the match info or match report page with linkUrl as the
 * match id, or to the web page with linkUrl as its address.
 */
package com.jaldavan.user.ui.notification.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.user.R;
import com.jaldavan.user.adapter.NormalItemType;
import com.jaldavan.user.databinding.UserItemNotifyMessageBinding;
import com.jaldavan.user.ui.notification.NotificationDataViewModel;

public class NotificationProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.user_item_notify_message;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) {
            return;
        }
        UserItemNotifyMessageBinding mDataBinding = baseViewHolder.getBinding();
        if (mDataBinding != null) {
            NotificationDataViewModel viewModel = (NotificationDataViewModel) data;
            mDataBinding.setViewModel(viewModel);
            // Runs the pending binding at once instead of waiting for the next frame.
            mDataBinding.executePendingBindings();
            if (viewModel != null) {
                if (viewModel.isNewMessage.equals("1")) {
                    // INVISIBLE keeps the dot's space, so read and unread rows stay aligned.
                    mDataBinding.viewDot.setVisibility(View.INVISIBLE);
                } else {
                    mDataBinding.viewDot.setVisibility(View.VISIBLE);
                }
                //处理是否有详情按钮的显示
                if (viewModel.detailFlag != null && viewModel.detailFlag.equals("1")) {
                    mDataBinding.tvLookDetail.setVisibility(View.VISIBLE);

                    //处理详情的跳转
                    mDataBinding.tvLookDetail.setOnClickListener(v -> {
                        // A tap that DoubleClickUtils flags as a double click is ignored, so one
                        // press opens one page.
                        if (DoubleClickUtils.isDoubleClick())
                            return;
                        //linkType.equals("0" 无跳转 "1" 比赛数据 "2" 比赛战报 "3" 网页地址
                        if (viewModel.linkType.equals("0")) {

                            //无跳转
                        } else if (viewModel.linkType.equals("1")) {

                            ARouter.getInstance()
                                    .build("/game/matchinfo")
                                    .withString("matchId", viewModel.linkUrl)
                                    .navigation();
                        } else if (viewModel.linkType.equals("2")) {

                            ARouter.getInstance()
                                    .build("/game/match_report")
                                    .withString("matchId", viewModel.linkUrl)
                                    .navigation();
                        } else if (viewModel.linkType.equals("3")) {

                            // A web link is opened only when StringUtils.isNullString finds the
                            // address is not empty.
                            if (!StringUtils.isNullString(viewModel.linkUrl)) {
                                ARouter.getInstance()
                                        .build("/main/Web")
                                        .withString("url", viewModel.linkUrl)
                                        .navigation();
                            }
                        }
                    });
                } else {
                    // GONE removes the button's space; its old listener stays attached but cannot
                    // be tapped.
                    mDataBinding.tvLookDetail.setVisibility(View.GONE);
                }

                // A messageType outside 0 to 3 sets no icon, so a recycled row keeps the icon from
                // its previous binding.
                if (viewModel.messageType.equals("0")) {

                    //0 系统消息 1 赛事消息 2 转队消息 3 提现消息
                    mDataBinding.ivNotifyType.setBackgroundResource(R.mipmap.notify_type_xitong);
                } else if (viewModel.messageType.equals("1")) {

                    mDataBinding.ivNotifyType.setBackgroundResource(R.mipmap.notify_type_bisai);
                } else if (viewModel.messageType.equals("2")) {

                    mDataBinding.ivNotifyType.setBackgroundResource(R.mipmap.notify_type_team);
                } else if (viewModel.messageType.equals("3")) {

                    mDataBinding.ivNotifyType.setBackgroundResource(R.mipmap.notify_type_tixian);
                }
            }

        }
    }

    @Override
    public int getItemViewType() {
        // Must match the type that NotificationAdapter returns for NotificationDataViewModel
        // items.
        return NormalItemType.ITEM_VIEW;
    }
}
