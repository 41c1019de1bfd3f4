/*
 * Builds the home page's header row inside a vlayout DelegateAdapter. The row holds an image
 * carousel, a scrolling marquee of hotspot titles and a search box. All of its content comes from
 * one BannerData given at construction. Each bind configures and starts the Banner, rebuilds the
 * marquee's views through setView, and wires up search. Banner clicks open GoodDetailsActivity,
 * and search clicks open SearchActivity with the typed key.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.activity.GoodDetailsActivity;
import com.lc.optimalproduct.activity.SearchActivity;
import com.lc.optimalproduct.entity.BannerData;
import com.lc.optimalproduct.entity.BannerItem;
import com.lc.optimalproduct.entity.HotspotItem;
import com.lc.optimalproduct.view.UPMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : classs introduce - 首页轮播图
 */

public class HomeBannerAdapter extends DelegateAdapter.Adapter<HomeBannerAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Both bannerItemList and hotspotItems are read on every bind, so they must be non-null by the
     * time the row is bound.
     */
    private BannerData bannerData;
    /**
     * Refilled by setView on each bind, so it holds one set of hotspot rows.
     */
    private List<View> views = new ArrayList<>();

    public HomeBannerAdapter(Context context, BannerData bannerData) {
        this.context = context;
        this.bannerData = bannerData;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount is 1, so position is always 0. An empty bannerItemList therefore throws
        // IndexOutOfBoundsException here.
        BannerItem bannerItem = bannerData.bannerItemList.get(position);
        holder.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The path argument is each element passed to setImages, so the cast to BannerItem
                // holds as long as that list is what the banner is given.
                GlideLoader.getInstance().get(context, "http://shop.example" + ((BannerItem) path).img, imageView);
            }
        });
        //设置是否自动轮播
        holder.banner.isAutoPlay(true);
        holder.banner.setBannerStyle(1);
        // Each slide stays for 7000 ms, that is 7 seconds, before the carousel advances.
        holder.banner.setDelayTime(7000);
        holder.banner.setImages(bannerData.bannerItemList);
        holder.banner.setIndicatorGravity(6);
        // start() comes after the loader, images and style are set, so that it runs with this
        // configuration.
        holder.banner.start();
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
        // Index i is the clicked slide's position in bannerItemList. An empty or null gid does
        // nothing, and any other gid is parsed with Integer.valueOf to use as the goods id.
        holder.banner.setOnBannerListener(i -> {
            if (!TextUtils.isEmpty(bannerData.bannerItemList.get(i).gid)) {
                GoodDetailsActivity.launchActivity(context, Integer.valueOf(bannerData.bannerItemList.get(i).gid));
            }
        });

        //上滑搜索列表
        setView(bannerData.hotspotItems);
        holder.upMarqueeView.setViews(views);

        //搜索
        holder.searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty query shows the field's hint as a toast. Otherwise the key is sent
                // under "search_key" and the field is cleared for the next search.
                String searchKey = holder.searchEt.getEditableText().toString();
                if (searchKey.equals("")){
                    Toast.makeText(context,holder.searchEt.getHint().toString(),Toast.LENGTH_SHORT).show();
                }else {
                    context.startActivity(new Intent(context, SearchActivity.class).putExtra("search_key", searchKey));
                    holder.searchEt.setText("");
                }
            }
        });
    }

    /**
     * Inflates one marquee row per hotspot item and shows its title; an empty list leaves the
     * marquee with no views.
     */
    private void setView(List<HotspotItem> items) {
        views.clear();
        for (int i=0;i<items.size();i++){

            // Inflating with a null parent means the row's root layout parameters from the XML are
            // not applied; the row is then passed through the screen-scaling helper.
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_upmarquee_view, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate);

            ImageView upmarqueeImg = inflate.findViewById(R.id.upmarquee_img);
            TextView upmarqueeTitleTv = inflate.findViewById(R.id.upmarquee_title_tv);

            inflate.findViewById(R.id.item_upmarquee_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            upmarqueeTitleTv.setText(items.get(i).title);

            views.add(inflate);

        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * View type 0 marks this header row, apart from the goods rows (2) and the video and tab rows
     * (1).
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_top_upMarqueeView)
        UPMarqueeView upMarqueeView;
        @BindView(R.id.item_home_search_et)
        EditText searchEt;
        @BindView(R.id.item_search_tv)
        TextView searchTv;
        @BindView(R.id.home_banner)
        Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
