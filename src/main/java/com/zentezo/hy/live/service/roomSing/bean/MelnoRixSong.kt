/*
 * Represents a requested song for room singing. It is created either empty or from a SingSong
 * protocol message through copyFrom. Its fields are nullable yet start as zero and empty rather
 * than null, and toString prints both.
 */
package com.zentezo.hy.live.service.roomSing.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import fm.lizhi.hy.live.protocol.SingSong

/**
 * Desc:点唱歌曲
 */
class MelnoRixSong() {

    companion object {
        /**
         * Copies only songId and name, which are the only fields MelnoRixSong holds.
         */
        fun copyFrom(sourceBean: SingSong): MelnoRixSong {
            MethodTracer.i(13283)
            return MelnoRixSong().also {
                // Values are assigned straight from the SingSong with no conversion.
                it.songId = sourceBean.songId
                it.name = sourceBean.name
            }.apply {
                MethodTracer.o(13283)
            }
        }
    }

    var songId: Long? = 0 // 所点歌曲的id
    var name: String? = "" // 所点歌曲的名称

    override fun toString(): String {
        MethodTracer.i(13284)
        return "MelnoRixSong(songId=$songId, name=$name)".apply {
            MethodTracer.o(13284)
        }
    }
}
