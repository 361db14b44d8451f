/*
 * WeChat Pay request parameters, all strings: app id, partner id, prepay id, nonce, timestamp and
 * signature.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class WxChatPayData extends BaseCustomViewModel {

    public String timestamp;
    public String appid;
    public String sign;
    public String partnerid;
    public String prepayid;
    public String noncestr;

    /**
     * Prints every payment field, sign included, single-quoted in declaration order. A null field
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "WxChatPayData{" +
                "timestamp='" + timestamp + '\'' +
                ", appid='" + appid + '\'' +
                ", sign='" + sign + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                '}';
    }
}
