/*
 * Base class for clickable text links: subclasses supply onClick, while every span paints its text
 * in the color_ff51c7 resource and turns off the underline that ClickableSpan draws by default.
 */
package com.zentezo.hy.basic.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import app.common.AppContextHolder;

public abstract class LinkClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        MethodTracer.i(50889);
        ds.setColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_ff51c7));
        ds.setUnderlineText(false);
        MethodTracer.o(50889);
    }
}
