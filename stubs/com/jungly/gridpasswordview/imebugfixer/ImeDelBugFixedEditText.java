// Stand-in for GridPasswordView: the field that takes the typed digits.
package com.jungly.gridpasswordview.imebugfixer;

import android.content.Context;
import android.widget.EditText;

public class ImeDelBugFixedEditText extends EditText {
    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }
}
