/*
 * Holds one prize row of a match and is used for MatchInfoDataViewModel's bonusList and
 * moreBonusList. Every field is a string, and toString prints each one quoted between braces.
 */
package com.jaldavan.home.matchinfo;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class BonusListItem extends BaseCustomViewModel {

    public String prizeSort;
    public String prizeName;
    public String prizeImg;
    public String bonusPrcentage;

    @Override
    public String toString() {
        return "BonusListItem{" +
                "prizeSort='" + prizeSort + '\'' +
                ", prizeName='" + prizeName + '\'' +
                ", prizeImg='" + prizeImg + '\'' +
                ", bonusPrcentage='" + bonusPrcentage + '\'' +
                '}';
    }
}
