package com.zentezo.walrus.bridge.listener

/**
 * A WalrusAnimListener that passes every callback on to [delegate], the listener set from outside;
 * subclasses add their own work around the forwarding. A null delegate just silences it.
 */
open class WalrusAnimListenerDelegate : WalrusAnimListener {

    open var delegate: WalrusAnimListener? = null

    override fun onAnimationStart() {
        delegate?.onAnimationStart()
    }

    override fun onAnimationEnd() {
        delegate?.onAnimationEnd()
    }

    override fun onAnimationCancel() {
        delegate?.onAnimationCancel()
    }

    override fun onError(error: String?) {
        delegate?.onError(error)
    }

    override fun onAnimRestart() {
        delegate?.onAnimRestart()
    }
}
