/*
 * User profile and account state: identity fields, ticket counts, bonus and balance, match and
 * waiting counts, support and game account strings, and a new-message flag.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class UserDataViewModel extends BaseCustomViewModel {
    public String wechatSerialNumber;
    public String qqSerialNumber;
    public int showThirdAppEntrance;
    public String hasNewMessage;

    public String userId;
    public String userName;
    public String userImg;
    public String userSex;
    public String singleTicketNum;
    public String newhandTicketNum;
    public String isGetNoviceGift;
    public String ticketNum;

    public String totalBonus;
    /**
     * accountBalance is the only double and coinNum the only int count. Other amounts such as
     * totalBonus and ticketNum are strings.
     */
    public double accountBalance;
    public int coinNum;

    public String totalMatchNum;
    public String kfwxh;
    public String kfwxhfull;
    public String gameForPeaceWechat;
    public String gameForPeaceQq;
    public String honorKingsWechat;
    public String honorKingsQq;
    public String waitingNum;

    public String clanTicketNum;
}
