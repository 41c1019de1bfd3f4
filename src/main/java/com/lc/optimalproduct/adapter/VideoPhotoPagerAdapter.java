/*
 * Pages through a product's pictures, where the first page becomes a video player if the first
 * item has a non-empty video URL. Every page inflates a layout holding both a JzvdStd player and a
 * PhotoView and shows only one of them. The jzvdStd field is overwritten by each page
 * instantiated, hidden or not, so getPlayer returns the player of the page built last. Tapping a
 * picture finishes the hosting activity.
 */
package com.lc.optimalproduct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JzvdStd;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.base.BaseActivity;
import com.lc.optimalproduct.entity.PicItem;
import com.fenrilio.helper.glide.GlideLoader;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * desc: 商品图片详情
 */
public class VideoPhotoPagerAdapter extends PagerAdapter {

    private List<PicItem> mlist;
    private Context mContext;
    private JzvdStd jzvdStd;

    public JzvdStd getPlayer() {
        return jzvdStd;
    }

    public VideoPhotoPagerAdapter(List<PicItem> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.vider_item_photo, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        jzvdStd = view.findViewById(R.id.jz_video);
        PhotoView photoView = view.findViewById(R.id.img_photo);

        // Only position 0 can become a video; the first item's videoUrl must not be null, since
        // equals is called on it.
        if (position == 0 && !mlist.get(0).videoUrl.equals("")) {
            photoView.setVisibility(View.GONE);
            jzvdStd.setVisibility(View.VISIBLE);
            jzvdStd.setUp(mlist.get(0).videoUrl, "", JzvdStd.SCREEN_NORMAL);
            // The first item's picture URL becomes the video's thumbnail.
            GlideLoader.getInstance().get(mContext, mlist.get(0).picUrl, jzvdStd.thumbImageView);
        } else {
            jzvdStd.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(mContext, mlist.get(position).picUrl, photoView);
            // The tap casts mContext to BaseActivity, so the adapter must be built with such an
            // activity or the tap throws ClassCastException.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ((BaseActivity) mContext).finish();
                }
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Each page object is the inflated view itself, which is also why isViewFromObject can
        // compare by identity.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
