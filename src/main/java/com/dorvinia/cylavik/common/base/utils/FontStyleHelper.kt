package com.dorvinia.cylavik.common.base.utils

import android.widget.TextView
import app.ui.FontManager

/**
 * Applies the app's text fonts by purpose. Prices, tips and the puhui style all use the puhui
 * typeface that FontManager loads from its resource key and caches.
 */
object FontStyleHelper {

    @JvmStatic
    fun applyPuhuiFont(textView: TextView?) {
        FontManager.applyCustomTypeface(textView)
    }

    @JvmStatic
    fun applyPriceFont(textView: TextView?) {
        applyPuhuiFont(textView)
    }

    @JvmStatic
    fun applyTipsFont(textView: TextView?) {
        applyPuhuiFont(textView)
    }

    @JvmStatic
    fun applyFontStyle(textView: TextView?) {
        applyPuhuiFont(textView)
    }
}
