/*
 * Holds one cash record row, whose four string fields are shown as they are.
 */
package com.jaldavan.user.ui.cash;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class CashRecordData extends BaseCustomViewModel {
    public String message;
    public String createTime;
    public String label;
    public String orderPrice;
}
