// Stand-in for the SVGA animation player's SVGAParser (obfuscated overloads a, b, q, r, t, K, L, M
// kept as the callers name them): parses nothing; every decode reports onError on the main thread,
// which the callers treat as "animation not available".
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SVGAParser {
    /** Background executor for work tied to animations (e.g. dynamic bitmap downloads). */
    public static ThreadPoolExecutor threadPoolExecutor =
            new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private int frameWidth;
    private int frameHeight;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    private static void fail(final ParseCompletion completion) {
        if (completion == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                completion.onError();
            }
        });
    }

    private static void close(InputStream in, boolean closeInputStream) {
        if (closeInputStream && in != null) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Sets the size frames would be decoded at. */
    public void a(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** Same as a(int, int). */
    public void M(int frameWidth, int frameHeight) {
        a(frameWidth, frameHeight);
    }

    private boolean needDiskCache;

    /** Whether decoded files are kept in the disk cache (nothing is decoded here). */
    public void Q(boolean needDiskCache) {
        this.needDiskCache = needDiskCache;
    }

    /** Decodes from a stream: reports onError. */
    public void a(InputStream inputStream, String cacheKey, ParseCompletion completion, boolean closeInputStream) {
        close(inputStream, closeInputStream);
        fail(completion);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion completion,
            boolean closeInputStream) {
        a(inputStream, cacheKey, completion, closeInputStream);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion completion,
            boolean closeInputStream, PlayCallback playCallback, String alias) {
        a(inputStream, cacheKey, completion, closeInputStream);
    }

    /** Decodes from a stream with cache keys: reports onError. */
    public void r(InputStream inputStream, String cacheKey, ParseCompletion completion, boolean closeInputStream,
            PlayCallback playCallback, String alias, String memoryKey, boolean stopOnFinish) {
        a(inputStream, cacheKey, completion, closeInputStream);
    }

    /** Decodes from a URL: reports onError. */
    public void b(URL url, ParseCompletion completion) {
        fail(completion);
    }

    public void decodeFromURL(URL url, ParseCompletion completion, PlayCallback playCallback) {
        fail(completion);
    }

    public void M(URL url, ParseCompletion completion) {
        fail(completion);
    }

    public void t(URL url, ParseCompletion completion, PlayCallback playCallback, String memoryKey,
            boolean stopOnFinish) {
        fail(completion);
    }

    /** Decodes an asset or path by name: reports onError. */
    public void b(String name, ParseCompletion completion) {
        fail(completion);
    }

    public void L(String name, ParseCompletion completion) {
        fail(completion);
    }

    public void K(String name, ParseCompletion completion) {
        fail(completion);
    }

    public void q(String name, ParseCompletion completion, PlayCallback playCallback, String memoryKey,
            boolean stopOnFinish) {
        fail(completion);
    }
}
