/*
 * Abstract withdrawal dialog with a choice of payout channel. The constructor shows the available
 * balance, pre-fills the amount with the whole balance, copies every edit of the amount into the
 * money label, and records the checked radio button in tyep. Apply checks the amount against the
 * balance, then hands the text and the channel code to the subclass's onApply and hides the
 * keyboard. The dialog stays open, so dismissing it is up to the subclass.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.view.MyPriceEditText;

public abstract class CommissionDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.dialog_commission_blance_tv)
    TextView blanceTv;
    @BindView(R.id.dialog_commission_price_et)
    MyPriceEditText priceEt;
    @BindView(R.id.dialog_commission_apply_tv)
    TextView applyTv;

    Context context;
    /**
     * Balance as passed in; it must parse as a double, because Apply compares the amount against
     * Double.parseDouble of it.
     */
    private String myblance;
    @BindView(R.id.wx_commission)
    RadioButton wx_commission;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.bank_commission)
    RadioButton bank_commission;
    /**
     * Channel code passed to onApply: 1 for wx_commission and 2 for bank_commission.
     */
    int tyep=1;
    private final RadioGroup group;

    public CommissionDialog(Context context,String blance) {
        super(context);
        this.context=context;
        setContentView(R.layout.dialog_commission_layout);
        ButterKnife.bind(this);
        myblance=blance;
        blanceTv.setText("(可提现金额￥"+blance+")");
        // Looked up by hand after binding, because this final field has no @BindView.
        group=findViewById(R.id.group);;
        priceEt.setText(blance);
        setTouchChange(priceEt);
        applyTv.setOnClickListener(this);
        // No listener fires here, because the group listener is attached below; tyep already
        // starts at 1 to match this default.
        wx_commission.setChecked(true);

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==wx_commission.getId()){//微信
                    tyep=1;
                }else if(checkedId==bank_commission.getId()){//银行卡
                    tyep=2;
                }

            }
        });
    }
    private void setTouchChange(final MyPriceEditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both callbacks refresh the label, so it shows the trimmed amount after each
                // change.
                updataText();
            }
            @Override
            public void afterTextChanged(Editable s) {
                updataText();
            }
        });
    }

    private void updataText(){
        money.setText(priceEt.getText().toString().trim());
    }

    public static void closeSoftKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.dialog_commission_apply_tv:
                //0未选择 1微信 2银行卡
                if(tyep==0){
                    return;
                }
                if(priceEt.length()==0){
                    Toast.makeText(context, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example with balance "50": "0.001" stops here. "60" fails the next check, which
                // resets the field to "50" before showing the toast.
                if(Double.parseDouble(priceEt.getText().toString().trim())<0.01){
                    Toast.makeText(context, "提现金额不能小于0.01元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Double.parseDouble(priceEt.getText().toString().trim())>Double.parseDouble(myblance)){
                    priceEt.setText(myblance);
                    Toast.makeText(context, "提现金额不能大于余额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the untrimmed field text, not the parsed number.
                onApply(priceEt.getEditableText().toString(),tyep);
                closeSoftKeybord(priceEt,getContext());
                break;
        }
    }

    public abstract void onApply(String price,int type);
}
