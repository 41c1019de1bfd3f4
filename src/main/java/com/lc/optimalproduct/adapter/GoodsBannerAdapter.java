/*
 * Supplies the single top block of a goods detail screen to a vlayout DelegateAdapter. The block
 * holds an auto-playing picture banner, the name, summary, sales count and formatted price, and
 * three tappable rows. The constructor turns the goods gallery into an AdvertItem list of full
 * picture URLs, and the banner click handler later passes that list with the tapped index to
 * MedioPhoneActivity. onBindViewHolder fills the one holder from goodsInfo and wires every click.
 * Share, attribute and after-sales taps are not handled here but are forwarded to the
 * OnItemViewClickCallBack.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.MedioPhoneActivity;
import com.lc.optimalproduct.entity.AdvertItem;
import com.lc.optimalproduct.entity.GalleryItem;
import com.lc.optimalproduct.entity.GoodsInfo;
import com.lc.optimalproduct.entity.PicItem;
import com.lc.optimalproduct.interfaces.OnItemViewClickCallBack;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.fenrilio.helper.glide.GlideLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GoodsBannerAdapter extends DelegateAdapter.Adapter<GoodsBannerAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GoodsInfo goodsInfo;
    private OnItemViewClickCallBack onItemViewClickCallBack;
    /**
     * Only the value 1 changes binding: it makes the old price view visible.
     */
    private int is_repeat;
    /**
     * Filled once in the constructor and reused for every banner click.
     */
    private AdvertItem advertItem=new AdvertItem();

    public GoodsBannerAdapter(Context context, GoodsInfo goodsInfo, int is_repeat, OnItemViewClickCallBack onItemViewClickCallBack) {
        this.context = context;
        this.goodsInfo = goodsInfo;
        this.is_repeat = is_repeat;
        layoutHelper = new LinearLayoutHelper();
        this.onItemViewClickCallBack = onItemViewClickCallBack;
        //传递参数
        for (int i = 0; i < goodsInfo.gallery.size(); i++) {
            PicItem picItem=new PicItem();
            picItem.id=""+goodsInfo.gallery.get(i).id;
            // Stored relative paths are prefixed with the shop host to form a loadable URL.
            picItem.picUrl="http://shop.example"+goodsInfo.gallery.get(i).img_url;
            picItem.position=i;
            advertItem.list.add(picItem);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_banner_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.titleTv.setText(goodsInfo.name);
        holder.describeTv.setText(goodsInfo.summary);
        holder.saleTv.setText("销量" + goodsInfo.sales);
        // Locale.US fixes the decimal separator to a dot, so the split below finds it. The pattern
        // keeps exactly one fraction digit; for example, 12.56 formats as 12.6.
        DecimalFormat df = new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));
        String priceText = df.format(goodsInfo.price);
        String [] int_floats = priceText.split("[.]");//小数取整
        // Trace: price 12 gives "12.0", which splits into "12" and "0", so the label shows ¥12.
        // Price 12.5 gives "12.5", so the label keeps ¥12.5.
        int floats =Integer.parseInt(int_floats[1]); //转成int类型
        if (floats == 0) {
            holder.priceTv.setText("¥" + int_floats[0]);
        } else {
            holder.priceTv.setText("¥" + priceText);
        }
        // For any other value the old price view keeps the visibility it already has.
        if (is_repeat == 1) {
            holder.oldPriceTv.setVisibility(View.VISIBLE);
        }
        //商品相册
        holder.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GalleryItem item = (GalleryItem) path;
                String imgUrl = "http://shop.example" + item.img_url;
                // The last three characters of the URL choose the loader. A gif ending goes
                // through Glide's GIF decoding so the picture animates; any other ending goes
                // through GlideLoader.
                String suffix = imgUrl.substring(imgUrl.length() - 3, imgUrl.length());
                if (suffix.equals("gif")) {
                    Glide.with(context).load("http://shop.example" + item.img_url).asGif().into(imageView);
                } else {
                    GlideLoader.getInstance().get(context, "http://shop.example" + item.img_url, imageView);
                }
            }
        });
        holder.banner.isAutoPlay(true);
        holder.banner.setBannerStyle(1);//设置样式(CIRCLE_INDICATOR,小圆点)
        holder.banner.setDelayTime(3000);//轮播时间
        holder.banner.setImages(goodsInfo.gallery);
        holder.banner.setIndicatorGravity(6);//中心
        holder.banner.start();
        // 滑动banner的page时触发
        holder.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int positions) {
                // positions is the tapped banner index. Together with advertItem it lets
                // MedioPhoneActivity open on the same picture.
                context.startActivity(new Intent(context,MedioPhoneActivity.class).putExtra("position",positions).putExtra("shop_goods",advertItem));
            }
        });
        holder.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position argument is 0 because this adapter has only one item. The text
                // arguments tell the callback which row was tapped, here share.
                onItemViewClickCallBack.onItemViewClickCallBack(0, "分享", "分享");
            }
        });
        holder.attrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards a tap on the specification row.
                onItemViewClickCallBack.onItemViewClickCallBack(0, "规格", "规格");
            }
        });

        holder.afterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards a tap on the after-sales row.
                onItemViewClickCallBack.onItemViewClickCallBack(0, "售后", "售后");
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The whole block is one item, so position in onBindViewHolder is always 0.
        return 1;
    }

    /**
     * Holds the views of item_goods_banner_view. ButterKnife fills the annotated fields in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_banner)
        Banner banner;
        @BindView(R.id.item_goods_info_title_tv)
        TextView titleTv;
        @BindView(R.id.item_goods_info_price_tv)
        TextView priceTv;
        @BindView(R.id.item_goods_info_share_img)
        ImageView shareImg;
        @BindView(R.id.item_goods_info_old_price_tv)
        TextView oldPriceTv;
        @BindView(R.id.item_goods_info_sale_tv)
        TextView saleTv;
        @BindView(R.id.item_goods_info_describe_tv)
        TextView describeTv;
        @BindView(R.id.item_goods_attr_layout)
        LinearLayout attrLayout;
        @BindView(R.id.item_goods_after_layout)
        LinearLayout afterLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
