/*
 * Binds one match row in the list: it puts the view model into the row layout, shows the optional
 * remark, formats the start time, draws the tags and picks the status badge. Status codes are the
 * strings "0" to "4". For "0" and "2", both the badge and the click rule depend on isCountdown,
 * which tests whether the start time is within UtilUI.time_countdown of now. A row click opens the
 * match page, except that near the start the user must also be logged in and enrolled.
 */
package com.jaldavan.home.game.adapter.provider;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.utils.DateTimeUtils;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.adapter.NominateItemType;
import com.jaldavan.home.databinding.HomeItemTeamGameMacthBinding;
import com.jaldavan.home.game.viewmodel.TeamGameDataViewModel;
import com.jaldavan.home.utils.UiUtils;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.UtilUI;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TeamGameProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.home_item_team_game_macth;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Attaches the data binding to the row view once per holder so helper.getBinding() in
        // convert can return it; without it convert finds no binding and leaves the row unfilled.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data == null)
            return;
        HomeItemTeamGameMacthBinding binding = helper.getBinding();
        if (binding != null) {
            TeamGameDataViewModel item = (TeamGameDataViewModel) data;
            binding.setViewModel(item);
            // Applies the bound values now instead of at the next frame, before the direct view
            // updates below.
            binding.executePendingBindings();
            if (item != null) {
                // The remark line is hidden when there is no remark, so a recycled row never shows
                // an earlier item's remark.
                if (!StringUtils.isEmpty(item.matchRemark)) {
                    binding.tvGameBelong.setVisibility(View.VISIBLE);
                    binding.tvGameBelong.setText(item.matchRemark);
                } else {
                    binding.tvGameBelong.setVisibility(View.GONE);
                }
                binding.tvTimeDate.setText(DateTimeUtils.formatHomeDateTime(item.beginTimeTemp));
                UiUtils.initTagData(binding.lyContentTag, item.tagList);
                // The status is read once here, so the click listener uses the value from bind
                // time.
                String matchStatus = item.matchStatus;
                initMatchStatus(binding, item);
                binding.rlyItemView.setOnClickListener(v -> {
                    if (DoubleClickUtils.isDoubleClick()) return;
                    // For statuses 0 and 2 inside the countdown window, LoginUtils.isIfLogin(...,
                    // true) must return true or the click ends, and a user with isEnroll 0 gets a
                    // toast instead of the match page; outside the window the page opens with no
                    // checks.
                    if (matchStatus.equals("0") || matchStatus.equals("2")) {
                        /**比赛临近开始时 一定要用户登录 参加比赛**/
                        if (isCountdown(item.beginTimeTemp)) {
                            if (!LoginUtils.isIfLogin(getContext(), true))
                                return;
                        }
                        if (item.isEnroll == 0 && isCountdown(item.beginTimeTemp)) {
                            DToastX.showX(context, "您未报名本场比赛！");
                            return;
                        }
                        ARouter.getInstance()
                                .build("/game/matchinfo")
                                .withString("matchId", item.matchId)
                                .navigation();
                        MobclickAgent.onEvent(getContext(), "match_list_" + item.matchType,item.matchId);
                    } else if (matchStatus.equals("1") || matchStatus.equals("4") || matchStatus.equals("3")) {
                        ARouter.getInstance()
                                .build("/game/matchinfo")
                                .withString("matchId", item.matchId)
                                .navigation();
                        MobclickAgent.onEvent(getContext(), "match_list_" + item.matchType, item.matchId);
                    }
                });
            }
        }
    }

    /**
     * For 0 and 2, a start inside the countdown window shows tag_wait_join_in instead of
     * join_ing_icon or tag_full_person; an unknown status leaves whatever background the recycled
     * view had.
     */
    private void initMatchStatus(HomeItemTeamGameMacthBinding binding, TeamGameDataViewModel item) {
        String matchStatus = item.matchStatus;
        if (matchStatus.equals("0")) {
            if (isCountdown(item.beginTimeTemp)) {
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_wait_join_in);
            } else {
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.join_ing_icon);
            }
        } else if (matchStatus.equals("1")) {//比赛开始-对阵中
            binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_game_matching);
        } else if (matchStatus.equals("2")) {
            if (isCountdown(item.beginTimeTemp)) {
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_wait_join_in);
            } else {
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_full_person);
            }
        } else if (matchStatus.equals("3")) {//比赛结束
            binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_game_over);
        } else if (matchStatus.equals("4")) {//比赛流局
            binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_game_flow);
        }
    }


    /**
     * Row type this provider handles; ProviderTeamGameAdapter.getItemType returns the same
     * constant for TeamGameDataViewModel rows.
     */
    @Override
    public int getItemViewType() {
        return NominateItemType.TEAM_LIST;
    }

    /**
     * Formats now and the start time to strings at second resolution and passes both to
     * DateTimeUtils.get_time_difference; a result at or below UtilUI.time_countdown counts as
     * inside the countdown window.
     */
    private boolean isCountdown(long time_future) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        Date futureDate = new Date(time_future);
        long differ = DateTimeUtils.get_time_difference(simpleDateFormat.format(curDate), simpleDateFormat.format(futureDate));
        if (differ <= UtilUI.time_countdown) {
            return true;
        }
        return false;
    }

}
