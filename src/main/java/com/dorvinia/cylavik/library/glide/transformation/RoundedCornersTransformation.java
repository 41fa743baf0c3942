/*
 * Glide bitmap transformation that masks a bitmap into a rounded shape by painting it through a
 * BitmapShader onto a pooled bitmap of the same size, leaving unpainted areas transparent. The
 * four fields fix the shape and also feed updateDiskCacheKey, equals and hashCode, so instances
 * with equal fields share Glide's cached results.
 */
package com.dorvinia.cylavik.library.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Draws the image with rounded corners of the given radius, inset by margin; cornerType picks
 * which corners are rounded (the others stay square).
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.dorvinia.cylavik.library.glide.transformation.RoundedCornersTransformation";

    public enum CornerType {
        ALL,
        TOP,
        LEFT
    }

    private final int radius;
    private final int diameter;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        // diameter is the height of the rounded strip for TOP or its width for LEFT; for example,
        // radius 12 gives 24.
        this.diameter = radius * 2;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, not outWidth by outHeight; ARGB_8888 plus
        // setHasAlpha(true) lets the cut-off corners stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With CLAMP and no shader matrix, each source pixel lands at its own coordinates, so
        // margin crops the image's edge rather than scaling it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        // TOP example: width 100, height 80, radius 10, margin 0 draws the round rect (0,0,100,20)
        // and then the plain rect (0,10,100,80), which squares the lower corners and leaves only
        // the top two rounded; LEFT does the same sideways.
        switch (cornerType) {
            case TOP:
                canvas.drawRoundRect(new RectF(margin, margin, right, margin + diameter), radius, radius, paint);
                canvas.drawRect(new RectF(margin, margin + radius, right, bottom), paint);
                break;
            case LEFT:
                canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, bottom), radius, radius, paint);
                canvas.drawRect(new RectF(margin + radius, margin, right, bottom), paint);
                break;
            case ALL:
            default:
                canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
                break;
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 10, margin 0, ALL, the hashed text is ID followed by "10200ALL".
        messageDigest.update((ID + radius + diameter + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.diameter == diameter && other.margin == margin
                && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 10000 + diameter * 1000 + margin * 100 + cornerType.ordinal() * 10;
    }
}
