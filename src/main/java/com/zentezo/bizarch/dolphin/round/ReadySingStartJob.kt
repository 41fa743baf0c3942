/*
 * Suspending task that waits out the ready-sing countdown, then starts singing only if the round
 * still allows it. After the delay it rechecks that vocal operations may run, that a snapshot
 * exists, that the round is ready or singing with the user as host, and that the song segment is
 * unchanged. A failed phase, host or segment check calls cancelReadySing with a reason. On success
 * it clears its pending task, logs and calls startSinging.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.SingKey
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun readySingStartJob(
    delayMs: Long,
    controller: DolphinRoundController,
    songInfo: DolphinRoundSongInfo,
    taskGeneration: Int,
    singKey: SingKey,
    readyStatus: DolphinRoundStatus
) {
    MethodTracer.i(60267)
    delay(delayMs.toDuration(DurationUnit.MILLISECONDS))
    if (!controller.canRunVocalOperation("readySingStart")) {
        MethodTracer.o(60267)
        return
    }
    val snapshot = controller.stateMachine.snapshot ?: run {
        MethodTracer.o(60267)
        return
    }
    val currentRound = snapshot.currentRound
    // Only start singing if the round is still in the ready/singing phase after the countdown
    if (!currentRound.status.isReadyToSingPhase() && !currentRound.status.isSingingPhase() ||
        !controller.stateMachine.isUserHost(snapshot)
    ) {
        // && binds before ||, so this cancels when the status is in neither phase or the user is
        // not host; a singing-phase round whose user is not host still cancels.
        controller.cancelReadySing("ready_state_invalid")
        MethodTracer.o(60267)
        return
    }
    if (!controller.isCurrentSegment(songInfo.songID, songInfo.segmentID)) {
        controller.cancelReadySing("song_changed")
        MethodTracer.o(60267)
        return
    }
    controller.clearPendingTask(taskGeneration)
    DLog.logInfo(
        "DolphinRoundController",
        DLog.formatMessage(
            controller.logTag,
            "ready sing countdown finished",
            controller.buildSingKeyParams(singKey) + mapOf("readyStatus" to readyStatus)
        )
    )
    controller.startSinging(songInfo)
    MethodTracer.o(60267)
}
