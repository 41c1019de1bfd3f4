/*
 * Lets a subclass pick an image from the album with startAlbum and receive it as a local file path
 * through resultPhotoPath. The picked image is first copied into the cache folder. If getCrop()
 * returns an AppCrop with crop set, that copy goes to the system crop activity and the cropped
 * file is delivered instead. Both steps come back through onActivityResult and are told apart by
 * their request codes.
 */
package com.fenrilio.helper.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.fenrilio.helper.entity.AppCrop;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Activity that picks an image from the album, crops it if getCrop() asks for it, and hands the
 * local file path to resultPhotoPath.
 */
public abstract class AppPictureActivity extends AppActivity {

    private static final int ALBUM = 7001, CROP = 7002;
    /**
     * Output file of the crop step, created before the crop activity starts; the CROP result reads
     * its path from here.
     */
    private File photo;

    protected void startAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, null).setType("image/*"), ALBUM);
    }

    protected AppCrop getCrop() {
        return null;
    }

    protected abstract void resultPhotoPath(ImageView imageView, String path);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop delivers nothing.
        if (resultCode != RESULT_OK) return;
        try {
            if (requestCode == CROP) {
                resultPhotoPath(null, photo.getPath());
            } else if (requestCode == ALBUM && data != null && data.getData() != null) {
                // The album returns a content Uri rather than a file, so its bytes are copied into
                // a temp file in the cache folder to get a path.
                File picked = File.createTempFile("album", ".jpg", getCacheDir());
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    Files.copy(in, picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                AppCrop crop = getCrop();
                if (crop == null || !crop.isCrop()) {
                    resultPhotoPath(null, picked.getPath());
                    return;
                }
                // The crop asks for a 1:1 aspect ratio and a 480x480 output, written through
                // EXTRA_OUTPUT into this file.
                photo = File.createTempFile("crop", ".jpg", getCacheDir());
                startActivityForResult(new Intent("com.android.camera.action.CROP")
                        .setDataAndType(Uri.fromFile(picked), "image/*").putExtra("crop", "true")
                        .putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("outputX", 480).putExtra("outputY", 480)
                        .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), CROP);
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable Uri or a missing crop activity, is only printed,
            // and resultPhotoPath is not called.
            e.printStackTrace();
        }
    }
}
