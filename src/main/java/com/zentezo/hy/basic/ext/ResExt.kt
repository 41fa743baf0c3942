package com.zentezo.hy.basic.ext

import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.common.AppContextHolder

/**
 * Resource look-ups on a resource id or a dp value, through the application context.
 */
fun Int.getDp(): Int = toFloat().getDp()

fun Float.getDp(): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, AppContextHolder.context.resources.displayMetrics) + 0.5f).toInt()

fun Int.getString(): String = AppContextHolder.context.getString(this)

fun Int.getString(vararg formatArgs: Any?): String = AppContextHolder.context.getString(this, *formatArgs)

fun Int.asString(): String = getString()

fun Int.getColor(): Int = ContextCompat.getColor(AppContextHolder.context, this)
