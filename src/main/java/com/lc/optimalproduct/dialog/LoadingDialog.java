/*
 * A transparent loading dialog whose content is set in the constructor and which plays an animated
 * GIF each time it is shown.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lc.optimalproduct.R;

public class LoadingDialog extends BaseDialog {

    private ImageView loadingImg;

    private Context context;


    public LoadingDialog(Context context) {
        super(context,R.style.Transparent_Dialog);
        this.context = context;
        setContentView(R.layout.dialog_loading_layout);
        loadingImg = findViewById(R.id.loading_img);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loaded in onStart, not in the constructor, so every show restarts the animation. SOURCE
        // caches the original GIF data, not transformed frames.
        Glide.with(context).load(R.drawable.loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(loadingImg);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
