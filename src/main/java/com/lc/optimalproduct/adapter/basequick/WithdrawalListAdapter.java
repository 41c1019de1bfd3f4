/*
 * Renders one WithdrawalItem per row, choosing the row kind from list_type. A list_type of "1" is
 * a withdrawal: it shows the bank card and maps status to a label or a success icon. Any other
 * value is an order entry, labelled as a refund or a purchase by the sign of the amount. Amount
 * and date are filled for every row.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.WithdrawalItem;
import com.lc.optimalproduct.utils.MoneyUtils;

import java.util.List;

public class WithdrawalListAdapter extends BaseQuickAdapter<WithdrawalItem, BaseViewHolder> {

    private Context context;

    public WithdrawalListAdapter(Context context, List<WithdrawalItem> data) {
        super(R.layout.item_withdrawal_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalItem item) {
        TextView tv ;
        ImageView imageView ;
        tv = helper.getView(R.id.item_withdrawal_status_tv);
        imageView = helper.getView(R.id.item_withdrawal_successed_img);
        // Withdrawal rows: status "0" shows the pending label, "1" clears the label and shows the
        // success icon, and "2" shows the rejected label.
        if(item.list_type.equals("1")){
            helper.setText(R.id.item_withdrawal_card_tv , "提现: " + item.bank_card);
            if(item.status.equals("0")){
                tv.setText("审核中");
                imageView.setVisibility(View.INVISIBLE);
            }else if(item.status.equals("1")){
                tv.setText("");
                imageView.setVisibility(View.VISIBLE);
            }else if(item.status.equals("2")){
                tv.setText("已拒绝");
                imageView.setVisibility(View.INVISIBLE);
            }
        }else{
            tv.setText("详情");
            imageView.setVisibility(View.INVISIBLE);
            // A negative amount marks a refund: for example, amount "-12.50" contains "-" and gets
            // the refund prefix, while "12.50" gets the purchase prefix.
            if(!TextUtils.isEmpty(item.amount) && item.amount.contains("-")){
                helper.setText(R.id.item_withdrawal_card_tv , "退款: " + item.order_no);
            }else {
                helper.setText(R.id.item_withdrawal_card_tv , "消费: " + item.order_no);
            }
            // Only order rows register the layout as a child click target, so only they can open
            // details.
            helper.addOnClickListener(R.id.item_withdrawal_layout);
        }

        // A null or empty amount is replaced with "0.00" before MoneyUtils formats it, so the
        // price text is never built from a missing value.
        helper.setText(R.id.item_withdrawal_price_tv , MoneyUtils.setMoneyText(!TextUtils.isEmpty(item.amount)?item.amount:"0.00"));
        helper.setText(R.id.item_withdrawal_time_tv , "日期: " + item.create_time);
    }
}
