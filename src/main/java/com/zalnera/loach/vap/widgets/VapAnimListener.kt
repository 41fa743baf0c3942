/*
 * Relays player callbacks to the view held by the provider. Start and error events go straight to
 * the view's listener, while the first-frame resize and completion handling are posted to the view
 * as runnables.
 */
package com.zalnera.loach.vap.widgets

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

internal class VapAnimListener(internal val provider: VapAnimListenerProvider) : IAnimListener {
    override fun onVideoStart() {
        provider.view.apply {
            mVapAnimListener?.onStart(this@apply, loachView)
        }
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
        // Only frame index 0 queues a resize, so other frames never trigger one.
        if (frameIndex == 0) {
            val resizeRunnable = ResizeRunnable(this, config)
            provider.view.apply {
                post(resizeRunnable)
            }
        }
    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return super.onVideoConfigReady(config)
    }

    override fun onVideoComplete() {
        val videoCompleteRunnable = VideoCompleteRunnable(this)
        provider.view.apply {
            post(videoCompleteRunnable)
        }
    }

    override fun onVideoDestroy() {

    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        provider.view.apply {
            logMessage("animId:${mAnimParams?.getAnimEffect()?.getAnimId()} , onAnimationError code:$errorType message:$errorMsg")
            // The view is marked as not showing before the error reaches the view's listener.
            showState = false
            mVapAnimListener?.onError(this, loachView, errorType, errorMsg)
        }
    }
}
