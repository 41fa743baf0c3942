/*
 * Sets the view's typeface once, during construction, from the if_font_type attribute of the
 * IconFontTextView styleable. Every constructor passes whatever attributes it has to init. init
 * maps the integer to a FontManager or FontStyleHelper call.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvinia.cylavik.common.R;

import com.dorvinia.cylavik.common.base.utils.FontStyleHelper;
import app.ui.FontManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class FontTextView extends AppCompatTextView {
    /**
     * These constants are the integer values of if_font_type that init compares against; each one
     * selects a single typeface call.
     */
    public int FONT_TYPE_LIZHI = 0;
    public final int FONT_TYPE_PB = 1;
    public final int FONT_TYPEFACE_PB = 2;
    public final int FONT_TYPE_PP = 3;
    public final int FONT_TYPE_ZALNERA = 4;
    public final int FONT_TYPE_PUHUI = 5;
    public final int FONT_SANS_BOLD_3 = 6;
    public final int FONT_SANS_LTALIC_5 = 7;

    public FontTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.onMethodEnter(90050);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconFontTextView, defStyleAttr, 0);
        // The default is 4 when the attribute is absent, including with the one-argument
        // constructor, where attrs is null. That case takes the applyZalneRaTypeface branch.
        int type = ta.getInt(R.styleable.IconFontTextView_if_font_type, FONT_TYPE_ZALNERA);
        // A value outside 0 to 7 matches no branch, so the view keeps the typeface it inherited.
        if (type == FONT_TYPE_LIZHI) {
            FontManager.applyTypefaceByKey(this, "key_font_cylavik");
        } else if (type == FONT_SANS_LTALIC_5) {
            FontManager.applyTypefaceByKey(this, "key_font_sans_ltalic_5");
        } else if (type == FONT_SANS_BOLD_3) {
            FontManager.applyTypefaceByKey(this, "key_font_sans_bold_3");
        } else if (type == FONT_TYPE_PB) {
            FontManager.applyPbTypeface(this);
        } else if (type == FONT_TYPEFACE_PB) {
            FontManager.applyPbTypefaceFont(this);
        } else if (type == FONT_TYPE_PP) {
            FontManager.applyPpTypeface(this);
        } else if (type == FONT_TYPE_ZALNERA) {
            FontManager.applyZalneRaTypeface(this);
        } else if (type == FONT_TYPE_PUHUI) {
            FontStyleHelper.applyPuhuiFont(this);
        }
        // The TypedArray is returned to the pool only after the type has been read, and it must
        // not be touched afterwards.
        ta.recycle();
        MethodTracer.onMethodExit(90050);
    }
}
