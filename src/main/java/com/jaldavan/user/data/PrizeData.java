/*
 * One selectable money option; nonFee equal to 1 shows RecyclerMoneyAdapter's marker view.
 */
package com.jaldavan.user.data;

public class PrizeData {
    public boolean isCheck = false;
    public String  money;
    public int     nonFee;
}
