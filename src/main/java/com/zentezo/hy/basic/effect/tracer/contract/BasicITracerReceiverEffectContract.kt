/*
 * Traces effects at both ends. Sending takes the app's LiveGiftEffect bean. Receiving takes
 * LZModelsPtlbuf messages and a flag for whether they arrived by push.
 */
package com.zentezo.hy.basic.effect.tracer.contract

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

interface BasicITracerReceiverEffectContract {

    fun onSendEffect(traceId: String?, liveGiftEffect: LiveGiftEffect?)

    fun onReceiveEffect(traceId: String?, isFromPush: Boolean, liveGiftEffect: LZModelsPtlbuf.liveGiftEffect?)

    /**
     * This overload takes a liveWebPackage rather than a liveGiftEffect, so a received effect can
     * be traced whichever of the two message types carries it.
     */
    fun onReceiveEffect(traceId: String?, isFromPush: Boolean, liveWebPackage: LZModelsPtlbuf.liveWebPackage?)
}
