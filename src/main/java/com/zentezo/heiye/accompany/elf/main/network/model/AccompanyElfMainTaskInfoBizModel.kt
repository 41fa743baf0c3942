/*
 * Copies the titles, hint, progress values and status of a protocol ElfTaskInfo into a plain model
 * through the companion factory, putting empty strings and zeros in place of missing values.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.asset.protocol.ElfTaskInfo

class AccompanyElfMainTaskInfoBizModel {

    var taskTitle: String = ""
        set(value) {
            MethodTracer.i(34380)
            field = value
            MethodTracer.o(34380)
        }

    var taskSubTitle: String = ""
        set(value) {
            MethodTracer.i(34381)
            field = value
            MethodTracer.o(34381)
        }

    var hint: String = ""
        set(value) {
            MethodTracer.i(34382)
            field = value
            MethodTracer.o(34382)
        }

    var currentValue: Long = 0L

    var diffValue: Int = 0

    var maxValue: Long = 0L

    var progress: Int = 0

    var status: Int = 0

    companion object {
        fun from(result: ElfTaskInfo): AccompanyElfMainTaskInfoBizModel {
            MethodTracer.i(34379)
            val clz = AccompanyElfMainTaskInfoBizModel()
            clz.taskTitle = result.title.orEmpty()
            clz.taskSubTitle = result.subTitle.orEmpty()
            clz.hint = result.hint.orEmpty()
            // Missing current and maximum values each default to 0L, so a task lacking both reads
            // as 0 out of 0.
            clz.currentValue = result.currentValue ?: 0L
            clz.maxValue = result.maxValue ?: 0L
            // When the protocol leaves status null, the model gets 2; any value that is present is
            // copied unchanged.
            clz.status = result.status ?: 2
            MethodTracer.o(34379)
            return clz
        }
    }
}
