// Part of the stand-in for the Tiny image compressor: decodes a bitmap or an image file, scales
// it so that it fits the options' width/height and f_2.b, and writes it as a JPEG of the options'
// quality (to outputPath, or a new file in the temp folder).
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs compression work on one shared single-thread executor, so compressions queue one after
 * another, and posts results back through a Handler on the main looper. Options are read by
 * reflection from public fields; a missing, null or mistyped field falls back to a default (decode
 * config f_2.a_10, quality 76, no width or height bound), and quality is clamped to 0..100. The
 * scale is the smallest ratio that applies: a 4000x3000 image with width 1000 and height 1000
 * gives min(0.25, 0.333) = 0.25, so 1000x750.
 */
final class Compressor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Compressor() {
    }

    static void run(Runnable task) {
        WORKER.execute(task);
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    private static Object field(Object options, String name) {
        if (options == null) {
            return null;
        }
        try {
            Field f = options.getClass().getField(name);
            return f.get(options);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static int intField(Object options, String name, int fallback) {
        Object value = field(options, name);
        return value instanceof Integer ? (Integer) value : fallback;
    }

    /** The path of the compressed JPEG, or null when the source can't be read or written. */
    static String compress(Bitmap bitmap, Object options, File file) {
        Object config = field(options, "config");
        Bitmap.Config decodeConfig = config instanceof Bitmap.Config ? (Bitmap.Config) config : f_2.a_10;
        Bitmap source = bitmap;
        if (source == null) {
            if (file == null || !file.isFile()) {
                return null;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inPreferredConfig = decodeConfig;
            source = BitmapFactory.decodeFile(file.getAbsolutePath(), decode);
            if (source == null) {
                return null;
            }
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float scale = 1f;
        int maxWidth = intField(options, "width", 0);
        int maxHeight = intField(options, "height", 0);
        if (maxWidth > 0 && width > maxWidth) {
            scale = Math.min(scale, maxWidth / (float) width);
        }
        if (maxHeight > 0 && height > maxHeight) {
            scale = Math.min(scale, maxHeight / (float) height);
        }
        if (f_2.b > 0 && Math.max(width, height) > f_2.b) {
            scale = Math.min(scale, f_2.b / (float) Math.max(width, height));
        }
        Bitmap out = scale < 1f
                ? Bitmap.createScaledBitmap(source, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true)
                : source;
        int quality = Math.max(0, Math.min(100, intField(options, "quality", 76)));
        Object outputPath = field(options, "outputPath");
        File target;
        try {
            target = outputPath instanceof String && !((String) outputPath).isEmpty()
                    ? new File((String) outputPath)
                    : File.createTempFile("tiny-", ".jpg");
        } catch (IOException e) {
            return null;
        }
        try (FileOutputStream stream = new FileOutputStream(target)) {
            if (!out.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return target.getAbsolutePath();
    }
}
