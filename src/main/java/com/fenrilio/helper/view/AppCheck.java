/*
 * Check box that forwards checked-state changes to the app's own listener interface.
 */
package com.fenrilio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

/**
 * Check box that reports each toggle to an OnCheckChangeListener.
 */
public class AppCheck extends CheckBox {

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        // This replaces any earlier listener. It fires on every change of the checked state,
        // including one made by setChecked in code.
        setOnCheckedChangeListener((view, check) -> listener.onCheckChange(view, check));
    }

    public interface OnCheckChangeListener {
        void onCheckChange(View view, boolean check);
    }
}
