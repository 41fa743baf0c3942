/*
 * Decodes drawable resources into square bitmaps of a requested pixel size and keeps each result
 * in a shared table, so repeat requests skip decoding. getInstance lazily creates the one shared
 * cache, getBitmap asks for the default size, and loadBitmap does the lookup, decode, scale and
 * store.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;
import app.common.Logger2;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Hashtable;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class BitmapCache {
    public Hashtable<String, SoftReference<Bitmap>> cache = new Hashtable();
    public Hashtable<String, Bitmap> bitmaps = new Hashtable();
    public ReferenceQueue<Bitmap> refQueue = new ReferenceQueue();
    public static BitmapCache instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static BitmapCache getInstance() {
        MethodTracer.i(51254);
        if (instance == null) {
            instance = new BitmapCache();
        }

        BitmapCache current = instance;
        MethodTracer.o(51254);
        return current;
    }

    /**
     * Uses the key resId_0, so its result is cached apart from an explicit loadBitmap call with
     * the 20dp pixel size, even though both bitmaps come out the same.
     */
    public Bitmap getBitmap(int resId) {
        MethodTracer.i(51257);
        Bitmap bitmap = this.loadBitmap(resId, 0);
        MethodTracer.o(51257);
        return bitmap;
    }

    /**
     * Successful decodes are cached by resId and compressedSize, so a later call with the same
     * pair gets the same bitmap. A size of 0 or less means 20dp. The output is always
     * square, so non-square resources are stretched. Returns null when decoding fails or throws.
     */
    public Bitmap loadBitmap(int resId, int compressedSize) {
        MethodTracer.i(51258);

        Bitmap mBitmap;
        try {
            // The key is built from the size before defaulting; for example resId 7 and size 0
            // give "7_0".
            String key = resId + "_" + compressedSize;
            mBitmap = this.bitmaps.get(key);
            if (mBitmap != null) {
                return mBitmap;
            }

            Bitmap bitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), resId);
            if (bitmap != null) {
                if (compressedSize <= 0) {
                    compressedSize = DensityUtils.dp2px(AppContextHolder.getContext(), 20.0F);
                }

                bitmap = Bitmap.createScaledBitmap(bitmap, compressedSize, compressedSize, true);
                this.bitmaps.put(key, bitmap);
                return bitmap;
            }

            mBitmap = null;
        } catch (Exception e) {
            Logger2.d(e);
            mBitmap = null;
            return mBitmap;
        } finally {
            MethodTracer.o(51258);
        }

        return mBitmap;
    }
}
