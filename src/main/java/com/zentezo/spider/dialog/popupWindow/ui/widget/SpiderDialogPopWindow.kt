/*
 * The constructor turns the builder's fields into one PopupWindow. It keeps the builder itself,
 * not a copy, and reads the dim settings from it again at every show and dismissal. Changing those
 * fields after build therefore changes later dimming. Each show method first shows the window and
 * then dims. The dismiss listener restores full alpha before calling the caller's own listener, so
 * every way of closing, including an outside touch, undoes the dim.
 */
package com.zentezo.spider.dialog.popupWindow.ui.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A PopupWindow built by PopWindowBuilder. When a background alpha below 1 is set (and the mask
 * is not turned off), the host activity's window is dimmed to it while the pop window shows and
 * restored when it is dismissed.
 */
class SpiderDialogPopWindow private constructor(
    private val context: Context,
    private val builder: PopWindowBuilder
) {

    /**
     * Exposed so callers can reach PopupWindow settings the builder does not cover.
     */
    val popupWindow: PopupWindow

    // Read both as contentView and as getContentView(); the property's JVM getter is renamed so
    // the two don't clash.
    val contentView: View?
        @JvmName("contentView")
        get() = popupWindow.contentView

    init {
        // An explicit view wins over layoutId, and 0 means no layout. With neither set, the window
        // gets a null content view. Inflating with a null parent means the root's layout_ params
        // are not applied.
        val view = builder.contentView
            ?: builder.layoutId.takeIf { it != 0 }?.let { LayoutInflater.from(context).inflate(it, null, false) }
        popupWindow = PopupWindow(view, builder.width, builder.height, builder.focusable).apply {
            isOutsideTouchable = builder.outsideTouchable
            isTouchable = builder.touchable
            isClippingEnabled = builder.clippingEnabled
            // A background is needed for outside touches to dismiss the window.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 0 keeps PopupWindow's default animation.
            if (builder.animationStyle != 0) {
                animationStyle = builder.animationStyle
            }
            // Only a positive elevation is applied; 0 or less keeps the default.
            if (builder.elevation > 0f) {
                elevation = builder.elevation
            }
            setOnDismissListener {
                applyBackgroundAlpha(1f)
                builder.onDismissListener?.invoke()
            }
        }
    }

    /**
     * Same value as the contentView property, under the JVM name that property leaves free.
     */
    fun getContentView(): View? = popupWindow.contentView

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        popupWindow.showAtLocation(parent, gravity, x, y)
        // Dims after showing. With backgroundAlpha 0.5 the activity window drops to alpha 0.5
        // until dismissal.
        applyBackgroundAlpha(builder.backgroundAlpha)
    }

    /** PopupWindow's own default anchored gravity is TOP|START. */
    fun showAsDropDown(anchor: View, xOff: Int = 0, yOff: Int = 0) = showAsDropDown(anchor, xOff, yOff, Gravity.TOP or Gravity.START)

    fun showAsDropDown(anchor: View, xOff: Int, yOff: Int, gravity: Int) {
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity)
        applyBackgroundAlpha(builder.backgroundAlpha)
    }

    /**
     * Only a showing window is dismissed, so a second call does nothing.
     */
    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    private fun applyBackgroundAlpha(alpha: Float) {
        // The guard checks the builder's backgroundAlpha, not the alpha passed in. With the
        // default 1, both dimming and restoring are skipped. With 0.6 and both flags on, showing
        // sets 0.6 and dismissal sets 1.
        if (!builder.backgroundDimEnabled || !builder.showMask || builder.backgroundAlpha >= 1f) {
            return
        }
        // A context that leads to no Activity leaves the screen undimmed.
        val window = findActivity(context)?.window ?: return
        val params = window.attributes
        params.alpha = alpha
        // Assigning the attributes back is what makes the window apply the new alpha.
        window.attributes = params
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. A chain ending in a non-Activity
     * context, such as the application, gives null.
     */
    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    /**
     * Defaults: wrap-content size, not focusable, touchable, clipped, dimming and mask on, and
     * alpha 1, which means no dim until setBackgroundAlpha lowers it.
     */
    class PopWindowBuilder {
        internal var contentView: View? = null
        internal var layoutId: Int = 0
        internal var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        internal var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        internal var focusable: Boolean = false
        internal var outsideTouchable: Boolean = false
        internal var touchable: Boolean = true
        internal var clippingEnabled: Boolean = true
        internal var animationStyle: Int = 0
        internal var elevation: Float = 0f
        internal var backgroundDimEnabled: Boolean = true
        internal var showMask: Boolean = true
        internal var backgroundAlpha: Float = 1f
        internal var onDismissListener: (() -> Unit)? = null

        fun setContentView(view: View?) = apply { contentView = view }

        fun setLayoutId(layoutId: Int) = apply { this.layoutId = layoutId }

        fun setSize(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun setOutsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }

        fun setTouchable(touchable: Boolean) = apply { this.touchable = touchable }

        fun setClippingEnabled(clippingEnabled: Boolean) = apply { this.clippingEnabled = clippingEnabled }

        fun setAnimationStyle(animationStyle: Int) = apply { this.animationStyle = animationStyle }

        fun setElevation(elevation: Float) = apply { this.elevation = elevation }

        fun setBackgroundDimEnabled(enabled: Boolean) = apply { backgroundDimEnabled = enabled }

        fun setShowMask(showMask: Boolean) = apply { this.showMask = showMask }

        /**
         * Any value below 1 dims the activity while the window shows; 1 or more turns dimming off.
         */
        fun setBackgroundAlpha(alpha: Float) = apply { backgroundAlpha = alpha }

        fun setOnDismissListener(listener: (() -> Unit)?) = apply { onDismissListener = listener }

        fun build(context: Context): SpiderDialogPopWindow = SpiderDialogPopWindow(context, this)

        /**
         * The same as build. Each call creates a new window that shares this builder.
         */
        fun create(context: Context): SpiderDialogPopWindow = build(context)
    }
}
