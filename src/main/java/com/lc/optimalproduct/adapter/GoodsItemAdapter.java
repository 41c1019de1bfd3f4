/*
 * Shows a list of goods as RecyclerView rows inside a vlayout DelegateAdapter, stacked by a
 * LinearLayoutHelper. Each row comes from one GoodsItem in a list that the adapter shares with its
 * caller. onBindViewHolder fills in the title, summary, a trimmed price, the sales count and an
 * image loaded by Glide from the shop host. Tapping a row opens GoodDetailsActivity with that
 * item's id. The is_repeat flag chosen at construction decides whether the market-price text is
 * shown.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.GoodDetailsActivity;
import com.lc.optimalproduct.entity.GoodsItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description : classs introduce - 商品item
 */

public class GoodsItemAdapter extends DelegateAdapter.Adapter<GoodsItemAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The constructor replaces this list with the caller's list, so getItemCount and binding read
     * that same object.
     */
    private List<GoodsItem> goodsList = new ArrayList<>();
    /**
     * Only the value 1 shows the market-price view; any other value hides it.
     */
    private int is_repeat;

    public GoodsItemAdapter(Context context, List<GoodsItem> goodsList, int is_repeat) {
        this.context = context;
        this.goodsList = goodsList;
        this.is_repeat = is_repeat;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Empties the shared list and copies the new items into it in place, so the caller's list
     * changes as well.
     */
    public void setGoodsList(List<GoodsItem> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GoodsItem goodsItem = goodsList.get(position);

        if (is_repeat == 1) {
            holder.marketPriceTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the hidden market price still takes up its space in
            // the row.
            holder.marketPriceTv.setVisibility(View.INVISIBLE);
        }

        holder.titleTv.setText(goodsItem.name);

        holder.describeTv.setText(goodsItem.summary);

        // The pattern always yields exactly one fractional digit, so split[1] always exists.
        // DecimalFormat rounds HALF_EVEN by default, so 3.25 becomes "3.2".
        DecimalFormat decimalFormat = new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
        String price = decimalFormat.format(goodsItem.price);//返回的是String类型

        // The US symbols give '.' as the decimal separator whatever the default locale. For
        // example, "12.0" splits to ["12","0"] and shows ¥12, while "12.5" shows ¥12.5.
        String[] split = price.split("[.]"); //0.0
        int fraction = Integer.parseInt(split[1]);

        if (fraction == 0) {
            holder.priceTv.setText("¥" + split[0]);
        } else {
            holder.priceTv.setText("¥" + price);
        }


        holder.buyNumTv.setText(goodsItem.sales + "人购买");

        // Takes the last three characters of the full image URL as its extension. For example,
        // ".../a.gif" gives "gif" and the image loads as an animation, while any other ending
        // loads a still bitmap.
        String substring = ("http://shop.example"+goodsItem.img).substring( ("http://shop.example"+goodsItem.img).length()-3,("http://shop.example"+goodsItem.img).length());

        if (substring.equals("gif")){
            Glide.with(context).load("http://shop.example" + goodsItem.img).asGif().placeholder(R.mipmap.glide_684_304).into(holder.goodsImg);
        }else {
            Glide.with(context).load("http://shop.example" + goodsItem.img).asBitmap().placeholder(R.mipmap.glide_684_304).into(holder.goodsImg);
        }


        Log.e("Sssssss","http://shop.example" + goodsItem.img);

        // The listener captures goodsItem, so a click opens the details for the item that was last
        // bound to this holder.
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDetailsActivity.launchActivity(context, goodsItem.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Returns view type 2 for every row, unlike the banner adapter (0) and the video and tab
     * adapters (1).
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Fields are package-private so the generated GoodsItemAdapter$ViewHolder_ViewBinding can
     * assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_goods_layout)
        LinearLayout goodsLayout;
        @BindView(R.id.item_goods_img)
        ImageView goodsImg;
        @BindView(R.id.item_goods_title_tv)
        TextView titleTv;
        @BindView(R.id.item_goods_describe_tv)
        TextView describeTv;
        @BindView(R.id.item_goods_price_tv)
        TextView priceTv;
        @BindView(R.id.item_goods_market_price_tv)
        TextView marketPriceTv;
        @BindView(R.id.item_goods_buynum_tv)
        TextView buyNumTv;
        @BindView(R.id.item_goods_buy_tv)
        TextView buyTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
