/*
 * Binds one match record to a list row and decides where a tap on that row goes. convert fills in
 * the name, an optional remark, the date and time labels and the tag chips, then sets a status
 * badge. The badge and the tap target both depend on matchStatus, and for status "3" also on
 * rankSort. For statuses "0" and "2" the badge also depends on isCountdown, which compares the
 * current time with beginTimeB.
 */
package com.jaldavan.home.matchlist;

import android.text.TextUtils;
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
import com.jaldavan.home.databinding.HomeItemMatchRecordBinding;
import com.jaldavan.home.utils.UiUtils;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.UtilUI;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The adapter sends rows of type MATCH_RECORD_LIST here, so every item it receives must be a
 * MatchDataViewModel.
 */
public class MatchListProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        return NominateItemType.MATCH_RECORD_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_match_record;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches data binding to the row view so that helper.getBinding() in convert returns a
        // binding; without it convert skips the row.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if(data == null){
            return;
        }
        HomeItemMatchRecordBinding binding = helper.getBinding();
        if(binding != null){
            MatchDataViewModel dataViewModel = (MatchDataViewModel) data;
            binding.setViewModel(dataViewModel);
            binding.executePendingBindings();
            if(dataViewModel == null)return;
            binding.tvMatchName.setText(dataViewModel.matchName);
            // The remark line is hidden rather than left blank when there is no remark.
            if(!StringUtils.isEmpty(dataViewModel.matchRemark)){
                binding.tvGameBelong.setVisibility(View.VISIBLE);
                binding.tvGameBelong.setText(dataViewModel.matchRemark);
            }else {
                binding.tvGameBelong.setVisibility(View.GONE);
            }
            binding.tvTime.setText(dataViewModel.timeLabelB);
            binding.tvTimeDate.setText(dataViewModel.timeLabelA);
            UiUtils.initTagData(binding.lyContentTag,dataViewModel.tagList);

            // Read once here so the click listener below uses the status the row was bound with.
            String matchStatus = dataViewModel.matchStatus;
            //0-报名中 1-匹配中(打比赛中)  2-开始结束(满员待开始） 3-比赛结束  4-比赛流局
            initMatchStatus(binding,dataViewModel);
            binding.rlyItemView.setOnClickListener(view -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Statuses "0", "1", "2" and "4" open the match detail page; any other value
                // except "3" makes the tap do nothing.
                if(matchStatus.equals("0")||matchStatus.equals("1")||matchStatus.equals("2")||matchStatus.equals("4")){
                    ARouter.getInstance().build("/game/matchinfo")
                            .withString("matchId", dataViewModel.matchId)
                            .navigation();
                }else if(matchStatus.equals("3")){
                    // An empty rankSort or "0" means no prize, so the detail page opens. Otherwise
                    // the match report opens, keyed by matchesBonesId instead of matchId.
                    if (TextUtils.isEmpty(dataViewModel.rankSort)||dataViewModel.rankSort.equals("0")) {
                        ARouter.getInstance().build("/game/matchinfo")
                                .withString("matchId", dataViewModel.matchId )
                                .navigation();
                    } else {
                        //去赛报
                        ARouter.getInstance().build("/game/match_report")
                                .withString("matchId", dataViewModel.matchesBonesId )
                                .navigation();
                    }
                }
            });
        }
    }

    /**
     * Picks the badge background from the status. "0" and "2" share the countdown check: with
     * status "2", a match inside the countdown window gets the waiting badge and otherwise the
     * full badge. "3" splits on rankSort the same way as the click handler. An unrecognised status
     * leaves the background as it was.
     */
    private void initMatchStatus(HomeItemMatchRecordBinding binding, MatchDataViewModel dataViewModel) {
        String matchStatus = dataViewModel.matchStatus;
        //0-报名中 1-匹配中(打比赛中)  2-开始结束(满员待开始） 3-比赛结束   4-比赛流局
        if (matchStatus.equals("0")) {
            if(isCountdown(dataViewModel.beginTimeB)){
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_wait_join_in);
            }else {
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.join_ing_icon);
            }
        } else if (matchStatus.equals("1")) {
            binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_game_matching);
        } else if (matchStatus.equals("2")) {
            if(isCountdown(dataViewModel.beginTimeB)){
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_wait_join_in);
            }else {
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_full_person);
            }
        } else if (matchStatus.equals("3")) {
            //3-比赛结束
            if (TextUtils.isEmpty(dataViewModel.rankSort) || dataViewModel.rankSort.equals("0")) {//未获奖
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_no_win_prize);
            } else {
                binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_win_prize);
            }
        } else if (matchStatus.equals("4")) {
            binding.tvTagGameStatus.setBackgroundResource(R.mipmap.tag_game_flow);
        }
    }

    // 距开始时间不超过倒计时阈值时为真
    private boolean isCountdown(String date2){

        // The current time is formatted as a string so both arguments to
        // DateTimeUtils.get_time_difference are strings in this pattern; the unit and sign of the
        // result are set by that helper.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(System.currentTimeMillis());
        String date1 = sdf.format(date);
        long time_difference = DateTimeUtils.get_time_difference(date1, date2);
        // True when the difference is at most UtilUI.time_countdown.
        return time_difference <= UtilUI.time_countdown;
    }
}
