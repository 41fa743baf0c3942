/*
 * Subclasses PAGImageView with empty attach and detach overrides, except for a log line. The
 * parent's attach and detach handling runs only when a caller invokes attachLifecycle or
 * detachLifecycle, and hasAttached stops attach from running twice in a row.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.dorvinia.cylavik.lzlogan.Logz
import org.libpag.PAGImageView

class ManualLifecyclePagAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : PAGImageView(context, attrs, defStyleAttr) {

    var hasAttached = false

    override fun onAttachedToWindow() {
        // 禁用自动生命周期管理
    }

    override fun onDetachedFromWindow() {
        Logz.tag("ManualLifecyclePagAnimView").i("触发了 onDetachedFromWindow")
    }

    // 手动管理生命周期方法
    fun attachLifecycle() {
        if (!hasAttached) {
            super.onAttachedToWindow()
            hasAttached = true
        }
    }

    fun detachLifecycle() {
        // Runs even when not attached, and clears the flag so a later attachLifecycle reaches the
        // parent again.
        super.onDetachedFromWindow()
        hasAttached = false
    }
}
