/*
 * Bottom-anchored dialog whose camera and album rows call the abstract hooks onCamera and onAlbum.
 * Each of the three rows closes it afterwards.
 */
package com.lc.optimalproduct.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lc.optimalproduct.R;

/**
 * Bottom sheet to pick a photo from the camera or the album. Each choice closes the dialog.
 */
public abstract class HeaderDialog extends BaseDialog implements View.OnClickListener {

    public HeaderDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_header_layout);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.header_camera_tv).setOnClickListener(this);
        findViewById(R.id.header_album_tv).setOnClickListener(this);
        findViewById(R.id.header_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel row matches no case, so a tap on it only dismisses.
        switch (v.getId()) {
            case R.id.header_camera_tv:
                onCamera();
                break;
            case R.id.header_album_tv:
                onAlbum();
                break;
        }
        // dismiss runs after the hook, so the hook still runs while the dialog is showing.
        dismiss();
    }

    protected abstract void onCamera();

    protected abstract void onAlbum();
}
