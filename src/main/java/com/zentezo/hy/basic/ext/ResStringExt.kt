/*
 * The JvmName lets Java call these as static methods of ResStringExt, and they resolve everything
 * through AppContextHolder's context.
 */
@file:JvmName("ResStringExt")

package com.zentezo.hy.basic.ext

import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.common.AppContextHolder

/**
 * The getDp, dp2px and dpToPxInt forms all delegate to the getDp extensions, which round to the
 * nearest pixel.
 */
fun getDp(dp: Int): Int = dp.getDp()

fun getDp(dp: Float): Int = dp.getDp()

fun dp2px(dp: Int): Int = dp.getDp()

/**
 * Unlike the Int forms this one keeps the fraction: at density 1.5, 3 dp gives 4.5 here, but 5
 * from dpToPxInt.
 */
fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContextHolder.context.resources.displayMetrics)

fun dpToPxInt(dp: Int): Int = dp.getDp()

/** The Int in dp as whole pixels, like dpToPxInt. */
fun Int.dpToPx(): Int = this.getDp()

/**
 * With no arguments the resource is returned as it stands; only with arguments is it formatted.
 */
fun getString(resId: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) AppContextHolder.context.getString(resId) else AppContextHolder.context.getString(resId, *formatArgs)

fun getResString(resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

fun string(id: Int, vararg args: Any?): String = getString(id, *args)

fun getColor(resId: Int): Int = ContextCompat.getColor(AppContextHolder.context, resId)

fun getResColor(resId: Int): Int = getColor(resId)
