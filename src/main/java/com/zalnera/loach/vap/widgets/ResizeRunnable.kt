/*
 * Resizes the hosting view to the animation config's width and height; a null config skips the
 * resize.
 */
package com.zalnera.loach.vap.widgets

import com.tencent.qgame.animplayer.AnimConfig

internal class ResizeRunnable(
    private val listener: VapAnimListener,
    private val config: AnimConfig?,
) : Runnable {

    override fun run() {
        config?.apply {
            listener.provider.view.resizeAnimView(width, height)
        }
    }
}
