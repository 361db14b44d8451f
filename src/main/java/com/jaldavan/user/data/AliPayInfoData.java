/*
 * Plain holder for balance, payout account, service fee and total bonus values, built on the
 * shared view-model base class.
 */
package com.jaldavan.user.data;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class AliPayInfoData extends BaseCustomViewModel {
    public double            accountBalance;//账户可用
    public String            alipayAccount;
    public double            serviceFee;
    public String            totalBonus;
}
