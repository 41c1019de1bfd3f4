package com.lc.optimalproduct.utils;

import android.graphics.Paint;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {

    /**
     * Shows a server amount with two decimals: "12.5" gives "12.50".
     */
    public static CharSequence setMoneyText(String amount) {
        return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Strikes through whatever text the view shows, now or later.
     */
    public static void setLine(TextView tv) {
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
