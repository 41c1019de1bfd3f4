/*
 * Renders shopping-cart rows and turns each user action into a post of the row's own CarGoodItem
 * on the default EventBus. item.type tells the subscriber what happened: 0 for a selection change,
 * 1 for a quantity step with the new count in edit_num, 2 for a tap on the count. item.num is
 * never changed here; only the shown count and item.edit_num move. Delete and opening the goods
 * are reported as child clicks.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.CarGoodItem;
import com.fenrilio.helper.glide.GlideLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CarGoodItemAdapter extends BaseQuickAdapter<CarGoodItem, BaseViewHolder> {

    private Context context;
    /**
     * Scratch value shared by the step buttons of all rows; each click reloads it from item.num
     * first, so no count carries over between rows.
     */
    private int edit_num;         // type : 1    ++ or -- 的总数
    /**
     * Kept only for callers through setRefresh and isRefresh; convert never reads it.
     */
    private boolean isRefresh;

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public CarGoodItemAdapter(Context context, @Nullable List<CarGoodItem> data) {
        super(R.layout.item_car_goods_view, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final CarGoodItem item) {
        final TextView minusView = helper.getView(R.id.item_car_calculate_minus);
        final TextView numberTv = helper.getView(R.id.item_car_calculate_number);
        final TextView addView = helper.getView(R.id.item_car_calculate_add);
        numberTv.setText(item.num + "");
        numberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.type = 2;
                // The position is read at click time, so it follows the row after inserts or
                // removals above it.
                item.position = helper.getAdapterPosition();
                EventBus.getDefault().post(item);
            }
        });
        GlideLoader.getInstance().get(context, item.img, helper.getView(R.id.item_car_goods_img));
        helper.setText(R.id.item_car_goods_title_tv, item.name);
        final double price = item.price;
        // Locale.US fixes '.' as the decimal mark, so the split below always yields two parts; the
        // pattern keeps exactly one decimal.
        NumberFormat nf = new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));
        String priceText = nf.format(price);
        String[] split = priceText.split("[.]");
        // Example: 12.0 and 12.04 both format to "12.0", split[1] is "0", and the price shows as
        // ¥12; 12.5 shows as ¥12.5.
        if (Integer.parseInt(split[1]) == 0) {
            helper.setText(R.id.item_goods_price_tv, "¥" + split[0]);
        } else {
            helper.setText(R.id.item_goods_price_tv, "¥" + priceText);
        }
        final CheckBox checkBox = helper.getView(R.id.item_car_checkbox);
        // The tag holds the id of the item last bound to this box. setChecked below runs while the
        // previous row's listener is still attached; that listener sees a tag that differs from
        // its own item's id and posts nothing. The tag must be a String for the cast in the
        // listener.
        checkBox.setTag(item.id);
        checkBox.setChecked(item.isSelecte);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSelecte) {
                if (((String) checkBox.getTag()).equals(item.id)) {
                    item.isSelecte = isSelecte;
                    item.type = 0;
                    EventBus.getDefault().post(item);
                }
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Example: num 3 gives edit_num 4, which is shown at once and posted, while
                // item.num stays 3.
                edit_num = item.num;
                edit_num++;
                item.type = 1;
                item.edit_num = edit_num;
                item.position = helper.getAdapterPosition();
                numberTv.setText(edit_num + "");
                EventBus.getDefault().post(item);
            }
        });
        minusView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                edit_num = item.num;
                // A count of 1 is the floor: the click then posts nothing and only rewrites the
                // same number.
                if (edit_num > 1) {
                    edit_num--;
                    item.type = 1;
                    item.position = helper.getAdapterPosition();
                    item.edit_num = edit_num;
                    EventBus.getDefault().post(item);
                }
                numberTv.setText(edit_num + "");
            }
        });
        TextView typeView = helper.getView(R.id.item_goods_attr_tv);
        typeView.setText(item.goods_attr);
        // INVISIBLE keeps the attribute line's space when a product has no attributes.
        if (TextUtils.isEmpty(item.goods_attr)) {
            typeView.setVisibility(View.INVISIBLE);
        } else {
            typeView.setVisibility(View.VISIBLE);
        }

        // 点击删除
        helper.addOnClickListener(R.id.item_car_goods_delete_img);
        // 点击跳转到商品详情
        helper.addOnClickListener(R.id.item_car_goods_layout);
    }
}
