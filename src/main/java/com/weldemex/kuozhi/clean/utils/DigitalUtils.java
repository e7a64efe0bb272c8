package com.weldemex.kuozhi.clean.utils;

import java.math.BigDecimal;

public class DigitalUtils {

    /** The number without trailing zeros: 90.0 is "90", 85.50 is "85.5". */
    public static String removeZero(double number) {
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }
}
