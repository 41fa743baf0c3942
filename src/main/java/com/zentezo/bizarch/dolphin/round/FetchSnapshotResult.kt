/*
 * Handles a remote snapshot result on the main thread: it clears the fetching flag and job,
 * discards stale generations, then notifies the snapshot listener on success or calls
 * onFetchFailed on failure. Afterwards it either replays a queued pending request or schedules the
 * next fetch.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.base.utils.DLog
import dolphin.round.model.DolphinRoundSnapshotModel

/**
 * 主线程投递远端读取结果，并按当前状态处理成功、失败与 pending 逻辑。
 */
internal suspend fun DolphinRoundSnapshotProvider.fetchSnapshotResult(
    currentGeneration: Int,
    source: DolphinRoundSnapshotProvider.FetchSource,
    result: Result<DolphinRoundSnapshotModel>
) {
    setFetching(false)
    setFetchJob(null)
    // On a generation mismatch the result is discarded and the pending flag is cleared, so neither
    // the listener, onFetchFailed, a follow-up fetch nor scheduleNextFetch runs.
    if (!isCurrentGeneration(currentGeneration)) {
        DLog.logInfo(
            "DolphinRoundSnapshotProvider",
            formatLog(
                "fetch snapshot result dropped",
                logParams(source) + mapOf("fetchGeneration" to currentGeneration)
            )
        )
        setPendingFetch(false)
        return
    }

    result.getOrNull()?.let { snapshot ->
        DLog.logInfo(
            "DolphinRoundSnapshotProvider",
            formatLog(
                "fetch snapshot success",
                snapshotParams(source, snapshot)
            )
        )
        snapshotListener()?.invoke(snapshot)
    }
    result.exceptionOrNull()?.let { throwable ->
        DLog.logWarning(
            "DolphinRoundSnapshotProvider",
            formatLog(
                "fetch snapshot failed",
                logParams(source) + errorParams(throwable)
            )
        )
        onFetchFailed(source, throwable)
    }
    // A pending request takes priority over scheduling, and whatever queued it is replayed with
    // the MANUAL source.
    if (hasPendingFetch()) {
        setPendingFetch(false)
        val pendingSource = DolphinRoundSnapshotProvider.FetchSource.MANUAL
        DLog.logInfo(
            "DolphinRoundSnapshotProvider",
            formatLog(
                "fetch pending snapshot",
                logParams(pendingSource)
            )
        )
        fetchSnapshot(pendingSource)
    } else {
        scheduleNextFetch()
    }
}
