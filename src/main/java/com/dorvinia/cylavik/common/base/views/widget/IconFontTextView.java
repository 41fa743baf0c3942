/*
 * Text view that picks a typeface from if_font_type and can draw a centered ring and a filled disc
 * behind its text, both sized from the view's width. It also signals state through alpha: 0.2
 * while disabled and 0.5 while pressed if the press effect is on. The color and width setters
 * store the new value and invalidate, so onDraw repaints with it. One Paint is reused for every
 * shape.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorvinia.cylavik.common.R;

import com.dorvinia.cylavik.common.base.utils.FontStyleHelper;
import app.ui.FontManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class IconFontTextView extends AppCompatTextView {
    public static final int FONT_TYPE_LIZHI = 0;
    public static final int FONT_TYPE_PB = 1;
    public static final int FONT_TYPE_TYPEFACE_PB = 2;
    public static final int FONT_TYPE_PP = 3;
    public static final int FONT_TYPE_ZALNERA = 4;
    public static final int FONT_TYPE_PUHUI = 5;
    public static final int FONT_SANS_BOLD_3 = 6;
    public static final int FONT_SANS_LTALIC_5 = 7;
    /**
     * A color of 0 means that shape is skipped in onDraw.
     */
    public int fillColor;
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
        // If an attribute is missing, both colors and the stroke width default to 0, so nothing is
        // drawn behind the text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconFontTextView, defStyleAttr, 0);
        strokeColor = ta.getColor(R.styleable.IconFontTextView_if_strokeColor, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.IconFontTextView_if_strokeWidth, 0);
        fillColor = ta.getColor(R.styleable.IconFontTextView_if_fillColor, 0);
        // Overrides the true from the field initializer, which runs before this constructor body.
        pressEffectEnabled = ta.getBoolean(R.styleable.IconFontTextView_if_enablePressEffect, true);
        // Here the default is 0, so a view without the attribute gets the "key_font_cylavik"
        // typeface.
        switch (ta.getInt(R.styleable.IconFontTextView_if_font_type, FONT_TYPE_LIZHI)) {
            case FONT_TYPE_LIZHI:
                FontManager.applyTypefaceByKey(this, "key_font_cylavik");
                break;
            case FONT_TYPE_PB:
                FontManager.applyPbTypeface(this);
                break;
            case FONT_TYPE_PP:
                FontManager.applyPpTypeface(this);
                break;
            case FONT_TYPE_ZALNERA:
                FontManager.applyZalneRaTypeface(this);
                break;
            case FONT_TYPE_TYPEFACE_PB:
                FontManager.applyPbTypefaceFont(this);
                break;
            case FONT_TYPE_PUHUI:
                FontStyleHelper.applyPuhuiFont(this);
                break;
            case FONT_SANS_LTALIC_5:
                FontManager.applyTypefaceByKey(this, "key_font_sans_ltalic_5");
                break;
            case FONT_SANS_BOLD_3:
                FontManager.applyTypefaceByKey(this, "key_font_sans_bold_3");
                break;
            // Unknown values leave the inherited typeface in place.
            default:
                break;
        }
        ta.recycle();
        // Created once here and restyled on each draw.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setLizhiFont() {
        MethodTracer.onMethodEnter(95777);
        FontManager.applyTypefaceByKey(this, "key_font_cylavik");
        MethodTracer.onMethodExit(95777);
    }

    /**
     * Applies the same typeface as setZalneRaFont.
     */
    public void setDefaultFont() {
        MethodTracer.onMethodEnter(95781);
        FontManager.applyZalneRaTypeface(this);
        MethodTracer.onMethodExit(95781);
    }

    public void setPbFont() {
        MethodTracer.onMethodEnter(95775);
        FontManager.applyPbTypeface(this);
        MethodTracer.onMethodExit(95775);
    }

    public void setPpFont() {
        MethodTracer.onMethodEnter(95779);
        FontManager.applyPpTypeface(this);
        MethodTracer.onMethodExit(95779);
    }

    public void setZalneRaFont() {
        MethodTracer.onMethodEnter(95783);
        FontManager.applyZalneRaTypeface(this);
        MethodTracer.onMethodExit(95783);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.onMethodEnter(95773);
        // Integer division; an odd width of 101 gives a center of 50.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        if (strokeColor != 0) {
            // With a width of 0 the style is not set here, so the paint keeps its current style.
            // That is FILL at first and after any fill draw, which gives a filled disc in
            // strokeColor.
            if (strokeWidth != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
            }
            paint.setColor(strokeColor);

            // Half the stroke is inset so the ring stays inside the view. For example, with width
            // 100 and stroke 4 the radius is 48 and the ring covers 46 to 50.
            if (strokeWidth != -1) {
                canvas.drawCircle(centerX, centerY, getWidth() / 2 - (strokeWidth / 2), paint);
            } else {
                canvas.drawCircle(centerX, centerY, getWidth() / 2, paint);
            }
        }
        // Fill is drawn after the stroke but inside the ring, so the ring stays visible around it.
        if (fillColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            // The radius shrinks by the full stroke width only when a ring is drawn with a
            // positive width. Width 100 and stroke 4 give 46, the ring's inner edge.
            canvas.drawCircle(centerX, centerY, getWidth() / 2 - (strokeColor != 0 && strokeWidth > 0 ? strokeWidth : 0), paint);
        }
        // Drawn last, so the text sits on top of the circles.
        super.onDraw(canvas);
        MethodTracer.onMethodExit(95773);
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodTracer.onMethodEnter(95772);
        super.setEnabled(enabled);
        if (enabled) {
            setAlpha(1.0f);
        } else {
            // The disabled alpha stays until setEnabled(true) restores 1.0.
            setAlpha(0.2f);
        }
        MethodTracer.onMethodExit(95772);
    }

    public void setFillColor(int color) {
        MethodTracer.onMethodEnter(95770);
        fillColor = color;
        invalidate();
        MethodTracer.onMethodExit(95770);
    }

    /**
     * Read from if_enablePressEffect in the constructor; when false, pressing never changes alpha.
     */
    public boolean pressEffectEnabled = true;

    @Override
    public void setPressed(boolean pressed) {
        MethodTracer.onMethodEnter(95771);
        super.setPressed(pressed);
        // Disabled views keep the 0.2 alpha from setEnabled instead of reacting to presses.
        if (!isEnabled()) {
            MethodTracer.onMethodExit(95771);
            return;
        }

        if (pressEffectEnabled) {
            if (pressed) {
                setAlpha(0.5f);
            } else {
                setAlpha(1.0f);
            }
        }
        MethodTracer.onMethodExit(95771);
    }

    /**
     * Setting 0 removes the ring on the next draw.
     */
    public void setStrokeColor(@ColorInt int color) {
        MethodTracer.onMethodEnter(95768);
        strokeColor = color;
        invalidate();
        MethodTracer.onMethodExit(95768);
    }

    public void setStrokeWidth(int width) {
        MethodTracer.onMethodEnter(95769);
        // A value of -1 skips the half-stroke inset in onDraw.
        strokeWidth = width;
        invalidate();
        MethodTracer.onMethodExit(95769);
    }
}
