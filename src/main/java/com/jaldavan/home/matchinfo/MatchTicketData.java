/*
 * Plain data for one match ticket option, with separate integer prices for general, iOS and
 * Android use.
 */
package com.jaldavan.home.matchinfo;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class MatchTicketData extends BaseCustomViewModel {

    public String ticketType;
    public String ticketName;
    public String ticketDescribe;
    public int price;
    public int iosPrice;
    public int androidPrice;
    public int ticketNum;
    public String imgUrl;
}
