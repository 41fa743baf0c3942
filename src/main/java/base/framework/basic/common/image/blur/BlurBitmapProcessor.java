package base.framework.basic.common.image.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zentezo.hy.basic.utils.blur.BlurTask;

/**
 * Snapshots a view into a bitmap and blurs bitmaps, for the blurred popup backgrounds.
 */
public class BlurBitmapProcessor {
    private static final BlurBitmapProcessor INSTANCE = new BlurBitmapProcessor();

    public static BlurBitmapProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * Draws the view into a bitmap of its size times scale; null while the view has no size.
     */
    public Bitmap captureView(View view, float scale) {
        int width = (int) (view.getWidth() * scale);
        int height = (int) (view.getHeight() * scale);
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }

    public Bitmap blur(Bitmap bitmap, int radius) {
        return new BlurTask(bitmap).blur(radius);
    }
}
