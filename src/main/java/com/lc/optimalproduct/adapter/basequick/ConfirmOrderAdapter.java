/*
 * Lists the cart items of an order being confirmed, showing image, unit price, name, attributes
 * and quantity, and reports taps on the row as child clicks.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.CarGoodItem;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<CarGoodItem, BaseViewHolder> {

    private Context context;

    public ConfirmOrderAdapter(Context context, @Nullable List<CarGoodItem> data) {
        super(R.layout.item_confirm_order_view, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarGoodItem item) {
        // A path with neither http: nor https: anywhere in it is taken as relative and prefixed
        // with the shop host, e.g. /img/a.jpg is appended to that host; a null img throws here.
        if (!item.img.contains("http:") && !item.img.contains("https:")) {
            GlideLoader.getInstance().get(context, "http://shop.example" + item.img, helper.getView(R.id.item_confirm_orderGoods_img));
        } else {
            GlideLoader.getInstance().get(context, item.img, helper.getView(R.id.item_confirm_orderGoods_img));
        }
        // The price is joined as it is, with no formatting, so 12.0 shows as ¥12.0.
        helper.setText(R.id.item_confirm_orderGoods_price_tv, "¥" + item.price);
        helper.setText(R.id.item_confirm_orderGoods_name_tv, item.name);
        helper.setText(R.id.item_confirm_orderGoods_attr_tv, item.goods_attr);
        helper.setText(R.id.item_confirm_orderGoods_number_tv, "×" + item.num);

        helper.addOnClickListener(R.id.item_confirm_orderGoods_layout);
    }
}
