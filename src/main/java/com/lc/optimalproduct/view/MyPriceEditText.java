/*
 * Checks every edit against the whole text it would produce, not just the typed characters.
 */
package com.lc.optimalproduct.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Money amount field: digits with at most one point, after a digit, and two decimals.
 */
public class MyPriceEditText extends EditText {

    public MyPriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Splices the replacement into the current text to get the text after the edit.
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            // The empty string matches, so deleting everything works. "12.3" plus "4" passes;
            // "12.345" and "." are refused by returning "".
            return text.matches("(\\d+(\\.\\d{0,2})?)?") ? null : "";
        }});
    }
}
