/*
 * Character span that draws text filled and stroked at strokeWidth, optionally recolouring it.
 */
package app.ui.span;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 渲染描边效果
 */
public class StrokeColorSpan extends CharacterStyle {

    public float strokeWidth = 1;
    /**
     * TRANSPARENT means "no colour": the default and one-argument constructors keep the paint's
     * existing colour.
     */
    public int color = Color.TRANSPARENT;

    public StrokeColorSpan(float width) {
        this.strokeWidth = width;
    }

    public StrokeColorSpan() {
    }

    public StrokeColorSpan(float width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        MethodTracer.i(63206);
        // FILL_AND_STROKE thickens the glyphs by the stroke width rather than drawing outlines
        // only.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        if (color != Color.TRANSPARENT) {
            paint.setColor(color);
        }
        MethodTracer.o(63206);
    }
}
