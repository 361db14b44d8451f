package com.jaldavan.common.utils;

import java.math.BigDecimal;

public class StringUtils {

    /**
     * True for null and "" (a logout stores the token as "").
     */
    public static boolean isNullString(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * True for null and for text of blanks only.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * Hides the middle of an account: 13812345678 becomes 138****5678. Shorter than 7 characters
     * it is left as it is.
     */
    public static String phoneAddPrivate(String account) {
        if (account == null || account.length() < 7) {
            return account;
        }
        return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }

    /**
     * A rate as a percentage: 0.05 gives "5%", 0.025 gives "2.5%".
     */
    public static String decimalToPercentage(double rate) {
        return BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() + "%";
    }
}
