/*
 * Process-wide entry point that lazily creates one shared instance, resolves an Android Context on
 * demand, and starts compression work by building a new CompressEngine for a bitmap, a single path
 * or an array of paths. Callers use getInstance, optionally setContext, then one of the compress
 * methods, and continue with the engine it returns. The option classes form a chain, each adding
 * fields to the one it extends.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zxy.tiny.common.TinyException$IllegalArgumentException;
import com.zxy.tiny.core.CompressEngine;
import com.zxy.tiny.core.f_2;
import com.zxy.tiny.core.n_2;
import app.common.AppContextHolder;

import java.io.File;

public final class TinyCompressor {
    /**
     * Volatile so that the unsynchronized null check in getInstance sees a fully constructed
     * object once another thread has published it.
     */
    public static volatile TinyCompressor instance;
    public boolean enabled = false;
    public Context context;

    public static class BaseOptions {
        public int width;
        public int height;
        public Bitmap.Config config = f_2.a_10;
    }

    public static class BitmapOptions extends BaseOptions {
        public float scale;
        public String outputPath;
        public int quality = 76;
        public boolean keepExif = false;
        public boolean progressive = false;
    }

    public static class FileOptions extends BitmapOptions {
        public String[] paths;
    }

    public static TinyCompressor getInstance() {
        MethodTracer.i(138428);
        if (instance == null) {
            synchronized (TinyCompressor.class) {
                // Second check inside the lock: a thread that waited here while another created
                // the instance must not create a second one.
                if (instance == null) {
                    instance = new TinyCompressor();
                }
            }
        }
        TinyCompressor current = instance;
        MethodTracer.o(138428);
        return current;
    }

    public Context getContext() {
        MethodTracer.i(138430);
        // Falls back to the holder's context only when setContext was never called, and caches
        // that result in the field.
        if (this.context == null) {
            this.context = AppContextHolder.getContext();
        }
        Context appContext = this.context;
        MethodTracer.o(138430);
        return appContext;
    }

    public void setContext(Context appContext) {
        MethodTracer.i(138429);
        if (appContext != null) {
            this.context = appContext;
            MethodTracer.o(138429);
            return;
        }
        TinyException$IllegalArgumentException tinyException$IllegalArgumentException = new TinyException$IllegalArgumentException("application can not be null!");
        // The trace exit is recorded before the throw so entry and exit calls stay paired on this
        // path too.
        MethodTracer.o(138429);
        throw tinyException$IllegalArgumentException;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public synchronized CompressEngine compressBitmap(Bitmap bitmap) {
        CompressEngine engine;
        MethodTracer.i(138435);
        engine = new CompressEngine().c(bitmap);
        MethodTracer.o(138435);
        return engine;
    }

    public synchronized CompressEngine compressFile(String path) {
        CompressEngine engine;
        MethodTracer.i(138431);
        // A null or empty path is replaced by a File built from an empty string rather than being
        // passed on as null.
        engine = new CompressEngine().d(TextUtils.isEmpty(path) ? new File("") : new File(path));
        MethodTracer.o(138431);
        return engine;
    }

    public synchronized CompressEngine compressFiles(String[] paths) {
        CompressEngine engine;
        MethodTracer.i(138433);
        engine = new CompressEngine().e(n_2.f(paths));
        MethodTracer.o(138433);
        return engine;
    }
}
