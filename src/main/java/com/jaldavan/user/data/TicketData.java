/*
 * One ticket kind with image, type, name, description, held count and three price fields.
 */
package com.jaldavan.user.data;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class TicketData extends BaseCustomViewModel {

    public String imgUrl;
    public String ticketType;
    public int    iosPrice;

    public String ticketName;
    public String ticketDescribe;
    public int    ticketNum;//持有数量
    public int    androidPrice;
    public int    price;

    @Override
    public String toString() {
        return "TicketData{" +
                "imgUrl='" + imgUrl + '\'' +
                ", ticketType='" + ticketType + '\'' +
                ", iosPrice=" + iosPrice +
                ", ticketName='" + ticketName + '\'' +
                ", ticketNum=" + ticketNum +
                ", androidPrice=" + androidPrice +
                ", price=" + price +
                '}';
    }
}
