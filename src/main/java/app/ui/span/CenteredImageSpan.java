/*
 * Image span that centres its drawable vertically within the line's top and bottom instead of
 * placing it on the baseline.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        MethodTracer.i(63387);
        Drawable b = getDrawable();
        canvas.save();

        // The offset is half the free space below the line top. Example: with top 0, bottom 60 and
        // a 40 px tall drawable, the drawable is drawn at y 10.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
        MethodTracer.o(63387);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        MethodTracer.i(63386);
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Line metrics are set around the drawable's middle, a quarter of the font height to
            // each side. Example: drawable 40 and font 24 give top 14 and bottom 26, so ascent -26
            // and descent 14.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = fm.bottom;
        }
        // The span's width is the drawable's right bound.
        int right = rect.right;
        MethodTracer.o(63386);
        return right;
    }
}
