/*
 * Forwards the AnimService play, stop, replay, isRunning and listener calls straight to the
 * IAnimView, so each effect type only supplies getAnimView. The service holds no fields, so one
 * instance can drive any number of views.
 */
package com.zentezo.walrus.bridge.service

import com.zentezo.walrus.bridge.listener.AnimListenerDelegate
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.widgets.IAnimView

/**
 * An AnimService whose calls go straight to the view; a type only has to make its view.
 */
abstract class BaseAnimService : AnimService {

    override fun play(animView: IAnimView, entity: WalrusChildAnimParams) {
        animView.play(entity)
    }

    override fun stop(animView: IAnimView) {
        animView.stop()
    }

    override fun replay(animView: IAnimView, speed: Float?) {
        animView.replay(speed)
    }

    override fun isRunning(animView: IAnimView): Boolean {
        return animView.isRunning()
    }

    /**
     * The view takes an IAnimListener, so the caller's listener is wrapped, and each call makes a
     * fresh wrapper.
     */
    override fun setAnimListener(animView: IAnimView, listener: WalrusAnimListener) {
        animView.setAnimViewListener(AnimListenerDelegate(listener))
    }
}
