/*
 * A one-row vlayout section that shows the empty-data placeholder. The row always exists, whatever
 * emptyData holds. On bind, the image and text from emptyData replace the layout's defaults only
 * when emptyData supplies them.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.EmptyData;

public class EmptyDataAdapter extends DelegateAdapter.Adapter<EmptyDataAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private EmptyData emptyData;

    public EmptyDataAdapter(Context context, EmptyData emptyData) {
        this.context = context;
        this.emptyData = emptyData;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_data_layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A resId of 0 or less means no image is given, so the layout's default image stays.
        if (emptyData.resId>0)
        holder.emptyImg.setImageResource(emptyData.resId);
        // messageStr must not be null, since equals is called on it; an empty string keeps the
        // layout's default text.
        if (!emptyData.messageStr.equals(""))
        holder.emptyTv.setText(emptyData.messageStr);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so this section takes space even when other sections have data.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_empty_data_message_img)
        ImageView emptyImg;
        @BindView(R.id.item_empty_data_message_tv)
        TextView emptyTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
