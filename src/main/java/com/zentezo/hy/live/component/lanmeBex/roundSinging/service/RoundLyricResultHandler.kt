/*
 * Handles a lyric result for one song request and drops it when the provider's last lyric key
 * differs from the key captured at creation. Lyrics that convert are applied and the singing
 * progress is re-synced; otherwise empty lyric data is applied.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service

import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.LiveLanmeBexRoundSingingLogUtil
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toDolphinLyricData
import lyric.LyricData
import dolphin.round.model.DolphinRoundLyricModel

internal class RoundLyricResultHandler(
    private val resourceKey: String,
    private val provider: LiveLanmeBexRoundSingingStateProvider,
    private val songId: String
) : (DolphinRoundLyricModel?) -> Unit {
    override fun invoke(lyricModel: DolphinRoundLyricModel?) {
        if (resourceKey != provider.getLastLyricKey()) return
        val dolphinLyricData = lyricModel?.toDolphinLyricData()
        if (dolphinLyricData != null) {
            provider.interactionViewModel?.applyLyricData(dolphinLyricData, songId)
            provider.applyLatestSingingProgressFrom("lyric_ready")
        } else {
            // Null and unconvertible models both end here, applying empty data without re-syncing
            // progress.
            provider.interactionViewModel?.applyLyricData(LyricData(0L, 0L, "", emptyList()))
        }
        val lyricLines = lyricModel?.lyricData?.lines?.size ?: 0
        LiveLanmeBexRoundSingingLogUtil.main.info(
            "LiveLanmeBexRoundSingingStateProvider",
            "requestRoundResourceData",
            "getLyric: lyricLines=$lyricLines"
        )
    }
}
