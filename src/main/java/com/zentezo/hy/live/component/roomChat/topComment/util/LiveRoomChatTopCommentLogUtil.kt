/*
 * Supplies one shared log provider whose tag marks top comment entries. It is created on the first
 * logProvider call and reused after that.
 */
package com.zentezo.hy.live.component.roomChat.topComment.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomChatTopCommentLogUtil {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls receive the same
     * instance.
     */
    private val topCommentLog = lazy {
        MethodTracer.i(327)
        MethodTracer.i(326)
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【置顶图文公屏】"
            }

        }.apply {
            MethodTracer.o(326)
            MethodTracer.o(327)
        }
    }

    fun logProvider(): BasicAbstractLogProvider {
        MethodTracer.i(328)
        return topCommentLog.value.apply { MethodTracer.o(328) }
    }
}
