package com.lc.optimalproduct.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Puts a time into the "%s" of the given text: today as "HH:mm", earlier this year as
 * "MM-dd HH:mm", older as "yyyy-MM-dd HH:mm".
 */
public class DynamicTimeFormat extends SimpleDateFormat {
    private final String text;

    public DynamicTimeFormat(String format) {
        super("HH:mm", Locale.getDefault());
        text = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            applyPattern("yyyy-MM-dd HH:mm");
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            applyPattern("MM-dd HH:mm");
        } else {
            applyPattern("HH:mm");
        }
        return toAppendTo.append(String.format(text, super.format(date, new StringBuffer(), pos)));
    }
}
