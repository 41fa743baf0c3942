/*
 * Text view that picks a typeface through FontManager from if_font_type at construction, and can
 * draw circles behind its text. It draws an outer ring in strokeColor and an inner disc in
 * fillColor, both centred, with the radius taken from the view's width. A single paint is
 * reconfigured for each circle on every draw. When the view is enabled and enablePressEffect is
 * on, pressing dims it to half opacity; disabling it sets the opacity to 0.2.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.FontManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class IconFontTextView extends AppCompatTextView {

    // 内圆填充色
    public int fillColor;
    // 外圆圈颜色
    public int strokeColor;
    // 外圈宽度
    public int strokeWidth;
    // 是否按下有效果
    public boolean enablePressEffect = true;
    // 画圆
    public Paint paint;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colour and width default to 0, and a zero colour turns the ring or the fill off in
        // onDraw.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontTextView, defStyleAttr, 0);

        strokeColor = typedArray.getColor(R.styleable.IconFontTextView_if_strokeColor, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.IconFontTextView_if_strokeWidth, 0);
        fillColor = typedArray.getColor(R.styleable.IconFontTextView_if_fillColor, 0);
        enablePressEffect = typedArray.getBoolean(R.styleable.IconFontTextView_if_enablePressEffect, true);
        // Values 0 to 9 each choose a FontManager typeface; any other value keeps the typeface
        // from the theme or style, and a missing attribute gives 0, the icon font.
        int iconType = typedArray.getInt(R.styleable.IconFontTextView_if_font_type,0);

        switch (iconType){
            case 0:
                FontManager.applyIconFontTypeface(IconFontTextView.this);
                break;
            case 1:
                FontManager.applyZalneRaTypeface(IconFontTextView.this);
                break;
            case 2:
                FontManager.applyPpTypeface(IconFontTextView.this);
                break;
            case 3:
                FontManager.applyCustomTypeface(IconFontTextView.this);
                break;
            case 4:
                FontManager.applyPbTypeface(this);
                break;
            case 5:
                FontManager.applyPbTypefaceFont(this);
                break;
            case 6:
                FontManager.applyTypefaceByKey(this, "key_font_sans_bold_3");
                break;
            case 7:
                FontManager.applyTypefaceByKey(this, "key_font_sans_ltalic_5");
                break;
            case 8:
                FontManager.applyProductSansTypeface(this);
                break;
            case 9:
                FontManager.applyProductSansBoldTypeface(this);
                break;
            default:
                break;
        }

        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Shows the text in the icon font (the if_font_type default), for glyph text.
     */
    public void useIconFont() {
        FontManager.applyIconFontTypeface(this);
    }

    /**
     * Shows the text in the default typeface, for plain words.
     */
    public void useTextFont() {
        setTypeface(Typeface.DEFAULT);
    }

    /**
     * Applies the same typeface as font type 4.
     */
    public void refreshTypeface() {
        MethodTracer.i(49735);
        FontManager.applyPbTypeface(this);
        MethodTracer.o(49735);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(49731);
        // Circles are centered in the view; the radius comes from the width.
        int middle = getWidth() / 2;
        int centerY = getHeight() / 2;

        // 画外圆圈
        if (strokeColor != 0) {
            // At width 0 the style is left as the paint last had it; on a new Paint, or after a
            // fill pass, that is FILL, so the stroke colour fills the whole circle.
            if (strokeWidth != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            paint.setColor(strokeColor);
            // -1 draws at the full half-width radius; otherwise the radius is inset by half the
            // stroke, e.g. width 40 with stroke 4 gives radius 18 and an outer edge at 20.
            if (strokeWidth != -1) {
                canvas.drawCircle(middle, centerY, getWidth() / 2 - strokeWidth / 2, paint);
            } else {
                canvas.drawCircle(middle, centerY, getWidth() / 2, paint);
            }
        }
        // 画内填充圆
        if (fillColor != 0) {
            // For example, width 40 with a 4px ring gives a fill radius of 16, which meets the
            // ring's inner edge (18 - 2).
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            // Inside the ring, so the ring stays visible around it.
            canvas.drawCircle(middle, centerY, getWidth() / 2 - (strokeColor != 0 && strokeWidth > 0 ? strokeWidth : 0), paint);
        }

        // Called last so the text or glyph is painted over both circles.
        super.onDraw(canvas);
        MethodTracer.o(49731);
    }

    /**
     * 设置内填充
     */
    public void setFillColor(int fillColor) {
        MethodTracer.i(49728);
        this.fillColor = fillColor;
        invalidate();
        MethodTracer.o(49728);
    }

    /**
     * 设置外圈圈的颜色
     */
    public void setStrokeColor(@ColorInt int color) {
        MethodTracer.i(49726);
        strokeColor = color;
        invalidate();
        MethodTracer.o(49726);
    }

    /**
     * 0 keeps the paint's current style, and -1 selects the full-radius ring in onDraw.
     */
    public void setStrokeWidth(int strokeWidth) {
        MethodTracer.i(49727);
        this.strokeWidth = strokeWidth;
        invalidate();
        MethodTracer.o(49727);
    }

    @Override
    public void setPressed(boolean pressed) {
        MethodTracer.i(49729);
        super.setPressed(pressed);
        // The pressed state is still passed to super, but a disabled view keeps the 0.2 alpha that
        // setEnabled gave it.
        if (!isEnabled()) {
            MethodTracer.o(49729);
            return;
        }
        if (enablePressEffect) {
            if (pressed) {
                setAlpha(0.5f);
            } else {
                setAlpha(1.0f);
            }
        }
        MethodTracer.o(49729);
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodTracer.i(49730);
        super.setEnabled(enabled);
        // Overrides any alpha left by a press.
        if (enabled) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.2f);
        }
        MethodTracer.o(49730);
    }
}
