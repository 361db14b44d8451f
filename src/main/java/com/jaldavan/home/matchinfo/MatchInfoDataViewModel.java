/*
 * Result type of the match info request. MatchInfoModel parses the /match/queryMatchInfo response
 * into it, and MatchInfoViewModel passes it to IMatchInfoView.onDataLoadFinish. It carries match
 * settings, mostly as string fields, plus two prize lists of BonusListItem, tag strings, a nested
 * MatchSponsorData and the member list.
 */
package com.jaldavan.home.matchinfo;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.home.team.MemberItemData;

import java.util.List;

public class MatchInfoDataViewModel extends BaseCustomViewModel {

    public String matchId;
    public String matchCode;
    public String matchType;
    public String ticketType;
    public String matchName;
    public String matchRemark;
    public String totalBonusAmount;
    public int enrollNum;
    public int enableAmountRatio;
    public int hasEnrollPassword;
    public String beginTime;
    public String isEnroll;
    public String districtService;
    public String matchRule;
    public String matchStatus;
    public String cancelTimes;
    public String balanceImg;
    public String roomId;
    public String gameType;
    public String roomTicket;
    public String isCapital;
    public List<BonusListItem> bonusList;
    public List<BonusListItem> moreBonusList;

    public List<String> tagList;

    public MatchSponsorData matchSponsor;

    public List<MemberItemData> memberList;

}
