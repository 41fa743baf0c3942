/*
 * An empty EventBus marker sent on the default bus, so subscribers react only to its type
 * arriving.
 */
package com.zentezo.hy.live.component.roomOperation.sing.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class LiveRoomOperationSingCloseWaitSongListEvent() {
    companion object {
        @JvmStatic
        fun post() {
            MethodTracer.i(5993)
            EventBus.getDefault().post(LiveRoomOperationSingCloseWaitSongListEvent())
            MethodTracer.o(5993)
        }
    }
}
