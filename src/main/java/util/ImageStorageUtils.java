package util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import com.dorvinia.cylavik.plugin.imagepicker.R;

import app.common.FileUtils2;
import app.common.StreamUtils;
import platform.core.common.runtime.utils.ImageFileUtils;
import resource.ResourceHelper;

/**
 * File helpers of the image picker.
 */
public class ImageStorageUtils {

    public static void closeQuietly(Closeable closeable) {
        StreamUtils.closeQuietly(closeable);
    }

    /**
     * The image type read from the file header ("image/png" gives "png", "image/jpeg" gives
     * "jpg"), or the picker's "unknown format" text when there is no file or it can't be read as an
     * image (the picture grid shows a placeholder for those).
     */
    public static String getImageFormat(String path) {
        if (TextUtils.isEmpty(path)) {
            return ResourceHelper.getString(R.string.format_unknown);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (TextUtils.isEmpty(mime)) {
            return ResourceHelper.getString(R.string.format_unknown);
        }
        String format = mime.substring(mime.indexOf('/') + 1);
        return format.equals("jpeg") ? "jpg" : format;
    }

    /**
     * Copies a downloaded image into a new photo file of its own and returns that file.
     */
    public static File copyToPhotoFile(File file) throws IOException {
        File photoFile = ImageFileUtils.createImageFile();
        FileUtils2.copyFileContent(file, photoFile);
        return photoFile;
    }

    /**
     * A new, empty photo file for the camera to write into, or null when none can be made.
     */
    public static File createImageFile(Context context) {
        try {
            return ImageFileUtils.createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Copies an image into the photo album; returns the copy, or null when it fails.
     */
    public static File saveToAlbum(File file) {
        try {
            return copyToPhotoFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
