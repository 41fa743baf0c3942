/*
 * Provides one shared, lazily created logger for the bullet-screen code; info and debug write the
 * message under the fixed tag bulletScreen, each wrapped in tracer enter and exit calls.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen

import com.dorvinia.cylavik.lzlogan.Logz
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LiveBulletScreenLogUtils {

    companion object {

        private const val TAG = "bulletScreen"

        val instance: LiveBulletScreenLogUtils by lazy {
            LiveBulletScreenLogUtils()
        }

    }

    fun info(msg: String) {
        MethodTracer.onMethodEnter(91544)
        Logz.Companion.tag(TAG).i(msg)
        MethodTracer.onMethodExit(91544)
    }

    fun debug(msg: String) {
        MethodTracer.onMethodEnter(91545)
        Logz.Companion.tag(TAG).d(msg)
        MethodTracer.onMethodExit(91545)
    }

}
