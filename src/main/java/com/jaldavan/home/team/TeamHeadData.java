/*
 * Team header from /clan/queryClanInfo; GameTeamMemberFragment compares myRule and hasNewMessage
 * with "1".
 */
package com.jaldavan.home.team;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class TeamHeadData extends BaseCustomViewModel {
    public String clanId;
    public String clanName;
    public String clanImg;
    public String hasNewMessage;
    public String myRule;
    public String clanMemberNum;
}
