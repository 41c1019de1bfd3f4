package com.fenrilio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Verification code field.
 */
public class AppVerification extends EditText {

    public AppVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The code typed, trimmed; "" when empty.
     */
    public String getTextString() {
        return getText().toString().trim();
    }
}
