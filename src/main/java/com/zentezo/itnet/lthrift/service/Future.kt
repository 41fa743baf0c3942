/*
 * Handle returned by TaskManager.enqueue2. Calling cancel passes the task back to that manager,
 * which cancels it on the task's transport.
 */
package com.zentezo.itnet.lthrift.service

import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 用于取消请求的这么一个东西
 */
@Keep
class Future(
    val task: RequestConfig,
    private val manager: TaskManager
) {


    /**
     * 这个request将会被取消
     */
    fun cancel() {
        MethodTracer.i(70240)

        manager.cancelTask(task)

        MethodTracer.o(70240)

    }

}
