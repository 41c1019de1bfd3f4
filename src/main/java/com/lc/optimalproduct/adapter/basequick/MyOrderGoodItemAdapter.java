/*
 * Binds the goods lines inside one order card built by MyOrderListAdapter. It shows the image,
 * name, status text, summary, attributes, quantity and price. The line layout is registered as a
 * child-click target, which the parent adapter listens to in order to open the order details.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.MyOrderGoodsItem;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

public class MyOrderGoodItemAdapter extends BaseQuickAdapter<MyOrderGoodsItem, BaseViewHolder> {

    private Context context;

    public MyOrderGoodItemAdapter(Context context, List<MyOrderGoodsItem> dataList) {
        super(R.layout.item_order_goods_item_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderGoodsItem item) {

        // img must be non-null. A value with an http: or https: scheme is used as it is, and
        // anything else gets the fixed host prefix put before it.
        if(item.img.contains("http:") || item.img.contains("https:")) {
            GlideLoader.getInstance().get( context  , item.img , helper.getView(R.id.item_orderGoods_img));
        } else {
            GlideLoader.getInstance().get( context  , "http://shop.example" +item.img , helper.getView(R.id.item_orderGoods_img));
        }
        helper.setText(R.id.item_orderGoods_name_tv ,  item.name);
        helper.setText(R.id.item_orderGoods_status_tv ,  item.status_text);
        helper.setText(R.id.item_orderGoods_describe_tv ,  item.summary);
        helper.setText(R.id.item_orderGoods_attr_tv ,  item.goods_attr);
        // Quantity is shown as "×" plus num, so num 2 gives ×2. The price is given a ¥ prefix.
        helper.setText(R.id.item_orderGoods_number_tv ,  "×"+item.num);
        helper.setText(R.id.item_orderGoods_price_tv ,  "¥"+item.price  );


        // Without this registration the parent adapter's OnItemChildClickListener would never fire
        // for these lines.
        helper.addOnClickListener(R.id.item_orderGoods_layout);

    }



}
