package com.zentezo.hy.basic.utils.blur;

import android.graphics.Bitmap;

/**
 * Blurs on the CPU with a box blur of the given radius, run along the rows and then along the
 * columns. The source bitmap is left as it is; a new ARGB_8888 bitmap is returned.
 */
class DefaultBlurProcess implements BlurProcess {

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        int r = Math.round(radius);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        if (r > 0) {
            int[] tmp = new int[w * h];
            boxBlur(pixels, tmp, w, h, r, 1, w);
            boxBlur(tmp, pixels, h, w, r, w, 1);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each channel over the 2r+1 pixels around each pixel of a line (clamped at the
     * ends). Lines are lineLength long, count of them; step moves along a line, lineStep to the next.
     */
    private static void boxBlur(int[] in, int[] out, int lineLength, int count, int r, int step, int lineStep) {
        int window = 2 * r + 1;
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, lineLength) * step];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < lineLength; i++) {
                out[base + i * step] = ((a / window) << 24) | ((red / window) << 16) | ((g / window) << 8) | (b / window);
                int add = in[base + clamp(i + r + 1, lineLength) * step];
                int sub = in[base + clamp(i - r, lineLength) * step];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
