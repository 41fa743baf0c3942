/*
 * Top-level and extension shortcuts that forward to SpiderDialogUtil for resource lookups,
 * dp-to-pixel conversion, visibility changes, timestamps and applying a SpiderDialogTextStyleBean
 * to a TextView. Colors, drawables and strings resolve through the application held by
 * SpiderDialogUtil rather than a caller's context; only getStatusBarHeight reads the receiver
 * Context's resources.
 */
package com.zentezo.spider.dialog.common.util

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean

@ColorInt
fun colorOf(@ColorRes id: Int): Int = SpiderDialogUtil.getColor(id)

/**
 * Rounds to the nearest pixel, e.g. 10.3f at density 3 gives 30.9 + 0.5 = 31.4, truncated to 31.
 */
fun Float.dp(): Int = SpiderDialogUtil.dpToPx(this)

fun drawableOf(@DrawableRes id: Int): Drawable = SpiderDialogUtil.getDrawable(id)

/**
 * Looks up the platform "status_bar_height" dimen by name and returns it as whole pixels.
 */
fun Context.getStatusBarHeight(): Int {
    val resourceId =
        resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
    return resources.getDimensionPixelSize(resourceId)
}

fun View.gone() {
    SpiderDialogUtil.setGone(this)
}

fun Int.dp(): Int = SpiderDialogUtil.intDpToPx(this)

/**
 * Unlike gone(), a false argument makes the view VISIBLE again.
 */
fun View.gone(goneIf: Boolean) {
    this.visibility = if (goneIf) View.GONE else View.VISIBLE
}

/**
 * 隐藏dialog
 *
 * @receiver
 */
fun DialogFragment?.hide() {
    // A null receiver or a fragment not yet added does nothing.
    if (this != null && this.isAdded) {
        this.dismiss()
    }
}

/**
 * 隐藏dialog
 *
 * @receiver
 */
fun Dialog?.hide() {
    // A null or already hidden dialog is left untouched.
    if (this != null && this.isShowing) {
        this.dismiss()
    }
}

fun nowString(): String = SpiderDialogUtil.formatNow()

/**
 * 设置样式
 *
 * @param styleBean
 */
fun TextView.setTextStyle(styleBean: SpiderDialogTextStyleBean?) {
    // Each field is applied only when non-null, so unset fields keep the TextView's current value
    // and a null bean changes nothing.
    styleBean?.textColor?.let {
        this.setTextColor(it)
    }
    styleBean?.textSize?.let {
        this.setTextSize(it)
    }
    styleBean?.gravity?.let {
        this.setGravity(it)
    }
    // The padding between the text and its drawables is in dp.
    styleBean?.drawablePadding?.let {
        this.compoundDrawablePadding = SpiderDialogUtil.dpToPx(it.toFloat())
    }
}

fun stringOf(@StringRes id: Int): String = SpiderDialogUtil.getString(id)
