/*
 * Dialog that asks for a sharer's member number and passes the trimmed text to the subclass's
 * onAffirm. Cancel calls onCancle. Either button then closes the dialog, but an empty entry shows
 * a toast and keeps it open.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.optimalproduct.R;

public abstract class AddShareDialog extends BaseDialog implements View.OnClickListener {

    Context context;

    @BindView(R.id.share_title_tv)
    TextView shareTitleTv;
    @BindView(R.id.share_uid_et)
    EditText uidEt;
    @BindView(R.id.share_cancel_tv)
    TextView cancelTv;
    @BindView(R.id.share_affirm_tv)
    TextView affirmTv;

    public AddShareDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_add_share_layout);
        // Must come after setContentView, because ButterKnife looks the annotated views up in the
        // layout just set; done earlier, the click wiring below would have no views.
        ButterKnife.bind(this);

        cancelTv.setOnClickListener(this);
        affirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_affirm_tv:
                // Trimmed first, so an entry of only spaces counts as empty.
                String uidStr = uidEt.getEditableText().toString().trim();
                if (TextUtils.isEmpty(uidStr)) {
                    Toast.makeText(context, "请输入分享人会员号", Toast.LENGTH_SHORT).show();
                    // Returns before the shared dismiss() below, leaving the dialog open for
                    // another try.
                    return;
                }
                onAffirm(uidStr);
                break;
            case R.id.share_cancel_tv:
                onCancle();
                break;
        }
        // Reached after onAffirm or onCancle, so subclasses don't need to close the dialog
        // themselves.
        dismiss();
    }

    public abstract void onCancle();

    public abstract void onAffirm(String uid);
}
