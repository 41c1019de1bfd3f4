/*
 * Binds one performance row per PerformanceItem. It shows an optional total-score block, a name
 * line built as "nickname user_no 【grade_name】", the monthly score, and up to three grade icons
 * loaded through GlideLoader with the fixed host prefix. The main icon comes from grade_img1. The
 * side icons come from the grade_img2 list, whose size decides which of the two side ImageViews
 * are visible.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.PerformanceItem;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

public class PerformanceListAdapter extends BaseQuickAdapter<PerformanceItem, BaseViewHolder> {

    private Context context;

    public PerformanceListAdapter(Context context, List<PerformanceItem> dataList) {
        super(R.layout.item_performance_view, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceItem item) {
        LinearLayout totalLayout = helper.getView(R.id.item_total_layout);
        ImageView userLevelImg = helper.getView(R.id.item_performance_level_img);
        ImageView rightImg2 = helper.getView(R.id.item_performance_city_type2);
        ImageView rightImg1 = helper.getView(R.id.item_performance_city_type1);

        // A show_total of 0 hides the total block. Any other value shows it and writes
        // total_score.
        if(item.show_total == 0) {
            totalLayout.setVisibility(View.GONE);
        } else {
            totalLayout.setVisibility(View.VISIBLE);
            //总业绩
            helper.setText(R.id.item_performance_all_price_tv, item.total_score);

        }

        //昵称 会员号 等级
        helper.setText(R.id.item_performance_name_tv, item.nickname+" "+item.user_no+ " 【" + item.grade_name + "】");
        // month_score is written on every row, whether or not the total block is shown.
        helper.setText(R.id.item_performance_month_price_tv, item.month_score);

        //  会员等级图标
        if(!TextUtils.isEmpty(item.grade_img1)) {
            // When grade_img1 is empty, no load is made and the image view is left as it is.
            GlideLoader.getInstance().get(context, "http://shop.example"+item.grade_img1, userLevelImg);
        }

        //等级图标 最多显示2个
        if(item.grade_img2.size() == 1) {
            //只有1个的时候
            rightImg1.setVisibility(View.VISIBLE);
            rightImg2.setVisibility(View.GONE);

            // grade_img2 must not be null. With one entry only rightImg1 is shown; rightImg2 is
            // hidden.
            if(!TextUtils.isEmpty(item.grade_img2.get(0))) {
                GlideLoader.getInstance().get(context, "http://shop.example"+item.grade_img2.get(0), rightImg1);
            }

        } else if(item.grade_img2.size() ==2) {
            //有2个的时候
            rightImg1.setVisibility(View.VISIBLE);
            // With two entries, the first goes to rightImg1 and the second to rightImg2, and each
            // is loaded only if it is non-empty.
            rightImg2.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(item.grade_img2.get(0))) {
                GlideLoader.getInstance().get(context, "http://shop.example"+item.grade_img2.get(0), rightImg1);
            }
            if(!TextUtils.isEmpty(item.grade_img2.get(1))) {
                GlideLoader.getInstance().get(context, "http://shop.example"+item.grade_img2.get(1), rightImg2);
            }

        } else if(item.grade_img2.size() == 0) {
            //没有的时候都隐藏
            rightImg1.setVisibility(View.GONE);
            // An empty list hides both side icons. A size above 2 matches no branch and leaves
            // both visibilities unchanged.
            rightImg2.setVisibility(View.GONE);
        }
    }

}
