/*
 * Handles the result of fetching the first round snapshot while entering a round. A result for an
 * enter request that is no longer valid is logged and dropped. A snapshot without an active
 * session notifies callbacks that the enter condition was not met. A usable snapshot marks the
 * controller entered, sets up the vocal core, prefetches songs and passes the snapshot to the
 * controller. A failure is logged and notified, and isEntering is cleared on every path past the
 * validity check.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import dolphin.round.model.DolphinRoundScoreConfig
import dolphin.round.model.DolphinRoundSnapshotModel

/**
 * enterGeneration and activeBizId are captured when the request is issued and later given to
 * isEnterValid to decide whether this result still belongs to the live enter request.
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
        MethodTracer.i(60219)
        // The snapshot may arrive after the enter request has been superseded
        if (!controller.isEnterValid(enterGeneration, activeBizId)) {
            // Returns before reading result, so a dropped result changes neither isEntering nor
            // hasEntered.
            controller.logEnterResultDropped(enterGeneration, activeBizId, "snapshot_returned_after_lifecycle_changed")
            MethodTracer.o(60219)
            return
        }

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
                controller.notifyCallbacks(EnterConditionNotMetNotifierAlt(controller))
                controller.isEntering = false
                return@onSuccess
            }
            // The flags are set before provider.onRoundEntered and setupVocalCore run, so those
            // calls already see hasEntered true and audio and sing progress reset.
            controller.hasEntered = true
            controller.isEntering = false
            controller.audioStarted = false
            controller.isSingProgressEnabled = false
            provider.onRoundEntered()
            controller.setupVocalCore(config)
            controller.resourceScheduler.prefetchResources(snapshot.songList)
            controller.handleRoundSnapshot(snapshot)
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
            // Ends like the no-session path: callbacks are notified and isEntering is cleared,
            // while hasEntered is left unchanged.
            controller.notifyCallbacks(EnterConditionNotMetAltNotifier(controller))
            controller.isEntering = false
        }
        MethodTracer.o(60219)
    }
}
