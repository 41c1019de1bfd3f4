/*
 * Agreement prompt with accept and decline buttons and two links. The links call onUserAgreement
 * and onPrivacy, and the buttons call onAffirm and onCancle. No click closes the dialog itself.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.optimalproduct.R;

public abstract class AgreementDialog extends BaseDialog implements View.OnClickListener {

    private TextView ageenmentTv1,ageenmentTv2;
    private TextView cancleTv,affirmTv;

    public AgreementDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_agreement_layout);
        ageenmentTv1 = findViewById(R.id.agreement_tv1);
        ageenmentTv2 = findViewById(R.id.agreement_tv2);
        cancleTv = findViewById(R.id.agreement_cancel);
        affirmTv = findViewById(R.id.agreement_agreement);

        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
        ageenmentTv1.setOnClickListener(this);
        ageenmentTv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No dismiss() follows, so the subclass decides on every click whether the dialog closes;
        // opening a link leaves it showing.
        switch (v.getId()){
            case R.id.agreement_agreement:
                onAffirm();
                break;
            case R.id.agreement_cancel:
                onCancle();
                break;
            case R.id.agreement_tv1:
                onUserAgreement();
                break;
            case R.id.agreement_tv2:
                onPrivacy();
                break;
        }
    }

    public abstract void onAffirm();
    public abstract void onCancle();
    public abstract void onPrivacy();
    public abstract void onUserAgreement();
}
