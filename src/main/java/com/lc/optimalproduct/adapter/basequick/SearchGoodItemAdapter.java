/*
 * Binds search results (GoodsItem) into item_search_goods_view. It shows an image built from the
 * fixed host prefix plus img, the price, a market price styled through MoneyUtils.setLine, the
 * name, the summary and the sales count. The whole result layout is registered as a child-click
 * target.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.GoodsItem;
import com.lc.optimalproduct.utils.MoneyUtils;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

public class SearchGoodItemAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    private Context context;

    public SearchGoodItemAdapter(Context context, List<GoodsItem> dataList) {
        super(R.layout.item_search_goods_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {

        // img always gets the host prefix, with none of the scheme check used by the other goods
        // adapters, so it must be a path.
        GlideLoader.getInstance().get( context  , "http://shop.example"+item.img , helper.getView(R.id.item_search_goods_img));
        helper.setText(R.id.item_search_goods_price_tv ,  "¥"+item.price);
        // Applied on every bind before the text is set, so recycled rows always get the same
        // styling.
        MoneyUtils.setLine(helper.getView(R.id.item_search_goods_market_price_tv));

        helper.setText(R.id.item_search_goods_market_price_tv ,  "¥"+item.o_price);

        helper.setText(R.id.item_search_goods_title_tv ,  item.name);

        helper.setText(R.id.item_search_goods_describe_tv ,  item.summary);

        // Sales are followed by a purchase-count suffix, so sales of 12 show as "12人购买".
        helper.setText(R.id.item_search_goods_buynum_tv ,  item.sales +"人购买");

        helper.addOnClickListener(R.id.item_search_layout);

    }
}
