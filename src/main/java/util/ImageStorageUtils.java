package util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.Closeable;

import app.common.StreamUtils;

/**
 * File helpers of the image picker.
 */
public class ImageStorageUtils {

    public static void closeQuietly(Closeable closeable) {
        StreamUtils.closeQuietly(closeable);
    }

    /**
     * The image type read from the file header ("image/png" gives "png", "image/jpeg" gives
     * "jpg"), or null when the file can't be read as an image.
     */
    public static String getImageFormat(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (TextUtils.isEmpty(mime)) {
            return null;
        }
        String format = mime.substring(mime.indexOf('/') + 1);
        return format.equals("jpeg") ? "jpg" : format;
    }
}
