/*
 * Carries a single Alipay code string as a BaseCustomViewModel subclass.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class AliPayCode extends BaseCustomViewModel {

    public String aliPayCode;

}
