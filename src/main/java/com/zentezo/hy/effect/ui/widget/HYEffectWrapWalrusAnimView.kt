/*
 * Wraps the animation view so that, unless automatic lifecycle management is on, detaching from
 * the window calls clean().
 */
package com.zentezo.hy.effect.ui.widget

import android.content.Context
import com.zentezo.walrus.widget.WalrusAnimView

internal class HYEffectWrapWalrusAnimView(context: Context) : WalrusAnimView(context) {
    companion object {}

    /**
     * Holds the last value given to setAutoLifecycleManagement; it starts false, so cleanup on
     * detach is the default.
     */
    private var autoLifecycleEnabled = false

    // 未开启自动生命周期管理时，脱离窗口即释放资源
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!autoLifecycleEnabled) clean()
    }

    override fun setAutoLifecycleManagement(enabled: Boolean) {
        super.setAutoLifecycleManagement(enabled)
        autoLifecycleEnabled = enabled
    }
}
