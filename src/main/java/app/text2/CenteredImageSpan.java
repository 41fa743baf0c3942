/*
 * An ImageSpan that centres its bitmap vertically in the line. getSize reports the image width and
 * reshapes the font metrics so the line height matches the image, and draw moves the canvas so the
 * image sits midway between the line's top and bottom.
 */
package app.text2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 图文混排，图片垂直居中
 * 使用方法和使用ImageSpan一样
 * <p>
 * SpannableString spannableString = new SpannableString(text);
 * 设置垂直居中的图片
 * spannableString.setSpan(new CenteredImageSpan(context, bitmap), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
 * <p>
 * textView.setText(spannableString);
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, final Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end,
                     final float x, final int top, final int y, final int bottom, final Paint paint) {
        MethodTracer.i(49897);
        final Drawable b = getDrawable();
        canvas.save();

        // Uses bounds.bottom as the height, which counts only when the drawable's bounds start at
        // 0.
        final int bHeight = b.getBounds().bottom;
        // Centres within the line: top 0, bottom 40 and an image 20 high give transY = (40 - 0 -
        // 20) / 2 + 0 = 10.
        final int transY = (bottom - top - bHeight) / 2 + top;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
        MethodTracer.o(49897);
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end,
                       final Paint.FontMetricsInt fontMetricsInt) {
        MethodTracer.i(49896);
        final Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // A null metrics object means only the width is wanted, so the metrics step is skipped.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fontMetricsInt.ascent = -bottom;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = top;
            fontMetricsInt.descent = top;
        }
        MethodTracer.o(49896);
        // Returns bounds.right as the width, which is the full width only when the bounds start at
        // left 0.
        return rect.right;
    }
}
