/*
 * Holds what every pre-download task shares: a taskId that defaults to a fresh random UUID per
 * instance, a priority, a network strategy, and a subclass-supplied describe text.
 */
package com.zentezo.hy.resource.pre.download.task

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.util.UUID

//基础下载任务
abstract class HYResourcePreDownloadBaseDownloadTask {

    //任务id
    var taskId = UUID.randomUUID().toString()
        set(value) {
            MethodTracer.i(38696)
            field = value
            MethodTracer.o(38696)
        }

    //任务描述
    abstract fun describe(): String

    //任务优先级
    var priority = 0

    //任务下载策略
    var networkStrategy: Int = 0
}
