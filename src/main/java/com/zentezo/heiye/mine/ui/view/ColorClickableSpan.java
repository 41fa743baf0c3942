/*
 * Provides a clickable text span that paints its text in a set color with no underline; subclasses
 * supply what a click does.
 */
package com.zentezo.heiye.mine.ui.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

import app.common.AppContextHolder;

public abstract class ColorClickableSpan extends ClickableSpan {

    public int color;

    public ColorClickableSpan(@ColorInt int color) {
        this.color = color;
    }

    /**
     * Without a color argument, the span uses the app's black_50 color resource, read through the
     * application context.
     */
    public ColorClickableSpan() {
        color = ContextCompat.getColor(AppContextHolder.getContext(), R.color.black_50);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        MethodTracer.i(30057);
        // color holds a resolved color value.
        ds.setColor(color);
        // Clears the underline that ClickableSpan draws by default, so link text differs from
        // plain text only by color.
        ds.setUnderlineText(false);
        MethodTracer.o(30057);
    }

}
