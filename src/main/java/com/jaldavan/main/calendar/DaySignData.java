/*
 * Holds the sign-in state as public fields: the today flag, the consecutive-day count, the final
 * bonus string and the next bonus. The next bonus is a Serializable image URL and amount.
 */
package com.jaldavan.main.calendar;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.io.Serializable;

/**
 * Lucky-bag sign-in state from /user/queryUserSignature. signFlag "1" means signed today.
 */
public class DaySignData extends BaseCustomViewModel {
    public String signFlag;
    public int continueSignNum;
    public String finalBonus;
    public Bonus nextBonus;

    public static class Bonus implements Serializable {
        public String imgUrl;
        public String num;
    }
}
