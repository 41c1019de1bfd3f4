/*
 * Binds member orders (MemberOrderItem) into item_member_order_view. order_type, set from outside
 * through setOrder_type, picks one colour for both the order amount and the commission amount. The
 * member's level picks the badge colour. The order number, member name and number, amounts and
 * creation time are then written. order_type is read on every bind, so visible rows only change
 * colour after the list is rebound.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.MemberOrderItem;

import java.util.List;

public class MemberOrderListAdapter extends BaseQuickAdapter<MemberOrderItem, BaseViewHolder> {

    private Context context;

    /**
     * Colour selector for the amounts: 1 gives the main colour, 2 gives green, and any other
     * value, including the default 0, gives grey.
     */
    private int order_type;

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }


    public MemberOrderListAdapter(Context context, List<MemberOrderItem> dataList) {
        super(R.layout.item_member_order_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberOrderItem item) {
        TextView userLevelTv = helper.getView(R.id.item_member_level_tv);
        TextView memberPriceTv = helper.getView(R.id.item_member_price_tv);
        TextView commissionPriceTv = helper.getView(R.id.item_member_commission_price_tv);

        // Every branch sets both amount views, so a recycled row never keeps a colour from an
        // earlier order_type.
        if (order_type == 1){
            memberPriceTv.setTextColor(context.getResources().getColor(R.color.main_color));
            commissionPriceTv.setTextColor(context.getResources().getColor(R.color.main_color));
        } else if (order_type == 2){
            memberPriceTv.setTextColor(context.getResources().getColor(R.color.green));
            commissionPriceTv.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            memberPriceTv.setTextColor(context.getResources().getColor(R.color.text_gray));
            commissionPriceTv.setTextColor(context.getResources().getColor(R.color.text_gray));
        }
        //如果是V1会员
        if (item.member.user_status.equals("1")) {
            // item.member and its user_status must be non-null. Status "1" gets the main colour
            // and any other status gets yellow2.
            userLevelTv.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            userLevelTv.setTextColor(context.getResources().getColor(R.color.yellow2));
        }
        // The badge is "V" plus the raw status with no suffix, so "3" shows V3.
        userLevelTv.setText("V" + item.member.user_status);

        // Amounts are followed by the yuan unit, so a total of 12.5 shows as 12.5元 and a null
        // shows as "null元".
        memberPriceTv.setText(item.totalAmount + "元");
        commissionPriceTv.setText(item.give_commission1 + "元");
        helper.setText(R.id.item_member_onumber_tv, item.order_no);
        helper.setText(R.id.item_member_name_tv, item.member.nickname);
        helper.setText(R.id.item_member_id_tv, "会员号:" + item.member.user_no);
        helper.setText(R.id.item_member_createtime_tv, item.create_time);

    }

}
