package com.dorvinia.cylavik.authenticationsdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Turns the camera's JPEG bytes into the picture the identity screens show: upright for a
 * portrait preview (the back camera's frame turned 90 degrees, the front camera's turned 270 and
 * mirrored) and scaled to the screen width, so preview coordinates apply to it directly.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The part of the picture under the given preview rectangle, clamped to the picture; null when
     * the bytes are not a picture.
     */
    public static Bitmap cropJpegData(Context context, byte[] data, int left, int top, int width, int height,
                                      boolean isFacingBack) {
        Bitmap picture = decodeUpright(context, data, isFacingBack);
        if (picture == null) {
            return null;
        }
        int x = Math.max(0, Math.min(left, picture.getWidth() - 1));
        int y = Math.max(0, Math.min(top, picture.getHeight() - 1));
        int w = Math.max(1, Math.min(width, picture.getWidth() - x));
        int h = Math.max(1, Math.min(height, picture.getHeight() - y));
        return Bitmap.createBitmap(picture, x, y, w, h);
    }

    /**
     * The whole picture, cut to at most the given height from the top; null when the bytes are not
     * a picture.
     */
    public static Bitmap decodeJpegData(Context context, byte[] data, boolean isFacingBack, int height) {
        Bitmap picture = decodeUpright(context, data, isFacingBack);
        if (picture == null) {
            return null;
        }
        int h = Math.max(1, Math.min(height, picture.getHeight()));
        if (h == picture.getHeight()) {
            return picture;
        }
        return Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), h);
    }

    /**
     * A copy of background with overlay drawn scaled into the given rectangle.
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap overlay, Rect rect) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        if (overlay != null) {
            new Canvas(result).drawBitmap(overlay, null, rect, null);
        }
        return result;
    }

    private static Bitmap decodeUpright(Context context, byte[] data, boolean isFacingBack) {
        if (data == null || data.length == 0) {
            return null;
        }
        Bitmap raw = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (raw == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        if (isFacingBack) {
            matrix.postRotate(90);
        } else {
            matrix.postRotate(270);
            matrix.postScale(-1, 1);
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // After the quarter turn the picture's width is the raw height.
        float scale = screenWidth > 0 ? screenWidth / (float) raw.getHeight() : 1f;
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
    }
}
