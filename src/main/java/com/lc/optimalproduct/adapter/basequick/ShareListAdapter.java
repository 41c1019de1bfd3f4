/*
 * Binds ShareItem entries to image rows of the item_share_img_view layout. Each row's image is
 * loaded from the item's url through GlideLoader, using the context passed to the constructor.
 */
package com.lc.optimalproduct.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.ShareItem;
import com.fenrilio.helper.glide.GlideLoader;

import java.util.List;

public class ShareListAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    private Context context;

    public ShareListAdapter(Context context, List<ShareItem> data) {
        super(R.layout.item_share_img_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item) {

        GlideLoader.getInstance().get(context , item.url , helper.getView(R.id.item_share_img));
        // Registers the image as a child click target, so taps reach the adapter's item-child
        // click listener with the row position rather than the whole-row click.
        helper.addOnClickListener(R.id.item_share_img);
    }
}
