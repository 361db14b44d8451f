/*
 * Holds one coin record row as text: message, price, creation time and coin amount.
 */
package com.jaldavan.user.ui.coin;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class CoinRecordData extends BaseCustomViewModel {

    public String message;   //消息文字
    public String price;
    public String createTime; // 创建时间
    public String coinNum; // 金额
}
