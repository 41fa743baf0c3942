/*
 * Supplies and drives SVGA animation views for the BaseAnimService contract. getAnimView builds a
 * WalrusSvgaAnimView, and the other methods keep no state of their own: each forwards its call to
 * whichever IAnimView it is given. Every method brackets its work with MethodTracer.i and
 * MethodTracer.o using one id per method.
 */
package com.zentezo.walrus.svga

import android.content.Context
import android.view.ViewGroup

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.listener.AnimListenerDelegate
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.service.BaseAnimService
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.svga.widgets.WalrusSvgaAnimView

class SvgaAnimService : BaseAnimService() {
    override fun getAnimView(context: Context, lp: ViewGroup.LayoutParams?): IAnimView {
        MethodTracer.i(55876)
        val playView = WalrusSvgaAnimView(context)
        // With a null lp the new view's layout params are left untouched.
        lp?.let {
            playView.layoutParams = it
        }
        MethodTracer.o(55876)
        return playView
    }

    override fun play(animView: IAnimView, entity: WalrusChildAnimParams) {
        MethodTracer.i(55877)
        animView.play(entity)
        MethodTracer.o(55877)
    }

    override fun stop(animView: IAnimView) {
        MethodTracer.i(55878)
        animView.stop()
        MethodTracer.o(55878);
    }

    /**
     * A null speed is passed through to the view unchanged.
     */
    override fun replay(animView: IAnimView, speed: Float?) {
        MethodTracer.i(55879)
        animView.replay(speed)
        MethodTracer.o(55879)
    }

    override fun isRunning(animView: IAnimView): Boolean {
        MethodTracer.i(55880)
        val runing = animView.isRunning()
        MethodTracer.o(55880)
        return runing
    }

    override fun setAnimListener(animView: IAnimView, listener: WalrusAnimListener) {
        MethodTracer.i(55881)
        // The view receives an AnimListenerDelegate that wraps the listener, not the listener
        // object itself.
        animView.setAnimViewListener(AnimListenerDelegate(listener))
        MethodTracer.o(55881)
    }
}
