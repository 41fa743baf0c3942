/*
 * Gives dialog code pixel sizes, colours, strings and display sizes, all resolved through one
 * application context that is fetched from SpiderCoreComponent on first use. Each public method
 * stores its result in a local first, so that the matching MethodTracer.o call runs before the
 * value is returned.
 */
package com.zentezo.spider.ui.util

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil

object SpiderUiUtil {

    /**
     * Resolved on the first read of app, not when the object is initialised, so
     * SpiderCoreComponent must already hold the application by then.
     */
    private val appLazy: Lazy<Application> = lazy { SpiderCoreComponent.get().getApplication() }

    val app: Application
        get() {
            MethodTracer.i(59173)
            val result = appLazy.value
            MethodTracer.o(59173)
            return result
        }

    fun dpToPx(dp: Float): Int {
        MethodTracer.i(59175)
        val scale = app.resources.displayMetrics.density
        // Adding 0.5 before toInt rounds positive values half-up, e.g. 10f dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28 px.
        val result = (dp * scale + 0.5f).toInt()
        MethodTracer.o(59175)
        return result
    }

    /**
     * Same rounding as dpToPx, with the Int promoted to Float by the multiplication.
     */
    fun dpToPxInt(dp: Int): Int {
        MethodTracer.i(59176)
        val scale = app.resources.displayMetrics.density
        val result = (dp * scale + 0.5f).toInt()
        MethodTracer.o(59176)
        return result
    }

    fun getColor(colorRes: Int): Int {
        MethodTracer.i(59177)
        val result = ContextCompat.getColor(app, colorRes)
        MethodTracer.o(59177)
        return result
    }

    fun getString(strRes: Int): String {
        MethodTracer.i(59178)
        val result = app.resources.getString(strRes)
        MethodTracer.o(59178)
        return result
    }


    fun getDisplayWidth(): Int {
        MethodTracer.i(59183)
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // Filled with getMetrics, not getRealMetrics, so the size is the area the system reports
        // for app content, not the full physical display.
        wm.defaultDisplay.getMetrics(dm)
        val result = dm.widthPixels
        MethodTracer.o(59183)
        return result
    }

    /**
     * Re-reads the metrics on each call, so the result follows the current orientation.
     */
    fun getDisplayHeight(): Int {
        MethodTracer.i(59184)
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val result = dm.heightPixels
        MethodTracer.o(59184)
        return result
    }

    /** The screen width the dialogs size against: the display width in px. */
    fun getScreenWidth(): Int = getDisplayWidth()

    /** A rectangle of the given colour with corners of the given radius in px. */
    fun createRoundDrawable(color: Int, radius: Int): Drawable = SpiderDialogUtil.createRoundRectDrawable(color, radius.toFloat())

    private val localState = ThreadLocal<Any?>()

}
