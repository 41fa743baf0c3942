package com.zentezo.component.net.websocket

import com.zentezo.component.tekiapm.tracer.block.BlockTracer
import com.dorvinia.socket.network.timer.TimerTask

/**
 * The task gets the WSPushManager object as its constructor argument.
 */
internal val topicTimerInit: () -> TimerTask = {
    BlockTracer.enter(9883)
    val task = TimerTask(WSPushManager)
    BlockTracer.exit(9883)
    task
}
