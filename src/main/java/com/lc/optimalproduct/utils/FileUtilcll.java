package com.lc.optimalproduct.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lc.optimalproduct.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtilcll {

    /**
     * Writes the bitmap as a JPEG named fileName into the app's crop folder and returns its path.
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        File dir = new File(BaseApplication.FILE_FOLDER_NAME);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
