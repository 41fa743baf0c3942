/*
 * A Glide bitmap transformation that draws the source into a same-sized ARGB_8888 bitmap with
 * rounded corners. The radius in pixels is fixed at construction from dp and the system display
 * density. The transform ignores the requested output size. getId combines the class name and the
 * rounded radius, and updateDiskCacheKey feeds that id to the digest, so each radius gets its own
 * disk cache entries.
 */
package com.dorvinia.cylavik.plugin.imagepicker.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.security.MessageDigest;

// The transformer of rounded corner for Glide
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Per instance, so each transform keeps the radius it was constructed with.
     */
    private float radius = 0f;

    /**
     * Defaults to a 4dp corner radius.
     */
    public GlideRoundTransform() {
        this(4);
    }

    /**
     * Converts dp to pixels with the system display metrics, not an app context. For example,
     * density 3.0 with 4dp gives a radius of 12px.
     */
    public GlideRoundTransform(int dp) {
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap sourceBitmapBitmap) {
        MethodTracer.i(95505);
        if (sourceBitmapBitmap == null) {
            MethodTracer.o(95505);
            return null;
        }
        // Reuses a pooled bitmap of the source's exact size when one is available and allocates a
        // new one otherwise. The output therefore always matches the source dimensions.
        Bitmap result = pool.get(sourceBitmapBitmap.getWidth(), sourceBitmapBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(sourceBitmapBitmap.getWidth(), sourceBitmapBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader paints the source pixels inside the rounded rectangle only.
        // Anti-aliasing smooths the curved edges.
        paint.setShader(new BitmapShader(sourceBitmapBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, sourceBitmapBitmap.getWidth(), sourceBitmapBitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        MethodTracer.o(95505);
        return result;
    }

    /**
     * With a 12px radius the id is the class name followed by "12". Radii that round to the same
     * integer share an id.
     */
    public String getId() {
        MethodTracer.i(95506);
        String id = getClass().getName() + Math.round(radius);
        MethodTracer.o(95506);
        return id;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        MethodTracer.i(95504);
        Bitmap mapResult = roundCrop(pool, toTransform);
        MethodTracer.o(95504);
        return mapResult;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        MethodTracer.i(95507);
        messageDigest.update(getId().getBytes());
        MethodTracer.o(95507);
    }

}
