/*
 * Draws a downward-pointing arrow that fills its bounds: a vertical shaft of width w runs from the
 * top edge into two diagonal arms that meet at the bottom centre. The path is rebuilt only when
 * the bounds size changes and is reused otherwise.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.ui.drawable.base.BaseDrawable;

public class TrianglePointerDrawable extends BaseDrawable {

    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.i(121235);
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // The cached size starts at 0 by 0, so zero-size bounds never build the path and an empty
        // path is drawn.
        if (lastWidth != width || lastHeight != height) {
            // Shaft thickness is 30/225 of the width in integer math: width 225 gives w 30, so the
            // shaft spans x 97.5 to 127.5, l is about 21.21 and r about 42.43.
            int w = 30 * width / 225;
            path.reset();
            // 0.70710677f == 1 / sqrt(2)
            float l = w * 0.70710677f;
            float r = w / 0.70710677f;
            path.moveTo(width / 2f, height);
            path.lineTo(0f, height / 2f);
            path.lineTo(l, height / 2f - l);
            path.lineTo(width / 2f - w / 2f, height - r - w / 2f);
            path.lineTo(width / 2f - w / 2f, 0);
            path.lineTo(width / 2f + w / 2f, 0);
            path.lineTo(width / 2f + w / 2f, height - r - w / 2f);
            path.lineTo(width - l, height / 2f - l);
            path.lineTo(width, height / 2f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, paint);
        MethodTracer.o(121235);
    }

}
