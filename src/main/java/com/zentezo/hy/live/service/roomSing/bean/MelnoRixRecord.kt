/*
 * Bean for one song record, holding its ID, the song, the gift, the singer and the user who sent
 * it, each nullable and kept by @Keep through shrinking.
 */
package com.zentezo.hy.live.service.roomSing.bean

import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

@Keep
class MelnoRixRecord {

    /**
     * 歌记录的ID
     */
    var recordId: Long? = 0

    /**
     * 演唱者的信息
     */
    var singer: MelnoRixUser? = null

    /**
     * 送歌用户的信息
     */
    var user: MelnoRixUser? = null

    var song: MelnoRixSong? = null

    var gift: LiveSongGift? = null

    override fun toString(): String {
        MethodTracer.i(13282)
        // Null nested beans print as null instead of throwing.
        val string = "MelnoRixRecord(recordId=$recordId, singer=${singer?.toString()}, user=${user?.toString()}, song=${song?.toString()}, gift=${gift?.toString()})"
        MethodTracer.o(13282)
        return string
    }

}
