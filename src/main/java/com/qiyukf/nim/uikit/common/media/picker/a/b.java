/*
 * Grid adapter for the photo picker. Each cell shows a PhotoInfo thumbnail as an itemSize square.
 * When showCheck is true, a tap area half that size toggles the photo's choose flag. selectedCount
 * counts chosen photos, and new choices stop at maxCount. a(int) can reset the count from outside.
 * The Context passed in must implement PickerImageFragment.a, which is told about every accepted
 * toggle. itemSize divides com.qiyukf.basesdk.c.d.c.a() by 6 in landscape and by 4 otherwise.
 * Thumbnails load asynchronously through a.a, and a tag on the ImageView stops a recycled cell
 * from showing another photo's bitmap.
 */
package com.qiyukf.nim.uikit.common.media.picker.a;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qiyukf.basesdk.c.d.f;
import com.qiyukf.nim.uikit.a;
import com.qiyukf.nim.uikit.common.media.picker.activity.CheckboxImageView;
import com.qiyukf.nim.uikit.common.media.picker.fragment.PickerImageFragment;
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.util.List;

public final class b extends BaseAdapter {
    private List<PhotoInfo> photos;
    private LayoutInflater inflater;
    private Context context;
    private GridView gridView;
    /**
     * The click handler raises and lowers this from its starting value. If it does not start equal
     * to the number of photos already chosen, the maxCount check drifts.
     */
    private int selectedCount = 0;
    private int maxCount;

    private PickerImageFragment.a callback;
    private boolean showCheck;
    /**
     * This initializer assumes portrait; the constructor always overwrites it.
     */
    private int itemSize = com.qiyukf.basesdk.c.d.c.a() / 4;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public b(Context context, List<PhotoInfo> photos, GridView mGridView, boolean showCheck, int selectedCount, int maxCount, int orientation) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.gridView = mGridView;
        this.showCheck = showCheck;
        this.selectedCount = selectedCount;
        this.maxCount = maxCount;
        this.orientation = orientation;

        // callback has no initializer, so this always casts the context. A context that does not
        // implement PickerImageFragment.a throws ClassCastException here.
        if (callback == null) {
            callback = (PickerImageFragment.a) context;
        }

        // If c.a() returned 1080, landscape gives cells of 180 and portrait gives cells of 270.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            itemSize = com.qiyukf.basesdk.c.d.c.a() / 6;
        } else {
            itemSize = com.qiyukf.basesdk.c.d.c.a() / 4;
        }
    }

    /**
     * This replaces only the count and leaves every PhotoInfo choose flag unchanged, so the value
     * passed should match those flags.
     */
    public final void a(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * itemSize is recomputed only when a grid was supplied. Cells already bound keep their old
     * size until getView runs again for them.
     */
    public final void a(Configuration configuration) {
        orientation = configuration.orientation;
        if (gridView != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                itemSize = com.qiyukf.basesdk.c.d.c.a() / 6;
            } else {
                itemSize = com.qiyukf.basesdk.c.d.c.a() / 4;
            }
        }
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A recycled view reuses the holder stored in its tag, which avoids repeated findViewById
        // calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.ysf_picker_photo_grid_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.picker_photo_grid_item_img);
            holder.checkbox = (CheckboxImageView) convertView.findViewById(R.id.picker_photo_grid_item_select);
            holder.hotpot = (RelativeLayout) convertView.findViewById(R.id.picker_photo_grid_item_select_hotpot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (showCheck) {
            holder.hotpot.setVisibility(View.VISIBLE);
        } else {
            holder.hotpot.setVisibility(View.GONE);
        }

        // The tap area is half the cell edge, for example 135 for a 270 cell.
        ViewGroup.LayoutParams hotLp = holder.hotpot.getLayoutParams();
        hotLp.width = itemSize / 2;
        hotLp.height = itemSize / 2;
        holder.hotpot.setLayoutParams(hotLp);
        // A new listener is attached on every bind so that it captures this position rather than
        // the position the recycled view had before.
        holder.hotpot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoInfo info = photos.get(position);
                if (info.isChoose()) {
                    info.setChoose(false);
                    selectedCount--;
                } else {
                    // With maxCount 9 and 9 already chosen, a tenth tap passes the formatted limit
                    // message to f.b and returns before the flag, the count or the callback
                    // change.
                    if (selectedCount >= maxCount) {
                        f.b(String.format(context.getResources().getString(R.string.ysf_picker_image_exceed_max_image_select), maxCount));
                        return;
                    } else {
                        info.setChoose(true);
                        selectedCount++;
                    }
                }

                // refresh the checkbox of the visible item that was clicked
                int firstPosition = gridView.getFirstVisiblePosition();
                // getChildAt counts from the first visible cell, so position 25 with first visible
                // position 20 is child 5.
                View view = gridView.getChildAt(position - firstPosition);
                ViewHolder holders = (ViewHolder) view.getTag();
                holders.checkbox.a(photos.get(position).isChoose());
                // Only toggles that passed the limit check reach the callback.
                callback.onPhotoSelectClick(info);
            }
        });
        // The checkbox is refreshed on every bind so that a recycled view does not keep the
        // previous photo's state.
        holder.checkbox.a(photos.get(position).isChoose());

        ViewGroup.LayoutParams imgLp = holder.image.getLayoutParams();
        imgLp.height = itemSize;
        imgLp.width = itemSize;
        holder.image.setLayoutParams(imgLp);

        final int imageSize = itemSize;
        final PhotoInfo photo = photos.get(position);

        if (photo != null) {
            final String tag = com.qiyukf.nim.uikit.common.media.picker.b.c.a(photo.getImageId(), photo.getFilePath());
            // The ImageView is tagged with this photo's key so the async result can tell whether
            // the view has since been bound to another photo.
            holder.image.setTag(tag);
            // The placeholder clears any bitmap left from the view's previous photo until the load
            // completes.
            holder.image.setImageResource(R.drawable.ysf_image_placeholder_loading);
            a.a(tag, imageSize, imageSize, new ImageLoaderListener() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    Object orgTag = holder.image.getTag();
                    // The bitmap is dropped when the view now carries a different tag.
                    if (tag.equals(orgTag)) {
                        // The loaded bitmap and the photo's absolute path go through b.a.a before
                        // the result is displayed.
                        Bitmap newBitmap = com.qiyukf.nim.uikit.common.media.picker.b.a.a(bitmap, photo.getAbsolutePath());
                        holder.image.setImageBitmap(newBitmap);
                    }
                }

                @Override
                public void onLoadFailed(Throwable e) {
                }

            });


        }
        return convertView;
    }

    private final class ViewHolder {
        public ImageView image;
        public CheckboxImageView checkbox;
        public RelativeLayout hotpot;
    }

}
