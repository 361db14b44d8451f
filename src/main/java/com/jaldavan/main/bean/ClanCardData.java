/*
 * Describes a clan card: name, image, summary, count, and original and current prices as ints.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class ClanCardData extends BaseCustomViewModel {

    public int originalPrice;
    public String cardImg;
    public String summary;
    public int cardNum;
    public String cardName;
    public int cardPrice;

}
