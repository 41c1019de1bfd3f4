package com.lc.optimalproduct.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrilio.helper.view.AppCheck;

/**
 * Eye toggle beside a password field: checked means the password is shown.
 */
public class VisibleView extends AppCheck {

    public VisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
