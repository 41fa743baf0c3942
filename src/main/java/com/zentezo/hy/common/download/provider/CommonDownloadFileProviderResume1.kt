/*
 * Calls onResume with its task id on each callback, in the function shape that forEachCallback
 * accepts.
 */
package com.zentezo.hy.common.download.provider

import com.zentezo.hy.common.download.contract.CommonDownloadFileTaskCallback

private class CommonDownloadFileProviderResume1(
    private val taskId: String

) : Function1<CommonDownloadFileTaskCallback, Unit> {
    override fun invoke(it: CommonDownloadFileTaskCallback) {
        it.onResume(taskId)
    }
}
