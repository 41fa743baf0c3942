/*
 * Wraps a SongInfo with per-row play state (playing flag, progress, shown time) and seeds the
 * shown time from the song's own time. The companion function builds these wrappers from a raw
 * song list.
 */
package com.zentezo.hy.live.service.roomOperation.bgMusic.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

class LivePlaySongInfo(songInfo: SongInfo) {
    companion object {
        fun toPlaySongList(songs: List<SongInfo?>): ArrayList<LivePlaySongInfo> {
            MethodTracer.i(12168)
            val list = ArrayList<LivePlaySongInfo>()
            songs.forEach {
                // Null entries are skipped, so the result can be shorter than the input, and an
                // all-null or empty input gives an empty list.
                if (it != null) {
                    list.add(LivePlaySongInfo(it))
                }
            }
            MethodTracer.o(12168)
            return list
        }
    }

    var songInfo: SongInfo = songInfo
        set(value) {
            MethodTracer.i(12169)
            field = value
            MethodTracer.o(12169)
        }
    var play = false
    var progress = 0f

    /**
     * 当前播放的时间
     */
    var curTime = ""
        set(value) {
            MethodTracer.i(12170)
            field = value
            MethodTracer.o(12170)
        }

    init {
        curTime = songInfo.time
    }
}
