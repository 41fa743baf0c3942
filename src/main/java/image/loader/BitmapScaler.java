/*
 * Shrinks a bitmap so that its width fits a maximum, keeping the aspect ratio.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

public class BitmapScaler {
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxLength) {
        MethodTracer.i(51249);

        try {
            float w = (float) bitmap.getWidth();
            float h = (float) bitmap.getHeight();
            Matrix matrix = new Matrix();
            float ratios = 1.0F;
            // Only width is checked. A 2000x1500 bitmap with maxLength 1000 gets ratio 0.5 and
            // becomes 1000x750, while any width at or below maxLength keeps ratio 1. Any failure
            // returns the input bitmap.
            if (w > maxLength) {
                ratios = maxLength / w;
            }

            matrix.postScale(ratios, ratios);
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);
            return result;
        } catch (Exception e) {
            Logz.e(e);
            Bitmap original = bitmap;
            return original;
        } finally {
            MethodTracer.o(51249);
        }
    }
}
