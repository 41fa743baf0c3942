/*
 * Shows icon glyphs from a bundled font, optionally over a circle in a styled colour, and dims
 * itself by alpha when pressed or disabled. The circle is drawn before the text, so the glyph sits
 * on top of it.
 */
package com.dorvinia.cylavik.plugin.imagepicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvinia.cylavik.plugin.imagepicker.R;

public class IconFontTextView extends AppCompatTextView {
    public int strokeColor;
    public int strokeWidth;
    public Paint paint;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "iconfont/cylavik.ttf");
        setTypeface(font);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.IconFontTextView,
                defStyleAttr,
                0);
        // Both attributes default to 0, which means no circle and no stroke width.
        strokeColor = a.getColor(R.styleable.IconFontTextView_if_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.IconFontTextView_if_strokeWidth, 0);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When strokeWidth is 0 the paint keeps its default fill style, so a solid disc is drawn
        // instead of a ring.
        if (strokeColor != 0) {
            int radius = this.getWidth() / 2;
            if (strokeWidth != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            paint.setColor(strokeColor);
            // A width of -1 skips the inset and uses the full half-width as the radius.
            if (strokeWidth != -1) {
                // The radius is inset by half the stroke so the ring stays inside the view. For
                // example, width 48, height 48 and stroke 4 give radius 22 centred at (24, 24).
                canvas.drawCircle(radius, this.getHeight() / 2, this.getWidth() / 2 - strokeWidth / 2, paint);
            } else {
                canvas.drawCircle(radius, this.getHeight() / 2, this.getWidth() / 2, paint);
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // A disabled view keeps the 0.2 alpha from setEnabled instead of taking the pressed or
        // released alpha.
        if (!isEnabled()) {
            return;
        }

        if (pressed) {
            // Changes this drawables to be semi transparent
            setAlpha(0.5f);
        } else {
            setAlpha(1f);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            setAlpha(1f);
        } else {
            setAlpha(0.2f);
        }
    }

    /**
     * 圆形背景色
     */
    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
        // Redraws so onDraw uses the new colour. Passing 0 removes the circle.
        invalidate();
    }
}
