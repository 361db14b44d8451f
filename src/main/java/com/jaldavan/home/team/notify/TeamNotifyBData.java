/*
 * Public string fields for one user entry: nickname, avatar, sex, two contact nicknames and a
 * creation time.
 */
package com.jaldavan.home.team.notify;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class TeamNotifyBData extends BaseCustomViewModel {
    public String nickName;
    public String userImg;
    public String userSex;
    public String qqNick;
    public String wechatNick;
    public String createTime;
}
