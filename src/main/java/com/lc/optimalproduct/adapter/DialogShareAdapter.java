/*
 * Fills the share dialog's options from the list DialogShareItem.GetList returns when the adapter
 * is built. Each Hodler row uses item_dialog_share_view and shows its item's image resource and
 * name.
 */
package com.lc.optimalproduct.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.optimalproduct.R;
import com.lc.optimalproduct.entity.DialogShareItem;
import com.fenrilio.helper.adapter.AppHolderAdapter;

public class DialogShareAdapter extends AppHolderAdapter<DialogShareItem, DialogShareAdapter.Hodler> {
    public DialogShareAdapter(Context context) {
        super(context);
        // The list is fixed at construction; nothing here changes it afterwards.
        this.setList(DialogShareItem.GetList());

    }



    public static class Hodler extends ViewHolder<DialogShareItem> {

        /**
         * Filled by ButterKnife through DialogShareAdapter$Hodler_ViewBinding before load uses it.
         */
        @BindView(R.id.share_image)
        ImageView image;
        @BindView(R.id.share_name)
        TextView name;

        protected Hodler(AppHolderAdapter adapter) {
            super(adapter);

        }

        @Override
        protected int resourceId() {
            return R.layout.item_dialog_share_view;
        }

        @Override
        protected void load(Context context, int position, View view, DialogShareItem item) {
            image.setImageResource(item.imageId);
            name.setText(item.name);

        }


    }
}
