/*
 * One ticket log entry as the record endpoint delivers it; TicketsRecordProvider displays it.
 */
package com.jaldavan.user.ui.tickets;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class TicketsRecordData extends BaseCustomViewModel {
    public String createTime;//时间
    public String message;//名称
    public String label;//标签
    /**
     * Shown as text in the row's tag description view.
     */
    public String ticketNum;
}
