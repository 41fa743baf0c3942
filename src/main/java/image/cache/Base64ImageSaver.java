/*
 * Decodes Base64 image data and writes the bytes to a new .jpg file in an image cache directory.
 * It returns the file's path, or null when the file can't be opened or written. saveBase64Image
 * asks createImageFilePath for a unique name, which resolves the directory once through
 * getCacheDirPath and reuses it afterwards.
 */
package image.cache;

import android.text.TextUtils;
import android.util.Base64;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.AppContextHolder;
import app.common.SystemUtils;
import app.common.StorageConstants;

public class Base64ImageSaver {

    /**
     * Resolved lazily and then cached; once it is non-empty it is never recomputed, even if
     * storage availability changes later.
     */
    public static String cacheDirPath;

    private static final AtomicInteger fileCounter = new AtomicInteger();

    public static String getCacheDirPath() {
        MethodTracer.i(48528);
        if (TextUtils.isEmpty(cacheDirPath)) {
            // The app cache directory is the fallback; when storage is available it is replaced by
            // StorageConstants.imageCachePath.
            cacheDirPath = AppContextHolder.getContext().getCacheDir().getAbsolutePath() + "/";
            if (SystemUtils.isStorageAvailable()) {
                cacheDirPath = StorageConstants.imageCachePath;
            }
        }
        String path = cacheDirPath;
        MethodTracer.o(48528);
        return path;
    }

    public static String createImageFilePath() {
        MethodTracer.i(48529);
        // The name is the current millis plus a counter, so two calls in the same millisecond get different paths.
        String path = getCacheDirPath() + System.currentTimeMillis() + "_" + fileCounter.getAndIncrement() + ".jpg";
        MethodTracer.o(48529);
        return path;
    }

    public static String saveBase64Image(String base64Image) {
        MethodTracer.i(48530);
        // Base64.decode throws IllegalArgumentException on malformed input, which escapes this
        // method before any file path is created.
        byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
        String filePath = createImageFilePath();
        FileOutputStream outputStream = null;
        try {
            // If the file cannot be opened, nothing is written and null is returned.
            outputStream = new FileOutputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MethodTracer.o(48530);
            return null;
        }
        try {
            if (outputStream != null) {
                outputStream.write(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
            MethodTracer.o(48530);
            return null;
        } catch (Throwable t) {
            MethodTracer.o(48530);
            throw t;
        } finally {
            // A failure while closing is only logged; after a successful write the path is still
            // returned.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MethodTracer.o(48530);
        return filePath;
    }
}
