/*
 * Handles a pitch result for one song request and ignores it if the provider's last lyric key no
 * longer matches the key captured at creation. Pitch data is applied and progress re-synced only
 * when conversion yields data; unlike lyrics, nothing is cleared on a null result.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service

import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.LiveLanmeBexRoundSingingLogUtil
import com.zentezo.hy.live.component.lanmeBex.roundSinging.utils.toDolphinPitchDataList
import dolphin.round.model.DolphinRoundPitchModel

internal class RoundPitchResultHandler(
    private val resourceKey: String,
    private val provider: LiveLanmeBexRoundSingingStateProvider,
    private val songId: String
) : (DolphinRoundPitchModel?) -> Unit {
    override fun invoke(pitchModel: DolphinRoundPitchModel?) {
        if (resourceKey != provider.getLastLyricKey()) return
        pitchModel?.toDolphinPitchDataList()?.let { pitchData ->
            provider.interactionViewModel?.applyPitchData(pitchData, songId)
            provider.applyLatestSingingProgressFrom("pitch_ready")
        }
        // Logs 0 when the model is null.
        val pitchCount = pitchModel?.pitchData?.pitches?.size ?: 0
        LiveLanmeBexRoundSingingLogUtil.main.info(
            "LiveLanmeBexRoundSingingStateProvider",
            "requestRoundResourceData",
            "getPitch: pitchCount=$pitchCount"
        )
    }
}
