/*
 * A text view that chooses a typeface at construction from the if_font_type attribute of the
 * IconFontTextView styleable. It applies that typeface through FontManager, either by key or
 * through a dedicated method.
 */
package com.zentezo.hy.basic.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.FontManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.R

class FontTextView : AppCompatTextView {
    /**
     * Codes compared against the attribute value; fontTypeBrand is a var, so changing it only
     * affects later calls to applyFontType.
     */
    var fontTypeBrand = 0
    val fontTypeZalneRa = 1
    val fontTypePp = 2
    val fontTypeCustom = 3
    val fontTypePb = 4
    val fontTypePbFont = 5
    val fontTypeBold3 = 6
    val fontTypeItalic5 = 7

    constructor(context: Context) : super(context) {
        applyFontType(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyFontType(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyFontType(context, attrs, defStyleAttr)
    }

    fun applyFontType(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        MethodTracer.i(47524)
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconFontTextView, defStyleAttr, 0)
        // When the attribute is absent, this defaults to fontTypePb (4), so a plain view gets the
        // Pb typeface; a code that matches no branch leaves the typeface unchanged.
        val fontType = a.getInt(R.styleable.IconFontTextView_if_font_type, fontTypePb)
        if (fontType == fontTypeBrand) {
            FontManager.applyTypefaceByKey(this, "key_font_cylavik")
        } else if (fontType == fontTypeItalic5) {
            FontManager.applyTypefaceByKey(this, "key_font_sans_ltalic_5")
        } else if (fontType == fontTypeBold3) {
            FontManager.applyTypefaceByKey(this, "key_font_sans_bold_3")
        } else if (fontType == fontTypeZalneRa) {
            FontManager.applyZalneRaTypeface(this)
        } else if (fontType == fontTypePp) {
            FontManager.applyPpTypeface(this)
        } else if (fontType == fontTypeCustom) {
            FontManager.applyCustomTypeface(this)
        } else if (fontType == fontTypePb) {
            FontManager.applyPbTypeface(this)
        } else if (fontType == fontTypePbFont) {
            FontManager.applyPbTypefaceFont(this)
        }
        // Returns the TypedArray to the system after reading; it must not be used afterwards.
        a.recycle()
        MethodTracer.o(47524)
    }
}
