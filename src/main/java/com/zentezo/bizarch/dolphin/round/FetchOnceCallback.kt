/*
 * Finishes a one-off snapshot read by clearing the stored fetch job, logging success or failure
 * with any error details, then passing the result unchanged to the callback.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.base.utils.DLog
import dolphin.round.model.DolphinRoundSnapshotModel

/**
 * 单次读取完成后的状态同步与回调投递。
 */
internal suspend fun DolphinRoundSnapshotProvider.fetchOnceCallback(
    result: Result<DolphinRoundSnapshotModel>,
    callback: (Result<DolphinRoundSnapshotModel>) -> Unit
) {
    setFetchJob(null)
    DLog.logInfo(
        "DolphinRoundSnapshotProvider",
        formatLog(
            if (result.isSuccess) "fetch snapshot once success" else "fetch snapshot once failed",
            logParams() + errorParams(result.exceptionOrNull())
        )
    )
    // The callback runs for both outcomes, and a failure is delivered as a Result rather than
    // thrown.
    callback(result)
}
