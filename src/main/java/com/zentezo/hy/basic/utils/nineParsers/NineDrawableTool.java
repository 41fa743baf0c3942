/*
 * Scales a bitmap to a fixed display height, keeping its aspect ratio, and hands the scaled copy
 * to NinePathSupport, which turns it into a NinePatchDrawable for a bubble type.
 * createNinePatchDrawable does this synchronously at 60 dp. loadNineImage does it at 28 dp on an
 * IO scheduler, always for ENTER_ROOM_NOICE, and reports the drawable with the caller's key to a
 * listener on the main thread. A static LruCache sits alongside and is emptied by clearCache.
 */
package com.zentezo.hy.basic.utils.nineParsers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.NinePatchDrawable;

import androidx.collection.LruCache;

import ui.util.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

import schedulers.IoSchedulers;

public class NineDrawableTool {

    /**
     * Raw LruCache with the default size of one per entry, so it holds at most six entries before
     * evicting the least recently used one. The static field is shared by all callers.
     */
    public static LruCache cache = new LruCache(6);

    public static NinePatchDrawable createNinePatchDrawable(Context context, Bitmap bitmap, NinePathSupport.TYPE type) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int dexHeight = ScreenUtils.dpToPx(60.0F);
        // Width follows the height ratio. A 200x100 bitmap with a target height of 120 px gives
        // 120 * 2.0 = 240 px, truncated to int, and both scale factors become 1.2.
        int desWidth = (int) ((double) dexHeight * (width * 1.0f / height));
        Matrix matrix = new Matrix();
        matrix.postScale(desWidth / (width * 1.0f), dexHeight / (height * 1.0f));
        // Filtering is on, so the scaled pixels are smoothed. The scaled copy, not the input, goes
        // to the nine-patch processor.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return NinePathSupport.getNinePatchDrawable(type, context, bitmap);
    }

    public static void loadNineImage(final Context context, final String key, final Bitmap bitmap, final SafeLoadNineImagetListener listener) {
        Observable.just(bitmap).map(new Function<Bitmap, NinePatchDrawable>() {

            @Override
            public NinePatchDrawable apply(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Same scaling as createNinePatchDrawable, but to 28 dp, and the type is fixed
                // whatever key is passed.
                int dexHeight = ScreenUtils.dpToPx(28.0F);
                int desWidth = (int) ((double) dexHeight * (width * 1.0f / height));
                Matrix matrix = new Matrix();
                matrix.postScale(desWidth / (width * 1.0f), dexHeight / (height * 1.0f));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

                NinePatchDrawable drawable = NinePathSupport.getNinePatchDrawable(NinePathSupport.TYPE.ENTER_ROOM_NOICE, context, bitmap);
                return drawable;
            }
        })
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<NinePatchDrawable>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NinePatchDrawable ninePatchDrawable) {
                        if (ninePatchDrawable != null) {
                            // The key passed to loadNineImage is echoed back as link, so the
                            // caller can match the drawable to its request.
                            listener.onLoadSuccess(key, ninePatchDrawable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface SafeLoadNineImagetListener {
        void onLoadSuccess(String link, NinePatchDrawable drawable);
    }

    public interface LoadNineImagetListener {
        void onLoadSuccess(String link, NinePatchDrawable drawable);
    }

    public static void clearCache() {
        cache.evictAll();
    }
}
