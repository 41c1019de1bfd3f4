// Stand-in for the Qiyu customer-service SDK (service not rebuilt): the photo picker's check mark.
package com.qiyukf.nim.uikit.common.media.picker.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CheckboxImageView extends ImageView {

    public CheckboxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(boolean checked) {
        setImageResource(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }
}
