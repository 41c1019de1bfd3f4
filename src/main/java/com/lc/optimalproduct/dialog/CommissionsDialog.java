/*
 * Abstract single-channel withdrawal dialog. The constructor shows the balance with a yuan suffix,
 * pre-fills the amount with the whole balance, and makes the dialog handle taps on Apply and on
 * the close image. Apply runs the same amount checks as the channel-choosing withdrawal dialog,
 * then passes the field text to onApply without dismissing; the close image only dismisses.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.MyPriceEditText;

public abstract class CommissionsDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.dialog_commission_blance_tv)
    TextView blanceTv;
    @BindView(R.id.dialog_commission_price_et)
    MyPriceEditText priceEt;
    @BindView(R.id.dialog_commission_apply_tv)
    TextView applyTv;
    @BindView(R.id.dialog_commission_close_img)
    ImageView closeImg;

    Context context;
    /**
     * Upper bound for the amount; it must parse as a double, or Apply throws
     * NumberFormatException.
     */
    private String myblance;

    public CommissionsDialog(Context context,String blance) {
        super(context);
        this.context=context;
        setContentView(R.layout.dialog_commissions_layout);
        ButterKnife.bind(this);
        myblance=blance;
        blanceTv.setText(blance+"元");
        priceEt.setText(blance);
        applyTv.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_commission_apply_tv:
                if(priceEt.length()==0){
                    Toast.makeText(context, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Double.parseDouble(priceEt.getText().toString().trim())<0.01){
                    Toast.makeText(context, "提现金额不能小于0.01元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An amount over the balance is replaced by the balance itself, and the subclass
                // is not called. For example, "80" with balance "50" becomes "50".
                if(Double.parseDouble(priceEt.getText().toString().trim())>Double.parseDouble(myblance)){
                    priceEt.setText(myblance);
                    Toast.makeText(context, "提现金额不能大于余额", Toast.LENGTH_SHORT).show();
                    return;
                }
                onApply(priceEt.getEditableText().toString());
                break;
            case R.id.dialog_commission_close_img:
                dismiss();
                break;
        }

    }

    public abstract void onApply(String price);
}
