package com.fenrilio.helper.util;

import java.util.Locale;

/**
 * Number formats.
 */
public class UtilFormat {

    private static final UtilFormat INSTANCE = new UtilFormat();

    public static UtilFormat getInstance() {
        return INSTANCE;
    }

    /**
     * The price with two decimals, e.g. 8 -> "8.00".
     */
    public String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
