/*
 * An abstract two-option sheet. A subclass supplies onShapeType for the weixin_haoyou row and
 * onPreservation for the preservation row. Each row runs its hook and then closes the dialog, and
 * tv_cancel only closes it.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.optimalproduct.R;

public abstract class ShareTypeDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_cancel;
    private LinearLayout weixin_haoyou,preservation;
    public ShareTypeDialog(Context context) {
        super(context);
        // The content view is set in the constructor, so the views and their listeners exist
        // before show and before any subclass constructor body runs.
        setContentView(R.layout.dialog_shape_type_layout);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        weixin_haoyou = findViewById(R.id.weixin_haoyou);
        preservation = findViewById(R.id.preservation);
        weixin_haoyou.setOnClickListener(this);
        preservation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.weixin_haoyou:
                onShapeType();
                dismiss();
                break;
            case R.id.preservation:
                onPreservation();
                dismiss();
                break;
        }
        dismiss();
    }

    public abstract void onShapeType();

    public abstract void onPreservation();

}
