/*
 * Converts dp and sp values to pixels by platform TypedValue scaling with the caller's
 * DisplayMetrics; the Int forms widen to Float first and then reuse the Float forms.
 */
package com.zentezo.bizarch.dolphin.commonui.utils

import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Float类型的单位转换扩展函数
 */

/**
 * 将dp值转换为像素值
 */
fun Float.dpToPx(displayMetrics: DisplayMetrics): Float {
    // Multiplies by the display density, so 2 dp at density 3.0 gives 6 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
}

/**
 * 将sp值转换为像素值
 */
fun Float.spToPx(displayMetrics: DisplayMetrics): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)
}

/**
 * Int类型的便利扩展函数
 */

/**
 * 将dp整数值转换为像素值
 */
fun Int.dpToPx(displayMetrics: DisplayMetrics): Float {
    return this.toFloat().dpToPx(displayMetrics)
}

/**
 * 将sp整数值转换为像素值
 */
fun Int.spToPx(displayMetrics: DisplayMetrics): Float {
    return this.toFloat().spToPx(displayMetrics)
}
