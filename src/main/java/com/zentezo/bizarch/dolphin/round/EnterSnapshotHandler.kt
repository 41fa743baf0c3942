package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundScoreConfig
import dolphin.round.model.DolphinRoundSnapshotModel

/**
 * Handles the first round snapshot of an enter request. enterGeneration and activeBizId identify
 * which request this result belongs to.
 */
internal class EnterSnapshotHandler(
    private val controller: DolphinRoundController,
    private val enterGeneration: Int,
    private val activeBizId: String,
    private val provider: DolphinRoundSnapshotProvider,
    private val config: DolphinRoundScoreConfig
) : (Result<DolphinRoundSnapshotModel>) -> Unit {
    override fun invoke(
        result: Result<DolphinRoundSnapshotModel>
    ) {
        // Every exit path must reach MethodTracer.o with the same id.
        MethodTracer.i(60219)
        // The snapshot may arrive after the enter request has been superseded
        if (!controller.checkEnterGeneration(enterGeneration, activeBizId)) {
            // A result for a superseded request is reported and dropped, and controller state is
            // left untouched.
            controller.reportError(enterGeneration, activeBizId, "snapshot_returned_after_lifecycle_changed")
            MethodTracer.o(60219)
            return
        }

        // Only one of onSuccess and onFailure runs. return@onSuccess only leaves the lambda, so
        // the trace is still closed at the end.
        result.onSuccess { snapshot ->
            if (!snapshot.hasActiveSession()) {
                DLog.logInfo(
                    "DolphinRoundController",
                    DLog.formatMessage(
                        controller.logTag,
                        "enter round condition not met",
                        mapOf("bizID" to activeBizId, "reason" to "no_active_session")
                    )
                )
                controller.postOnMainHandler(EnterSnapshotConditionNotMetNotifier(controller))
                // isInterrupted is cleared on all three outcomes: no active session, success and
                // failure.
                controller.isInterrupted = false
                return@onSuccess
            }
            // A session exists, so the round flags are reset before the segment and song list are
            // applied and the snapshot is dispatched.
            controller.setResourcesPrepared(true)
            controller.isInterrupted = false
            controller.setResourcesLoaded(false)
            controller.playbackStarting.set(false)
            provider.onRoundEntered()
            controller.applySegment(config)
            controller.resourceScheduler.updateSongList(snapshot.songList)
            controller.dispatchEvent(snapshot)
            DLog.logInfo(
                "DolphinRoundController",
                DLog.formatMessage(
                    controller.logTag,
                    "enter round succeeded",
                    mapOf(
                        "bizID" to activeBizId,
                        "sessionID" to snapshot.sessionID,
                        "sessionStatus" to snapshot.status,
                        "songCount" to snapshot.songList.size
                    )
                )
            )
        }.onFailure { error ->
            DLog.logErrorWithCause(
                "DolphinRoundController",
                DLog.formatMessage(
                    controller.logTag,
                    "fetch first round snapshot failed",
                    mapOf("bizID" to activeBizId, "error" to error.message)
                ),
                error
            )
            // The failure is posted to the main handler, as the condition-not-met notice is.
            controller.postOnMainHandler(EnterFailedNotifier(controller))
            controller.isInterrupted = false
        }
        MethodTracer.o(60219)
    }
}
