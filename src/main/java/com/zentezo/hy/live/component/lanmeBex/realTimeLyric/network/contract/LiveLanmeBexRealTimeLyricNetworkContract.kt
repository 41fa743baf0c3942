/*
 * Declares a suspend call that fetches real-time lyric data for a song in a live session, possibly
 * returning null.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network.contract

import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network.model.LiveLanmeBexRealTimeLyricBizModel

interface LiveLanmeBexRealTimeLyricNetworkContract {
    suspend fun getRealTimeLyricData(songID: String?, liveID: Long): LiveLanmeBexRealTimeLyricBizModel?
}
