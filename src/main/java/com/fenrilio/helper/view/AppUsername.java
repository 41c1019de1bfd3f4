package com.fenrilio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.fenrilio.helper.util.UtilToast;

/**
 * Mobile number field.
 */
public class AppUsername extends EditText {

    public AppUsername(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The number typed; toasts and throws when it is not an 11-digit mobile number.
     */
    public String getTextString() throws Exception {
        String text = getText().toString().trim();
        if (!text.matches("1\\d{10}")) {
            String message = text.isEmpty() ? "请输入手机号" : "请输入正确的手机号";
            UtilToast.show(message);
            throw new Exception(message);
        }
        return text;
    }
}
