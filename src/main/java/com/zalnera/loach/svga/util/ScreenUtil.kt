package com.zalnera.loach.svga.util

import android.content.Context

/**
 * Screen width and dp conversion from the context's display metrics.
 */
object ScreenUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
