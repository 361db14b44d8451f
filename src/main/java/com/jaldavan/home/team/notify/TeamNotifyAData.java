/*
 * Holds one join application from the clan's apply list; clanApplyLogId is sent as applyId when
 * the application is accepted or refused.
 */
package com.jaldavan.home.team.notify;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class TeamNotifyAData extends BaseCustomViewModel {

    public String nickName;
    public String applyStatus;
    public String userImg;
    public String userSex;
    public String qqNick;
    public String wechatNick;
    public String applyMessage;
    public String clanApplyLogId;
    public String applyTime;

}
