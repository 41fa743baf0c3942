/*
 * Small View and Context helpers for visibility, throttled clicks, margins, padding, the soft
 * keyboard, dp conversion, full-screen sizing and rounded clipping. Each acts only on its
 * receiver. The margin setters and setFullScreen write through the view's layout params, so the
 * view is laid out again. Each click listener keeps its own last-click time.
 */
package com.zentezo.hy.basic.ext

import android.content.Context
import android.graphics.Outline
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * 显示
 */
fun View.setVisible() {
    // Assigns only when the state differs, so a view that is already visible is left untouched.
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/**
 * 不显示，且不占用空间
 */
fun View?.setGone() {
    // A null receiver is allowed and ignored, so callers can pass an optional view.
    if (this != null && visibility != View.GONE) visibility = View.GONE
}

/**
 * 不显示，占用空间
 */
fun View.setInVisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

/**
 * 快捷的显示以及隐藏控制
 */
fun View.quickVisible(visible: Boolean) {
    // False gives GONE, not INVISIBLE, so the view frees its space; visible and visibleOrGone do
    // the same.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmOverloads
fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Both INVISIBLE and GONE count as not visible.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Clicks within interval ms of the last handled one are dropped.
 */
fun View.click(interval: Long = 300L, block: (View) -> Unit) {
    // Each call of click gets its own variable, so every listener has its own window. Starting at
    // 0 lets the first click through, because the clock counts from boot.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Only handled clicks move lastClickTime, so the window runs from the last handled click:
        // with 300 ms, taps at 1000, 1200 and 1350 ms run, drop and run.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            block(view)
        }
    }
}

/**
 * 设置 限制时间内防重复点击: repeat taps within 800 ms are dropped.
 */
fun View.limitClick(block: () -> Unit) {
    click(800L) {
        block()
    }
}

/**
 * The same limited click on each view of the array; each view keeps its own 800 ms window.
 */
fun Array<out View>.limitClick(block: () -> Unit) = forEach { it.limitClick(block) }

fun View.onClick(block: (View) -> Unit) {
    setOnClickListener { view -> block(view) }
}

/**
 * Null when the params are not margin params; each margin setter then returns without any change.
 */
private fun View.marginParams(): ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams

fun View.setMarginTop(top: Int) {
    val params = marginParams() ?: return
    params.topMargin = top
    // Setting the params back is what makes the view lay out again with the new margin.
    layoutParams = params
}

fun View.setMarginBottom(bottom: Int) {
    val params = marginParams() ?: return
    params.bottomMargin = bottom
    layoutParams = params
}

/**
 * Only changes the params object; the view sees the change once these params are set on it again.
 */
fun ViewGroup.MarginLayoutParams.setMarginTop(top: Int) {
    topMargin = top
}

fun ViewGroup.MarginLayoutParams.setMarginBottom(bottom: Int) {
    bottomMargin = bottom
}

fun View.setMarginLeft(left: Int) {
    val params = marginParams() ?: return
    params.leftMargin = left
    layoutParams = params
}

fun View.setMarginRight(right: Int) {
    val params = marginParams() ?: return
    params.rightMargin = right
    layoutParams = params
}

fun View.setPaddingLeft(left: Int) {
    setPadding(left, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingTop(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

fun View.setPaddingRight(right: Int) {
    setPadding(paddingLeft, paddingTop, right, paddingBottom)
}

fun View.setPaddingBottom(bottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard(): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // False when there is no input method service or nothing was hidden.
    return imm?.hideSoftInputFromWindow(windowToken, 0) ?: false
}

fun View.dp2px(dp: Int): Int = context.dp2px(dp)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 + 0.5 =
 * 8.75, which becomes 8.
 */
fun Context.dp2px(dp: Int): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics) + 0.5f).toInt()

/**
 * Sizes this view to the whole physical screen (status and navigation bars included). With
 * includeStatusBar false the status bar's height is left out at the top. A null view is skipped.
 */
fun View?.setFullScreen(includeStatusBar: Boolean) {
    val view = this ?: return
    val metrics = android.util.DisplayMetrics()
    val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    if (windowManager != null) {
        windowManager.defaultDisplay.getRealMetrics(metrics)
    } else {
        metrics.setTo(view.resources.displayMetrics)
    }
    var height = metrics.heightPixels
    if (!includeStatusBar) {
        val id = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the dimension was not found, and the height stays whole. With a 2400 px
        // screen and a 66 px bar, the height becomes 2334.
        if (id > 0) {
            height -= view.resources.getDimensionPixelSize(id)
        }
    }
    // Existing params are reused, so their type and margins are kept; plain params are made only
    // for a view that has none.
    val params = view.layoutParams ?: ViewGroup.LayoutParams(metrics.widthPixels, height)
    params.width = metrics.widthPixels
    params.height = height
    view.layoutParams = params
}

/**
 * Clips this view and its children to its bounds with corners of radius px.
 */
fun View.clipToRoundRect(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The size is read when the outline is built, not when the provider is set, so the
            // clip follows the view's laid-out size.
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

/**
 * Sets the left and right padding to padding px; top and bottom stay.
 */
fun View.setHorizontalPadding(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}
