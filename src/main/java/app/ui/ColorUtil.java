/*
 * Reduces a bitmap to one opaque color by averaging each RGB channel over every pixel and capping
 * each average at 200, logging the size and the result.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.Logger2;

public class ColorUtil {
    /**
     * 给定一个Bitmap，计算它的平均颜色，并且对该颜色作一定的调整，暗度更深的颜色保持不变，但是超过200的颜色分量都会被降低到200
     *
     * @param bitmap 输入的Bitmap
     * @return 返回该Bitmap下最适合做背景的颜色
     */
    public static int averageImageColor(Bitmap bitmap) {
        MethodTracer.i(51338);
        // A null or empty bitmap yields 0 and no pixels are read.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            MethodTracer.o(51338);
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Logger2.log("ColorUtil averageImageColor bitmap = [%d, %d]", width, height);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0;
        long green = 0;
        long blue = 0;
        for (int pixel : pixels) {
            red += (long) Color.red(pixel);
            green += (long) Color.green(pixel);
            blue += (long) Color.blue(pixel);
        }
        // Integer division truncates. For two pixels with red 255 and 255, green 255 and 0, and
        // blue 0, this gives r 255, g 127, b 0, and the caps below turn that into rgb(200, 127,
        // 0).
        int r = (int) (red / (bitmap.getWidth() * bitmap.getHeight()));
        int g = (int) (green / (bitmap.getWidth() * bitmap.getHeight()));
        int b = (int) (blue / (bitmap.getWidth() * bitmap.getHeight()));
        r = r > 200 ? 200 : r;
        g = g > 200 ? 200 : g;
        b = b > 200 ? 200 : b;
        // Color.rgb sets full alpha, so the result is opaque even when the bitmap is transparent.
        int color = Color.rgb(r, g, b);
        Logger2.log("ColorUtil averageImageColor color = %d", color);
        MethodTracer.o(51338);
        return color;
    }
}
