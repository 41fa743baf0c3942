package com.zentezo.hy.basic.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver

/**
 * Shows the view from transparent to opaque over durationMs, then runs endAction. A running fade
 * is cancelled first, so a fade-out cannot hide the view after this has started.
 */
fun View.fadeIn(durationMs: Long = 250L, endAction: (() -> Unit)? = null) {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(durationMs).withEndAction {
        endAction?.invoke()
    }.start()
}

/**
 * Fades the view out over durationMs; when done it is GONE (and opaque again for its next show),
 * then endAction runs.
 */
fun View.fadeOut(durationMs: Long = 200L, endAction: (() -> Unit)? = null) {
    animate().cancel()
    animate().alpha(0f).setDuration(durationMs).withEndAction {
        visibility = View.GONE
        alpha = 1f
        endAction?.invoke()
    }.start()
}

/** Stops a running fade and leaves the view fully opaque; end actions of the fade do not run. */
fun View.cancelFadeAnimation() {
    animate().setListener(null)
    animate().cancel()
    alpha = 1f
}

/**
 * Runs block with the view's size once it has been laid out: at once when it already has a size,
 * else after the next layout pass that gives it one.
 */
fun View.afterMeasured(block: (width: Int, height: Int) -> Unit) {
    if (width > 0 && height > 0) {
        block(width, height)
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (width > 0 && height > 0) {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                block(width, height)
            }
        }
    })
}

/**
 * Widens the view's touch area by extra pixels on every side, through a TouchDelegate on its
 * parent set after the parent's next layout. A parent holds one delegate, so only the last view
 * expanded in a parent gets the wider area.
 */
fun View.expandTouchView(extra: Int) {
    val parentView = parent as? View ?: return
    parentView.post {
        val bounds = Rect()
        getHitRect(bounds)
        bounds.left -= extra
        bounds.top -= extra
        bounds.right += extra
        bounds.bottom += extra
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}
