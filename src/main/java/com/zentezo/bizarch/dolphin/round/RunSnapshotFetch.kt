/*
 * Calls the API for a snapshot, turns any thrown exception into a failed Result, and hands that
 * result with its generation to fetchSnapshotResult on the main dispatcher.
 */
package com.zentezo.bizarch.dolphin.round

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 调用接口拉取快照，并将结果切回主线程处理。
 */
internal suspend fun DolphinRoundSnapshotProvider.runSnapshotFetch(
    source: DolphinRoundSnapshotProvider.FetchSource,
    currentGeneration: Int
) {
    val result = runCatching {
        // Only TIMER and PUSH force a refresh, so a MANUAL fetch passes forceRefresh = false.
        val isActive = source == DolphinRoundSnapshotProvider.FetchSource.TIMER ||
            source == DolphinRoundSnapshotProvider.FetchSource.PUSH
        apiClient().fetchSnapshot(fetchSource = source.value, forceRefresh = isActive)
    }
    withContext(Dispatchers.Main) {
        fetchSnapshotResult(currentGeneration, source, result)
    }
}
