/*
 * Binds goods lines (CarGoodItem) into item_confirm_order_view: image, price, name, attributes and
 * quantity. The line layout is registered as a child-click target for the host to handle.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.CarGoodItem;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<CarGoodItem, BaseViewHolder> {

    private Context context;

    public OrderDetailsAdapter(Context context, List<CarGoodItem> dataList) {
        super(R.layout.item_confirm_order_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarGoodItem item) {

        // img is passed to GlideLoader without the host prefix or a scheme check, so it must
        // already be an address the loader can fetch.
        GlideLoader.getInstance().get( context  , item.img , helper.getView(R.id.item_confirm_orderGoods_img));
        helper.setText(R.id.item_confirm_orderGoods_price_tv ,  "¥"+item.price);
        helper.setText(R.id.item_confirm_orderGoods_name_tv ,  item.name);
        helper.setText(R.id.item_confirm_orderGoods_attr_tv ,  item.goods_attr);
        // Quantity is shown as "×" plus num, so num 3 gives ×3.
        helper.setText(R.id.item_confirm_orderGoods_number_tv ,  "×"+item.num);

        helper.addOnClickListener(R.id.item_confirm_orderGoods_layout);
    }
}
