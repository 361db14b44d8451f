/*
 * The same member fields as MemberItemData, plus districtService and an isChecked selection flag
 * that starts false.
 */
package com.jaldavan.home.team;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class MemberItemSelectData extends BaseCustomViewModel {
    public String userImg;
    public String nickName;
    public String qqNick;
    public String weChatNick;
    public String isCapital;
    public String userSex;
    public String userId;
    public String districtService;
    public boolean isChecked = false;
}
