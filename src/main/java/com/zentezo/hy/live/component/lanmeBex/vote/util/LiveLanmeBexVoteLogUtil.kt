/*
 * Holds a log provider for vote code; voting is built once, on first access, and getLogTag always
 * returns the same fixed label for its output.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveLanmeBexVoteLogUtil {

    val voting: BasicAbstractLogProvider by lazy {
        MethodTracer.i(11049)
        val provider = object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【投票中】"
            }
        }
        MethodTracer.o(11049)
        provider
    }
}
