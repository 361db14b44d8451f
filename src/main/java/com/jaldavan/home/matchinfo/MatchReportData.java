/*
 * Response of the /user/queryClanPoster request, which MatchReportActivity reads to fill the
 * poster. gameType "0" picks one background, and an empty sponsorName or prizeImg hides its view.
 */
package com.jaldavan.home.matchinfo;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class MatchReportData extends BaseCustomViewModel {
    public  String matchName;
    public  String beginTime;
    public  String prizeName;
    public  String prizeImg;
    public  String  prizeRank;
    public  String sponsorName;
    public  String userImg;
    public List<String> tagList;
    public  String androidQRCodeUrl;
    public  String iosQRCodeUrl;
    public  String userName;
    public  String bonus;
    public  String gameType;

}
