package com.jaldavan.home.matchlist;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

/**
 * One match record row. matchStatus and rankSort are strings compared with equals, so matchStatus
 * must be non-null before the row is bound or tapped.
 */
public class MatchDataViewModel extends BaseCustomViewModel {

    public String matchesBonesId; //定级赛id
    public String matchRemark;    //比赛备注
    public String beginTimeB;     //比赛时间用于计算是否即将开始 显示状态
    public String timeLabelA;      //比赛日期
    public String timeLabelB;      //比赛时间
    public String matchName;       //比赛名称
    public List<String> tagList;   //比赛类型
    public String matchId;         //比赛小组赛id
    public String sponsorName;     //主办方名称
    public String gameType;        // 游戏模式
    public String rankSort;        //比赛名次（为0-未获奖 非0获奖）
    public String winMoney;        //奖金
    public int hasEnrollPassword;  //是否需要报名密码
    public String matchType;       //比赛类型
    public String matchStatus;     //0-报名中  1-匹配中(打比赛中)  2-开始结束(满员待开始）  3-比赛结束   4-比赛流局
}
