/*
 * Holds a real-time lyric push decoded from the protobuf RealTimeLyricData message. from copies
 * each field only when the message reports it as set, so unset fields keep their defaults of 0 or
 * null. isShowLyric turns the raw show status into a flag, and toString prints every field, the
 * private status included.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * <pre>
 * desc   : 实时歌词更新推送bean
 *
 * </pre>
 */
class LiveLanmeBexRealTimeLyricPushBean {
    var liveID: Long = 0
    var bizType: Int = 0

    private var lyricShowStatus: Int = 0

    var songID: String? = null

    /**
     * Only status 1 counts as shown; the unset default 0, or any other value, gives false.
     */
    val isShowLyric: Boolean
        get() = lyricShowStatus == 1

    override fun toString(): String {
        MethodTracer.i(9251)
        val text = "LiveLanmeBexRealTimeLyricPushBean(liveID=$liveID, bizType=$bizType, lyricShowStatus=$lyricShowStatus, songID=$songID)"
        MethodTracer.o(9251)
        return text
    }

    companion object {
        fun from(data: LZModelsPtlbuf.RealTimeLyricData?): LiveLanmeBexRealTimeLyricPushBean? {
            MethodTracer.i(9250)
            // A missing message gives a null bean rather than one with default fields.
            if (data == null) {
                MethodTracer.o(9250)
                return null
            }
            val model = LiveLanmeBexRealTimeLyricPushBean()
            if (data.hasLiveID()) model.liveID = data.liveID
            if (data.hasBizType()) model.bizType = data.bizType
            if (data.hasLyricShowStatus()) model.lyricShowStatus = data.lyricShowStatus
            if (data.hasSongID()) model.songID = data.songID
            MethodTracer.o(9250)
            return model
        }
    }
}
