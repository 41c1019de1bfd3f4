/*
 * Hides the soft keyboard using the window token of the given EditText; flag 0 asks for no special
 * hide conditions.
 */
package com.fenrilio.helper.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard.
 */
public class UtilKeyBoard {

    public static void closeKeybord(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
