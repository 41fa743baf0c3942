/*
 * A text view that takes a custom typeface from static helpers on a FontTextView class of the same
 * name in another package. Constructors that get XML attributes pass them on so a font named in
 * layout XML is applied at inflation. applyFontName sets a font by name later and returns the
 * helper's boolean result.
 */
package com.zalnera.loach.hit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;


public class FontTextView extends AppCompatTextView {
    /**
     * No attributes reach this constructor, so no font is applied until applyFontName is called.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    protected void applyAttributes(Context context, AttributeSet attrs) {
        com.zentezo.hy.live.component.common.ui.widget.FontTextView.applyFontFromAttrs(context, this, attrs);
    }

    public boolean applyFontName(Context context, String fontName) {
        return com.zentezo.hy.live.component.common.ui.widget.FontTextView.loadTypeface(context, this, fontName);
    }
}
