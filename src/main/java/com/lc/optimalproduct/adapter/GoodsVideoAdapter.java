/*
 * Shows one goods item's video as a single row in a vlayout DelegateAdapter. The adapter holds a
 * GoodsInfo supplied at construction. On bind it points the JzvdStd player at the item's video URL
 * and loads the item's image from the shop host into the player's thumbnail. The adapter always
 * reports exactly one row, so position is never used.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.GoodsInfo;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;
import com.fenrilio.helper.glide.GlideLoader;

/**
 * @Description : classs introduce - 商品
 */

public class GoodsVideoAdapter extends DelegateAdapter.Adapter<GoodsVideoAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Read on every bind, so a changed video or img field takes effect the next time the row is
     * bound.
     */
    private GoodsInfo goodsInfo;
    private OnItemViewClickCallBack onItemViewClickCallBack;

    public GoodsVideoAdapter(Context context, GoodsInfo goodsInfo, OnItemViewClickCallBack onItemViewClickCallBack) {
        this.context = context;
        this.goodsInfo = goodsInfo;
        layoutHelper = new LinearLayoutHelper();
        this.onItemViewClickCallBack = onItemViewClickCallBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_details_video_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The title argument is empty, and SCREEN_NORMAL starts the player inline rather than
        // fullscreen.
        holder.jzvdStd.setUp(goodsInfo.video, "", JzvdStd.SCREEN_NORMAL);
        // The thumbnail is shown before playback starts and is loaded from the shop host plus the
        // relative img path.
        GlideLoader.getInstance().get(context, "http://shop.example" + goodsInfo.img, holder.jzvdStd.thumbImageView);

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the same value HomeClassifyTabAdapter returns.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_goods_details_jzvdStd)
        JzvdStd jzvdStd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
