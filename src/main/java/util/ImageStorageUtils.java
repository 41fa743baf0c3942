package util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import app.common.FileUtils2;
import app.common.StreamUtils;
import platform.core.common.runtime.utils.ImageFileUtils;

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

    /**
     * Copies a downloaded image into a new photo file of its own and returns that file.
     */
    public static File copyToPhotoFile(File file) throws IOException {
        File photoFile = ImageFileUtils.createImageFile();
        FileUtils2.copyFileContent(file, photoFile);
        return photoFile;
    }
}
