/*
 * One member row from /clan/queryClanMemberList; TeamMemberModel sets each row's myRule, default
 * "0", to the viewer's role.
 */
package com.jaldavan.home.team;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class MemberItemData extends BaseCustomViewModel {
    public String userImg;
    public String nickName;
    public String qqNick;
    public String weChatNick;
    public String isCapital;
    public String userSex;
    public String userId;
    public String myRule = "0";
}
