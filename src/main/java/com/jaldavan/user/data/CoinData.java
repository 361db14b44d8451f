/*
 * One coin package with per-platform coin counts, price and first-recharge details; isCheck holds
 * list selection and starts false.
 */
package com.jaldavan.user.data;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class CoinData extends BaseCustomViewModel {
    public boolean isCheck = false;

    public int    androidCoinNum;
    public String coinId;
    public int    firstRechargeGiveCoinNum;
    public String firstRechargeMessage;
    public int    isoCoinNum;
    public String message;
    public double price;
}
