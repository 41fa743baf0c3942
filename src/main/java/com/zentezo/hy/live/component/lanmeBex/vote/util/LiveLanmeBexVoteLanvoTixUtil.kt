/*
 * Maps a numeric type to a topic name string through a shared, lazily created instance fetched
 * with get().
 */
package com.zentezo.hy.live.component.lanmeBex.vote.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LiveLanmeBexVoteLanvoTixUtil {

    companion object {
        private val instance by lazy {
            MethodTracer.i(11033)
            val util = LiveLanmeBexVoteLanvoTixUtil()
            MethodTracer.o(11033)
            util
        }

        fun get(): LiveLanmeBexVoteLanvoTixUtil {
            MethodTracer.i(11036)
            val util = instance
            MethodTracer.o(11036)
            return util
        }
    }

    /**
     * Types 1, 2 and 3 have names; any other value, including 0 or a negative number, yields an
     * empty string.
     */
    fun getTopicName(type: Int): String {
        return when (type) {
            1 -> "anchor_2"
            2 -> "anchor_n"
            3 -> "topic"
            else -> ""
        }
    }
}
