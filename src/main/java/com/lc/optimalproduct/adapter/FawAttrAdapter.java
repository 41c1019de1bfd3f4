/*
 * A two-level product-attribute picker. Each outer row shows one Attribute's title and a nested
 * flow-layout list of its values, built by the inner AttrAdapter. Tapping a value clears isChoose
 * on that attribute's values, sets it on the tapped one, redraws that inner list and passes the
 * value to the abstract onSelect. This leaves at most one chosen value per attribute.
 */
package com.lc.optimalproduct.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.Attribute;
import com.library.flowlayout.FlowLayoutManager;

import java.util.List;

/**
 * 商品属性类型，一级
 */
public abstract class FawAttrAdapter extends BaseQuickAdapter<Attribute, BaseViewHolder> {

    public FawAttrAdapter(List<Attribute> data) {
        super(R.layout.item_attr_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Attribute item) {
        holder.setText(R.id.tv_attr_title, item.name);
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        // A new manager and inner adapter are made on every bind; the choice survives this because
        // it is kept in the values' isChoose flags.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        recyclerView.setLayoutManager(flowLayoutManager);
        AttrAdapter adapter = new AttrAdapter(item.values);

        recyclerView.setAdapter(adapter);
    }

    /**
     * 商品属性，二级
     */
    public class AttrAdapter extends BaseQuickAdapter<Attribute.AttrValues, BaseViewHolder> {

        public AttrAdapter(List<Attribute.AttrValues> data) {
            super(R.layout.item_attr_good, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final Attribute.AttrValues attribute) {

            TextView tv = holder.getView(R.id.tv);
            // Chosen values get the outlined main_color style; all others get the gray, black-text
            // style.
            if (attribute.isChoose) {

                tv.setBackgroundResource(R.drawable.attr_line_corner20_seleced);
                tv.setTextColor(mContext.getResources().getColor(R.color.main_color));

            } else {
                tv.setBackgroundResource(R.drawable.attr_gray_corner20_normal);
                tv.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears only this attribute's values, so picking "L" under one attribute
                    // leaves the choice under another attribute as it was.
                    for (Attribute.AttrValues attr : getData()) {
                        attr.isChoose = false;
                    }
                    attribute.isChoose = true;
                    notifyDataSetChanged();
                    // Called after the flags are updated and a redraw is requested, so the
                    // subclass sees the new selection.
                    onSelect(attribute);
                }
            });
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            tv.setText(attribute.attr_value);
        }
    }

    /**
     * Subclasses get the tapped value here after its isChoose is set.
     */
    public abstract void onSelect(Attribute.AttrValues attr);
}
