/*
 * Turns a source bitmap into a NinePatchDrawable. It first rescales the bitmap to a fixed target
 * height, keeping its aspect ratio, then hands it to NinePathSupport.getNinePatchDrawable with a
 * TYPE that picks the patch processor. The create methods work synchronously on the caller's
 * thread. The load methods scale and decode on an RxJava io thread and report the drawable to a
 * listener on the Android main thread. A small shared LRU cache of scaled bitmaps, keyed by the
 * MD5 of a caller key, lets repeat find-player loads skip the rescale.
 */
package com.dorvinia.cylavik.common.base.utils.nineParsers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import androidx.collection.LruCache;

import com.dorvinia.cylavik.lzlogan.Logz;

import ui.util.ScreenUtils;
import com.zentezo.component.basetool.algorithm.Md5Util;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.SoftReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NineDrawableTool {
    /**
     * Holds at most six entries, because androidx LruCache counts each entry as size 1 unless
     * sizeOf is overridden. Values are soft references, so the garbage collector may clear a
     * bitmap while its entry stays, and a read then yields null.
     */
    public static LruCache<String, SoftReference<Bitmap>> bitmapCache = new LruCache<>(6);

    /**
     * Callback for the find-player and enter-room loaders; it receives the caller's key and the
     * built drawable on the main thread.
     */
    public interface SafeLoadNineImagetListener {
        void onLoadSuccess(String key, NinePatchDrawable ninePatchDrawable);
    }

    /**
     * Callback for loadNineDrawable with the same shape as SafeLoadNineImagetListener, though the
     * two are separate types and not interchangeable.
     */
    public interface LoadNineImagetListener {
        void onLoadSuccess(String key, NinePatchDrawable ninePatchDrawable);
    }

    // Scales the bitmap to a height of 60dp, keeping its aspect ratio
    public static NinePatchDrawable createLargeNineDrawable(Context context, Bitmap bitmap, NinePathSupport.TYPE type) {
        MethodTracer.begin(79313);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float srcWidth = ((float) width) * 1.0f;
        float srcHeight = ((float) height) * 1.0f;
        int targetHeight = ScreenUtils.dpToPx(60.0f);
        // If dpToPx(60) returns 180, a 200x100 bitmap gives targetWidth (int)(180 * 2.0) = 360,
        // and both scales are 1.8; for other ratios the int cast truncates, so scaleX can come out
        // slightly below scaleY.
        int targetWidth = (int)(((double) targetHeight * (srcWidth / srcHeight)));
        float scaleY = ((float) targetHeight) / srcHeight;
        Matrix matrix = new Matrix();
        float scaleX = ((float) targetWidth) / srcWidth;
        matrix.postScale(scaleX, scaleY);
        // The scaled bitmap goes only to the processor chosen by type and is not stored in
        // bitmapCache.
        NinePatchDrawable drawable = NinePathSupport.getNinePatchDrawable(type, context, Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true));
        MethodTracer.end(79313);
        return drawable;
    }

    public static void clearCache() {
        MethodTracer.begin(79311);
        // Drops every entry and its soft reference; the bitmaps themselves are not recycled here.
        bitmapCache.evictAll();
        MethodTracer.end(79311);
    }

    /**
     * Empty keys and null or recycled bitmaps are ignored. Keys are stored as their MD5, so
     * reads must use getBitmap rather than bitmapCache directly.
     */
    public static void putBitmap(String key, Bitmap bitmap) {
        MethodTracer.begin(79309);
        if (!(TextUtils.isEmpty(key) || bitmap == null || bitmap.isRecycled())) {
            // A later put under the same key replaces the earlier entry and makes it the most
            // recently used.
            String cacheKey = Md5Util.getMD5String(key);
            bitmapCache.put(cacheKey, new SoftReference<>(bitmap));
        }
        MethodTracer.end(79309);
    }

    /**
     * Returns null for an empty key, a key never stored or already evicted, or an entry whose soft
     * reference was cleared. It may return a recycled bitmap, which loadFindPlayerNineDrawable
     * checks for.
     */
    public static Bitmap getBitmap(String key) {
        MethodTracer.begin(79310);
        if (!TextUtils.isEmpty(key)) {
            String cacheKey = Md5Util.getMD5String(key);
            // A successful get also marks the entry as most recently used, which delays its
            // eviction.
            SoftReference<Bitmap> softReference = bitmapCache.get(cacheKey);
            if (softReference != null) {
                Bitmap bitmap =  softReference.get();
                MethodTracer.end(79310);
                return bitmap;
            }
        }
        MethodTracer.end(79310);
        return null;
    }

    // Scales the bitmap to a height of 40dp, keeping its aspect ratio
    public static NinePatchDrawable createSmallNineDrawable(final Context context, final Bitmap bitmap, final NinePathSupport.TYPE type) {
        MethodTracer.begin(79312);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float srcWidth = ((float) width) * 1.0f;
        float srcHeight = ((float) height) * 1.0f;
        int targetHeight = ScreenUtils.dpToPx(40.0f);
        // Same computation as the large variant with a 40dp target: if dpToPx(40) returns 120, a
        // 300x100 bitmap becomes 360x120.
        int targetWidth = (int)(((double) targetHeight * (srcWidth / srcHeight)));
        float scaleY = ((float) targetHeight) / srcHeight;
        Matrix matrix = new Matrix();
        float scaleX = ((float) targetWidth) / srcWidth;
        matrix.postScale(scaleX, scaleY);
        NinePatchDrawable drawable = NinePathSupport.getNinePatchDrawable(type, context, Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true));
        MethodTracer.end(79312);
        return drawable;
    }

    /**
     * Builds a FIND_PLAYER_SKILL drawable scaled to 33dp high, reusing the scaled bitmap stored
     * under key while it is still live. The method returns at once, and the listener is called
     * later on the main thread.
     */
    public static void loadFindPlayerNineDrawable(final Context context, final String key, final Bitmap bitmap, final SafeLoadNineImagetListener loadNineImagetListener) {
        MethodTracer.begin(79317);
        Bitmap cachedBitmap = getBitmap(key);
        // A cleared soft reference and a recycled bitmap both count as a miss, so the source
        // bitmap is rescaled; on a hit the bitmap argument is not used at all.
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
            Logz.d("loadFindPlayerNineDrawable reload");
            Observable.just(bitmap).map(new Function<Bitmap, NinePatchDrawable>() {
                public NinePatchDrawable apply(Bitmap bitmap) throws Exception {
                    MethodTracer.begin(35382);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    float srcWidth = ((float) width) * 1.0f;
                    float srcHeight = ((float) height) * 1.0f;
                    // If dpToPx(33) returns 99, a 198x66 bitmap becomes 297x99 before patch
                    // decoding.
                    int targetHeight = ScreenUtils.dpToPx(33.0f);
                    int targetWidth = (int)(((double) targetHeight * (srcWidth / srcHeight)));
                    float scaleY = ((float) targetHeight) / srcHeight;
                    Matrix matrix = new Matrix();
                    float scaleX = ((float) targetWidth) / srcWidth;
                    matrix.postScale(scaleX, scaleY);
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    NinePatchDrawable drawable = NinePathSupport.getNinePatchDrawable(NinePathSupport.TYPE.FIND_PLAYER_SKILL, context, createBitmap);
                    // Stores the scaled bitmap, not the source, so a later hit can pass it
                    // straight to the processor without rescaling; this put runs on the io thread.
                    NineDrawableTool.putBitmap(key, createBitmap);
                    MethodTracer.end(35382);
                    return drawable;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NinePatchDrawable>() {
                public void onSubscribe(Disposable disposable) {
                }

                public void onNext(NinePatchDrawable ninePatchDrawable) {
                    MethodTracer.begin(70107);
                    if (ninePatchDrawable != null) {
                        loadNineImagetListener.onLoadSuccess(key, ninePatchDrawable);
                    }
                    MethodTracer.end(70107);
                }

                // An empty onError means any exception thrown in apply, such as a failed decode,
                // ends the stream without calling the listener.
                public void onError(Throwable e) {
                }

                public void onComplete() {
                }
            });
        } else {
            // On a hit the cached bitmap is already scaled, so only patch decoding runs. It still
            // runs on an io thread, so the callback arrives on the main thread just as on the miss
            // path.
            Observable.just(cachedBitmap).map(new Function<Bitmap, NinePatchDrawable>() {
                public NinePatchDrawable apply(Bitmap bitmap) throws Exception {
                    MethodTracer.begin(91904);
                    NinePatchDrawable drawable = NinePathSupport.getNinePatchDrawable(NinePathSupport.TYPE.FIND_PLAYER_SKILL, context, bitmap);
                    MethodTracer.end(91904);
                    return drawable;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NinePatchDrawable>() {
                public void onSubscribe(Disposable disposable) {
                }

                public void onNext(NinePatchDrawable ninePatchDrawable) {
                    MethodTracer.begin(3508);
                    if (ninePatchDrawable != null) {
                        loadNineImagetListener.onLoadSuccess(key, ninePatchDrawable);
                    }
                    MethodTracer.end(3508);
                }

                public void onError(Throwable e) {
                }

                public void onComplete() {
                }
            });
        }
        MethodTracer.end(79317);
    }

    /**
     * Decodes a drawable of the given type off the main thread, sizing the bitmap from text
     * metrics instead of a dp value; nothing here writes to bitmapCache.
     */
    public static void loadNineDrawable(final Context context, final String key, final Bitmap bitmap, final NinePathSupport.TYPE type, final LoadNineImagetListener loadNineImagetListener) {
        MethodTracer.begin(79314);
        Observable.just(bitmap).map(new Function<Bitmap, NinePatchDrawable>() {
            public NinePatchDrawable apply(Bitmap bitmap) throws Exception {
                MethodTracer.begin(79319);
                Bitmap scaledBitmap;
                // When an entry is present, its bitmap is decoded as is, with no rescale.
                if (bitmapCache.get(key) != null) {
                    scaledBitmap = bitmapCache.get(key).get();
                } else {
                    // Target height is eleven times the height of two sample characters
                    Rect rect = new Rect();
                    Paint paint = new Paint();
                    // The bounds come from a new Paint at its default text size, so the result
                    // does not follow the text size of any view.
                    paint.getTextBounds("文字", 0, 2, rect);
                    int width = rect.width();
                    int height = rect.height();
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    float srcWidth = ((float) bitmapWidth) * 1.0f;
                    float srcHeight = ((float) bitmapHeight) * 1.0f;
                    // If the two characters measure 10px high, targetHeight is 110, and a 220x55
                    // bitmap becomes 440x110.
                    int targetHeight = height * 11;
                    int targetWidth = (int)(((double) targetHeight * (srcWidth / srcHeight)));
                    float scaleY = ((float) targetHeight) / srcHeight;
                    Matrix matrix = new Matrix();
                    float scaleX = ((float) targetWidth) / srcWidth;
                    matrix.postScale(scaleX, scaleY);
                    scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                }
                NinePatchDrawable drawable = NinePathSupport.getNinePatchDrawable(type, context, scaledBitmap);
                MethodTracer.end(79319);
                return drawable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NinePatchDrawable>() {
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(NinePatchDrawable ninePatchDrawable) {
                MethodTracer.begin(87608);
                if (ninePatchDrawable != null) {
                    loadNineImagetListener.onLoadSuccess(key, ninePatchDrawable);
                }
                MethodTracer.end(87608);
            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
            }
        });
        MethodTracer.end(79314);
    }

    /**
     * Always rescales to 28dp and decodes as ENTER_ROOM_NOICE; it neither reads nor fills
     * bitmapCache, so each call repeats the full work.
     */
    public static void loadEnterRoomNineDrawable(final Context context, final String key, final Bitmap bitmap, final SafeLoadNineImagetListener loadNineImagetListener) {
        MethodTracer.begin(79315);
        Observable.just(bitmap).map(new Function<Bitmap, NinePatchDrawable>() {
            public NinePatchDrawable apply(Bitmap bitmap) throws Exception {
                MethodTracer.begin(81888);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float srcWidth = ((float) width) * 1.0f;
                float srcHeight = ((float) height) * 1.0f;
                // If dpToPx(28) returns 84, a 168x42 bitmap becomes 336x84.
                int targetHeight = ScreenUtils.dpToPx(28.0f);
                int targetWidth = (int)(((double) targetHeight * (srcWidth / srcHeight)));
                float scaleY = ((float) targetHeight) / srcHeight;
                Matrix matrix = new Matrix();
                float scaleX = ((float) targetWidth) / srcWidth;
                matrix.postScale(scaleX, scaleY);
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                NinePatchDrawable drawable = NinePathSupport.getNinePatchDrawable(NinePathSupport.TYPE.ENTER_ROOM_NOICE, context, createBitmap);
                MethodTracer.end(81888);
                return drawable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NinePatchDrawable>() {
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(NinePatchDrawable ninePatchDrawable) {
                MethodTracer.begin(67598);
                if (ninePatchDrawable != null) {
                    loadNineImagetListener.onLoadSuccess(key, ninePatchDrawable);
                }
                MethodTracer.end(67598);
            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
            }
        });
        MethodTracer.end(79315);
    }
}
