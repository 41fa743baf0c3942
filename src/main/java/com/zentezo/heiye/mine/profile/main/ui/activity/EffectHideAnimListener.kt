/*
 * Listens to an animation played on an HYEffectView and, once it ends, clears that view and hides
 * it. The cancel, start and error callbacks only forward to the listener interface's own defaults,
 * so a cancelled or failed animation leaves the view as it was.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.walrus.bridge.listener.WalrusAnimListener

class EffectHideAnimListener(private val view: HYEffectView) : WalrusAnimListener {
    override fun onAnimationCancel() {
        MethodTracer.i(27762)
        super.onAnimationCancel()
        MethodTracer.o(27762)
    }

    override fun onAnimationEnd() {
        MethodTracer.i(27761)
        view.clear()
        view.quickVisible(false)
        MethodTracer.o(27761)
    }

    override fun onAnimationStart() {
        MethodTracer.i(27763)
        super.onAnimationStart()
        MethodTracer.o(27763)
    }

    override fun onError(errorMsg: String?) {
        MethodTracer.i(27764)
        super.onError(errorMsg)
        MethodTracer.o(27764)
    }
}
