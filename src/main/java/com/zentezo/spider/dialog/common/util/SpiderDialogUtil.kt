/*
 * Singleton that reaches the Application through SpiderCoreComponent and uses it for colors,
 * drawables, strings, screen width, dp-to-pixel conversion, rounded background drawables and a
 * formatted current time. The application is fetched lazily on first use, so SpiderCoreComponent
 * must already supply one when any resource method is first called. Time formatting keeps one
 * SimpleDateFormat per thread, because that class holds mutable state while formatting.
 */
package com.zentezo.spider.dialog.common.util

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.zentezo.spider.core.SpiderCoreComponent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SpiderDialogUtil {
    /**
     * Resolved once on first access and kept; every resource method below depends on it.
     */
    val app: Application by lazy {
        SpiderCoreComponent.get().getApplication()
    }

    /**
     * Empty per thread until defaultFormat first fills it.
     */
    val dateFormatCache: ThreadLocal<SimpleDateFormat> = ThreadLocal<SimpleDateFormat>()

    val defaultFormat: SimpleDateFormat
        get() {
            // The first call on a thread builds the formatter and stores it, and later calls on
            // that thread reuse it, so the default locale is captured when each thread's formatter
            // is created.
            val cache = dateFormatCache.get()
            cache?.let { return it }
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).let {
                dateFormatCache.set(it)
                return it
            }
        }

    fun getColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(app, color)
    }

    /**
     * 获取drawable
     *
     * @param id
     * @return
     */
    fun getDrawable(@DrawableRes id: Int): Drawable {
        // Uses the application's resources, so no activity theme is applied.
        return app.resources.getDrawable(id)
    }

    fun getScreenWidth(): Int {
        val windowManager: WindowManager =
            app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // Reports the default display's width in pixels as the display metrics give it.
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * 获取String
     *
     * @param id
     * @return
     */
    fun getString(id: Int): String {
        return app.resources.getString(id)
    }

    /**
     * 生成圆角dimen带颜色的drawable
     *
     * @param color
     * @param radius
     * @return
     */
    fun createRoundRectDrawable(color: Int, radius: Float): Drawable {
        // The same radius, in pixels, is applied to all four corners.
        val drawable = GradientDrawable().apply {
            this.setColor(color)
            this.cornerRadius = radius
        }
        return drawable
    }

    fun dpToPx(dp: Float): Int {
        val scale: Float =
            app.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds half up for positive values, e.g. 2.5dp at density
        // 1.5 gives 3.75 + 0.5 = 4.25, so 4 pixels.
        val pxValue = (dp * scale + 0.5f).toInt()
        return pxValue
    }

    fun intDpToPx(dp: Int): Int {
        val scale: Float =
            app.resources.displayMetrics.density
        // The Int is promoted to Float by the multiplication, so rounding matches dpToPx.
        val pxValue = (dp * scale + 0.5f).toInt()
        return pxValue
    }

    fun setGone(view: View) {
        val visibility = view.visibility
        // Writes only when the view is not already GONE.
        if (visibility != View.GONE) {
            view.visibility = View.GONE
        }
    }

    fun formatNow(): String {
        // Produces the "yyyy-MM-dd HH:mm:ss" pattern using this thread's cached formatter.
        return defaultFormat.format(Date())
    }


}
