// Stand-in for multi-image-selector: picks images through the system picker (or the camera) and returns their file paths as "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra("max_select_count", 9);
        // The system picker stands in for the library's own photo grid, and "default_list" is not
        // read, so earlier selections do not show as checked.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("select_count_mode", 1) == 1 && max > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra("show_camera", false)) {
            cameraFile = new File(Environment.getExternalStorageDirectory(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra("max_select_count", 9);
            for (int i = 0; i < uris.size() && i < max; i++) {
                // The system picker does not stop at max, so extra picks are dropped here without
                // notice, unlike the library's grid, which refuses them as they are made.
                paths.add(copy(uris.get(i), i));
            }
            if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                paths.add(cameraFile.getAbsolutePath());
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        }
        finish();
    }

    /** The app reads plain file paths, so picked content is copied into the cache folder. */
    private String copy(Uri uri, int index) {
        File file = new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }
}
