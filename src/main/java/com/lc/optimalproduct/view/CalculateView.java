/*
 * Builds three padded TextViews in a row and turns taps on the outer two into requests to the
 * registered OnCalculateCallBack. The middle text is the only state: each tap reads it, parses it
 * and passes one less or one more. The shown number changes only when the host calls setNumber, so
 * a host that ignores a request leaves the count as it was.
 */
package com.lc.optimalproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: minus, number, plus. A tap reports the number it leads to; the host shows
 * what it accepts through setNumber.
 */
public class CalculateView extends LinearLayout {
    private final TextView numberTv;
    /**
     * Null until setOnCalculateCallBack is called, and taps are ignored while it is null.
     */
    private OnCalculateCallBack callBack;

    public interface OnCalculateCallBack {
        void addNum(int number);

        void delNum(int number);
    }

    public CalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minusTv = addText("-");
        numberTv = addText("1");
        TextView addTv = addText("+");
        minusTv.setOnClickListener(v -> {
            // With "1" showing, a tap passes 0, and no lower bound is applied here.
            // Integer.parseInt throws NumberFormatException if setNumber was given text that is
            // not an integer.
            if (callBack != null) callBack.delNum(Integer.parseInt(getNubmer()) - 1);
        });
        addTv.setOnClickListener(v -> {
            if (callBack != null) callBack.addNum(Integer.parseInt(getNubmer()) + 1);
        });
    }

    private TextView addText(String text) {
        TextView tv = new TextView(getContext());
        // Converts 8dp to pixels. At density 2.0 each side gets 16px vertically and 32px
        // horizontally.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(2 * padding, padding, 2 * padding, padding);
        tv.setText(text);
        addView(tv);
        return tv;
    }

    public void setOnCalculateCallBack(OnCalculateCallBack callBack) {
        this.callBack = callBack;
    }

    public void setNumber(String number) {
        numberTv.setText(number);
    }

    public String getNubmer() {
        return numberTv.getText().toString();
    }
}
