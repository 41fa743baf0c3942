/*
 * Adapts IAnimListener to WalrusAnimListener. Every callback drops its traceId, onSuccess becomes
 * onAnimationEnd, and onError passes on only the message.
 */
package com.zentezo.walrus.bridge.listener

import com.zentezo.walrus.bridge.IAnimListener

/**
 * Hands an effect view's callbacks to the caller's WalrusAnimListener.
 */
class AnimListenerDelegate(private val listener: WalrusAnimListener) : IAnimListener {

    override fun onStart(traceId: String) {
        listener.onAnimationStart()
    }

    override fun onSuccess(traceId: String) {
        listener.onAnimationEnd()
    }

    override fun onError(traceId: String, errorMsg: String?) {
        listener.onError(errorMsg)
    }

    override fun onCancel(traceId: String) {
        listener.onAnimationCancel()
    }
}
