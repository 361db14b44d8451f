/*
 * Carries a clan flag and a user flag as strings, plus an int count.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class OtherData extends BaseCustomViewModel {
    public String clanFlag;
    public String userFlag;
    public int count;
}
