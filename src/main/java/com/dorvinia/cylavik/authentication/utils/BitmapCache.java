/*
 * Decodes drawable resources into square bitmaps of a requested pixel size and keeps them in an
 * in-memory table keyed by resource and size, so repeated requests return the same bitmap object.
 * getInstance creates the single instance lazily without synchronization.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import od.DensityUtils2;

import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;

public class BitmapCache {
    public static BitmapCache instance;
    public ReferenceQueue referenceQueue = new ReferenceQueue();
    public Hashtable keyCache = new Hashtable();
    public Hashtable bitmapCache = new Hashtable();

    public static BitmapCache getInstance() {
        MethodTracer.i(63404);
        if (instance == null) {
            instance = new BitmapCache();
        }
        BitmapCache bitmapCache = instance;
        MethodTracer.o(63404);
        return bitmapCache;
    }

    public Bitmap getScaledBitmap(int resId, int size) {
        MethodTracer.i(63408);
        // The key is the resource id together with the requested size, so a hit returns the
        // bitmap scaled for that size.
        String key = resId + "_" + size;
        Bitmap bitmap = (Bitmap) bitmapCache.get(key);
        if (bitmap != null) {
            MethodTracer.o(63408);
            return bitmap;
        }
        try {
            Bitmap decoded = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), resId);
            if (decoded == null) {
                MethodTracer.o(63408);
                return null;
            }
            // A size of zero or below falls back to 20dp in pixels, but the key keeps the original
            // size, so resId 5 with size 0 is stored under "5_0".
            if (size <= 0) {
                size = DensityUtils2.dpToPx(20.0f);
            }
            bitmap = Bitmap.createScaledBitmap(decoded, size, size, true);
            bitmapCache.put(key, bitmap);
            MethodTracer.o(63408);
            return bitmap;
        } catch (Exception e) {
            // Decode or scale failures are logged and yield null, and nothing is cached, so the
            // next call tries again.
            Logz.e(e);
            MethodTracer.o(63408);
            return null;
        }
    }
}
