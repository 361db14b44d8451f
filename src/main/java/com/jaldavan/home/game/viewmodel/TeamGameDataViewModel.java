/*
 * Plain data holder for one team game match entry: public fields only, no logic, extending
 * BaseCustomViewModel like the other data classes here.
 */
package com.jaldavan.home.game.viewmodel;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class TeamGameDataViewModel extends BaseCustomViewModel {

    public String matchId;
    public String matchType;
    public String matchStatus;
    public String matchName;
    public String matchRemark;
    public String sponsorName;
    public int hasEnrollPassword;
    public int isEnroll;
    public long beginTimeTemp;
    public String beginTime;
    public List<String> tagList;

}
