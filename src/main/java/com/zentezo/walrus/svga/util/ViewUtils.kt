/*
 * Converts dp to px and reports screen size in pixels. Each dimension is cached on its first
 * positive read, so later calls ignore the context, even after a rotation.
 */
package com.zentezo.walrus.svga.util

import android.content.Context

/**
 * View相关工具类
 */
object ViewUtils {
    private var mDisplayWidth: Int = 0
    private var mDisplayHeight: Int = 0

    /**
     * 获取屏幕高度,px单位
     */
    fun getDisplayHeight(context: Context): Int {
        if (mDisplayHeight <= 0) {
            mDisplayHeight = context.resources.displayMetrics.heightPixels
        }
        return mDisplayHeight
    }

    /**
     * 获取屏幕宽度，px单位
     */
    fun getDisplayWidth(context: Context): Int {
        if (mDisplayWidth <= 0) {
            mDisplayWidth = context.resources.displayMetrics.widthPixels
        }
        return mDisplayWidth
    }

    /**
     * dp单位转px单位
     */
    fun dipToPx(context: Context?, dip: Float): Int {
        // A null context yields 0. At density 2.75, 10dp gives 27.5, which rounds to 28.
        return if (context != null) {
            roundUp(dip * context.resources.displayMetrics.density)
        } else 0
    }


    /**
     * Adds 0.5 and then truncates toward zero, so this rounds half up only for non-negative input.
     */
    fun roundUp(d: Float): Int {
        return (d + 0.5f).toInt()
    }
}
