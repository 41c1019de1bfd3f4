/*
 * Yes/no dialog with a title and an optional message. Callers adjust the texts and gravity through
 * the setters, and either button calls onAffirm or onCancle and then closes the dialog.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.optimalproduct.R;

public abstract class AffirmDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleTv, contentTv;
    private TextView affirmTv, cancleTv;

    public AffirmDialog(Context context, String title) {
        super(context);
        setContentView(R.layout.dialog_affirm_layout);

        titleTv = findViewById(R.id.affirm_title_tv);
        contentTv = findViewById(R.id.affirm_content_tv);
        affirmTv = findViewById(R.id.affirm_affirm_tv);
        cancleTv = findViewById(R.id.affirm_cancel_tv);
        titleTv.setText(title);
        // The message line stays hidden until setContent is called, so a title-only dialog shows
        // no empty gap.
        contentTv.setVisibility(View.GONE);

        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    /**
     * Applies only to the title view; the content view keeps its layout gravity.
     */
    public void setMessageGravity(int gravity) {
        titleTv.setGravity(gravity);
    }

    /**
     * Also makes the hidden content view visible.
     */
    public void setContent(String content) {
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(content);
    }

    public void setAffirmName(String name) {
        affirmTv.setText(name);
    }

    public void setCancleName(String name) {
        cancleTv.setText(name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_affirm_tv:
                onAffirm();
                break;
            case R.id.affirm_cancel_tv:
                onCancle();
                break;
        }
        // Runs for both buttons after their callback.
        dismiss();
    }

    public abstract void onCancle();

    public abstract void onAffirm();
}
