package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.timer.TimerTask

/**
 * The task gets the WSPushManager object as its constructor argument.
 */
internal val topicTimerInit: () -> TimerTask = {
    MethodTracer.enter(9883)
    val task = TimerTask(WSPushManager)
    MethodTracer.exit(9883)
    task
}
