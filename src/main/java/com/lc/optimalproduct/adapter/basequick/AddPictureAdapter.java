/*
 * Shows one cell per picture slot. A slot with an image path loads that image and shows a delete
 * icon. A slot with an empty path shows the add-picture icon. Only the icon for the slot's state
 * is registered as a child click, so the click handler can tell delete from add by the view id.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.PictureItem;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

public class AddPictureAdapter extends BaseQuickAdapter<PictureItem, BaseViewHolder> {

    private Context context;

    public AddPictureAdapter(Context context, @Nullable List<PictureItem> data) {
        super(R.layout.item_picture_view, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PictureItem item) {
        ImageView imgView = helper.getView(R.id.item_add_picture_img);
        ImageView deleteView = helper.getView(R.id.item_picture_delete_img);
        if (!TextUtils.isEmpty(item.imgPath)) {
            GlideLoader.getInstance().get(item.imgPath, imgView);
            deleteView.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.item_picture_delete_img);
        } else {
            imgView.setImageResource(R.mipmap.icon_add_pic3);
            // INVISIBLE rather than GONE keeps the delete icon's space reserved in the cell.
            deleteView.setVisibility(View.INVISIBLE);
            helper.addOnClickListener(R.id.item_add_picture_img);
        }
    }
}
