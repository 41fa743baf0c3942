/*
 * An SVGA image view that ignores the window's attach and detach callbacks. The parent's lifecycle
 * work runs only when forceAttach or forceDetach is called, so the owner decides when the
 * animation starts and stops.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.dorvinia.cylavik.lzlogan.Logz
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView

class ManualLifecycleSvgaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = -1
) : LtSvgaImageView(context, attrs, def) {

    /**
     * Makes forceAttach run the parent attach only once; forceDetach clears it so a later attach
     * can run again.
     */
    var hasAttached = false

    // 禁止在 View 层干扰自动生命周期，由 forceAttach 手动触发
    override fun onAttachedToWindow() {  }

    override fun onDetachedFromWindow() {
        Logz.tag( "ManualLifecycleSvgaImageView").i("触发了 onDetachedFromWindow")
        // 不调用 super，由 forceDetach 手动触发
    }

    fun forceDetach() {
        super.onDetachedFromWindow()
        hasAttached = false
    }

    fun forceAttach() {
        if (!hasAttached) {
            super.onAttachedToWindow()
            hasAttached = true
        }
    }
}
