/*
 * Abstract quantity editor for a cart item. The constructor inflates the layout, pre-fills the
 * field with the given number with the cursor at its end, and makes the dialog handle both buttons
 * itself. Subclasses get the result through onAffirm or onCancle, after which the dialog dismisses
 * itself.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.optimalproduct.R;

public abstract class CarEditNumberDialog extends BaseDialog implements View.OnClickListener{

    private TextView cancleTv,affirmTv;
    Context context;
    private EditText numberEt;

    public CarEditNumberDialog(Context context,String defaultNumber) {
        super(context);
        this.context=context;
        setContentView(R.layout.dialog_edit_carnumber_layout);
        numberEt=findViewById(R.id.dialog_number_et);
        numberEt.setText(defaultNumber);
        numberEt.setSelection(numberEt.getText().length());
        affirmTv=findViewById(R.id.dialog_editcar_confirm_tv);
        cancleTv=findViewById(R.id.dialog_editcar_cancle_tv);


        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    public abstract void onAffirm(String number);
    public abstract void onCancle();


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_editcar_confirm_tv:
                // Blank input and the exact text "0" show a toast and leave the dialog open. Any
                // other trimmed text goes to onAffirm as a string, so parsing is up to the
                // subclass.
                String number=numberEt.getEditableText().toString().trim();
                if(number.equals("")){
                    Toast.makeText(context, "请输入商品数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(number.equals("0")){
                    Toast.makeText(context, "购物车商品数量最小为1", Toast.LENGTH_SHORT).show();
                    return;
                }
                onAffirm(number);
                dismiss();
                break;
            case R.id.dialog_editcar_cancle_tv:
                onCancle();
                dismiss();
                break;
        }
    }
}
