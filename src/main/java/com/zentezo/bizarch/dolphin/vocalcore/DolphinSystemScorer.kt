/*
 * Wraps the adapter's scoring calls with logging and tracks whether a scoring session is active.
 * startScoring sets the active flag only when the engine config supports scoring and the adapter
 * reports success, and stopScoring always calls the adapter and clears the flag. setScoring goes
 * past its guards only while scoring is inactive and supported, and getPitchScore passes the
 * adapter's score straight through.
 */
package com.zentezo.bizarch.dolphin.vocalcore

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreType
import com.zentezo.bizarch.dolphin.vocalcore.model.DolphinPrepareToken
import com.zentezo.bizarch.dolphin.vocalcore.adapter.BaseVocalAdapter

/**
 * 功能描述：用于BaseVocalAdapter和VocalCore之间传递机评信息
 */
class DolphinSystemScorer(
    private val adapter: BaseVocalAdapter
) {

    /**
     * Volatile because it is written from the player's IO coroutine and read by setScoring on
     * whichever thread calls it.
     */
    @Volatile
    private var scoringActive = false

    /**
     * Returns the adapter's value unchanged; logging the type and score is the only addition.
     */
    fun getPitchScore(type: DolphinPitchScoreType): Int {
        val score = adapter.getPitchScore(type)
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "get pitch score",
                metadata = mapOf(
                    "type" to type,
                    "score" to score
                )
            )
        )
        return score
    }

    fun setScoring(
        songID: String,
        level: DolphinPitchScoreDifficulty,
        lyricContent: String,
        pitchContent: String,
        traceID: String
    ) {
        // Skipped from a successful startScoring until stopScoring clears the flag.
        if (scoringActive) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    traceID,
                    "set scoring skipped",
                    mapOf(
                        "songID" to songID,
                        "reason" to "scoring_active"
                    )
                )
            )
            return
        }

        // Checked after the active flag, so an active session is the reason that gets logged when
        // both apply.
        if (!adapter.engineConfig.supportsScoring) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    traceID,
                    "set scoring skipped",
                    mapOf(
                        "songID" to songID,
                        "reason" to "scoring_not_supported"
                    )
                )
            )
            return
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                traceID,
                "set scoring",
                mapOf(
                    "songID" to songID,
                    "level" to level,
                    "lyricContentLength" to lyricContent.length,
                    "pitchContentLength" to pitchContent.length
                )
            )
        )
    }

    fun startScoring(token: DolphinPrepareToken, traceID: String): Boolean {
        // Unsupported engines return false without calling the adapter, which the player treats
        // like a failed start.
        if (!adapter.engineConfig.supportsScoring) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    traceID,
                    "start scoring skipped",
                    mapOf(
                        "structID" to token.structId,
                        "reason" to "scoring_not_supported"
                    )
                )
            )
            return false
        }

        val result = adapter.startScoring(token)
        // A failed start leaves the flag unchanged, so an earlier active session stays marked
        // active.
        if (result) {
            scoringActive = true
        }
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                traceID,
                "start scoring finished",
                mapOf(
                    "structID" to token.structId,
                    "success" to result
                )
            )
        )
        return result
    }

    fun stopScoring(traceID: String) {
        // Called even when no scoring was started, and the flag is cleared whatever the adapter
        // does.
        adapter.stopScoring()
        scoringActive = false
        DLog.logInfo(
            TAG,
            DLog.formatMessage(traceID, "stop scoring")
        )
    }

    companion object {
        private const val TAG = "DolphinSystemScorer"
    }
}
