/*
 * Shows the goods detail picture as one item of a vlayout DelegateAdapter, using a subsampling
 * image view that can display very tall images. onBindViewHolder first fixes the view's scaling
 * and gesture settings. It then has Glide download the picture to a file. When the file is ready,
 * the starting scale comes from Utils.getImageScale and the image is set from the file path.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.GoodsInfo;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;
import com.lc.optimalproduct.utils.Utils;

import java.io.File;

public class GoodsImgAdapter extends DelegateAdapter.Adapter<GoodsImgAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GoodsInfo goodsInfo;
    private OnItemViewClickCallBack onItemViewClickCallBack;

    public GoodsImgAdapter(Context context, GoodsInfo goodsInfo, OnItemViewClickCallBack onItemViewClickCallBack) {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_details_bigimg_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Using center-inside as the minimum scale means the smallest allowed zoom still fits the
        // whole image in the view.
        holder.resizeImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        //设置长图最大放大是原来的10倍
        holder.resizeImg.setMaxScale(10);
        //关闭图片缩放
        holder.resizeImg.setZoomEnabled(false);
        //关闭图片滑动
        holder.resizeImg.setPanEnabled(false);

        //获取图片的宽高
        Glide.with(context).load("http://shop.example" + goodsInfo.infor).downloadOnly(new SimpleTarget<File>() {

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // This callback runs after bind has returned, so it uses the captured holder. The
                // view starts at the computed scale, with center point (0,0) and orientation 0.
                float scale = Utils.getImageScale(context, resource.getAbsolutePath());
                holder.resizeImg.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds the single image view of item_goods_details_bigimg_view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_details_resizeImg)
        SubsamplingScaleImageView resizeImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
