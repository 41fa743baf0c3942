/*
 * Chooses and queues background downloads of float-screen effects. addDownloadTask hands tasks
 * with a usable effect URL to the base provider's queue, wrapped in a callback adapter, and asks
 * it to start. getDownloadContract maps a task's URL to a downloader: zip-suffixed SVGA-or-zip
 * URLs go to SvgaDownloadContract, PAG URLs to WalrusUrlDownloadContract, and anything else is
 * logged and yields null.
 */
package com.zentezo.hy.resource.pre.download.provider

import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadDownloadContract
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadFloatScreenSceneOperationContract
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadTaskCallbackContract
import com.zentezo.hy.resource.pre.download.task.HYResourcePreDownloadFloatScreenSceneDownloadTask
import com.zentezo.hy.resource.pre.download.util.HYResourcePreDownloadLogUtil
import app.effect.EffectUtils

class HYResourcePreDownloadFloatScreenSceneDownloadProvider :
    HYResourcePreDownloadBaseCoreProvider<HYResourcePreDownloadFloatScreenSceneDownloadTask>(),
        HYResourcePreDownloadFloatScreenSceneOperationContract {

    /**
     * A null task or URL gives null. The SVGA-or-zip check runs first, so a URL passing it never
     * reaches the PAG check. For example, "x/a.ZIP" passing that check gets an
     * SvgaDownloadContract, while a non-zip match is reported to the analysis log and dropped.
     */
    override fun getDownloadContract(downloadTask: HYResourcePreDownloadFloatScreenSceneDownloadTask?): HYResourcePreDownloadDownloadContract? {
        val effectUrl = downloadTask?.effectUrl ?: return null
        return when {
            EffectUtils.isSvgaOrZipFile(effectUrl) -> {
                if (effectUrl.isZipUrl()) {
                    SvgaDownloadContract(effectUrl)
                } else {
                    BasicGlobalCheckAnalysisManager.get().postAnalysisLog(
                        "HYResourcePreDownloadFloatScreenSceneDownloadProvider",
                        "getPreDownloadProvider",
                        "暂不支持该类型 effectUrl = $effectUrl"
                    )
                    null
                }
            }
            EffectUtils.isPagFile(effectUrl) -> WalrusUrlDownloadContract(effectUrl)
            else -> {
                // Unrecognised types go only to the float-screen log, not to the analysis log used
                // for the rejection above.
                HYResourcePreDownloadLogUtil.getFloatScreenLogProvider().logInfoWithArgs(
                    "HYResourcePreDownloadFloatScreenSceneDownloadProvider",
                    "getPreDownloadProvider",
                    "暂不支持该类型 effectUrl = $effectUrl"
                )
                null
            }
        }
    }

    /**
     * This is a case-insensitive suffix test, and null gives false.
     */
    fun String?.isZipUrl(): Boolean {
        return this?.lowercase()?.endsWith(".zip") ?: false
    }

    override fun addDownloadTask(downloadTask: HYResourcePreDownloadFloatScreenSceneDownloadTask?, callback: () -> Unit) {
        // A null task or a null or empty effectUrl is ignored, so nothing is queued and callback
        // never runs.
        downloadTask?.takeIf { !it.effectUrl.isNullOrEmpty() }?.let {
            enqueueTask(it, FloatScreenTaskCallback(callback))
            scheduleStart()
        }
    }

    /**
     * 浮屏场景特效下载回调实现类
     */
    class FloatScreenTaskCallback(
        private val onComplete: () -> Unit
    ) : HYResourcePreDownloadTaskCallbackContract<HYResourcePreDownloadFloatScreenSceneDownloadTask> {

        override fun onDownloadStart(downloadTask: HYResourcePreDownloadFloatScreenSceneDownloadTask) {}

        override fun onDownloadSuccess(
            downloadTask: HYResourcePreDownloadFloatScreenSceneDownloadTask,
            fileUrl: String?
        ) {
            onComplete()
        }

        override fun onDownloadFailure(
            downloadTask: HYResourcePreDownloadFloatScreenSceneDownloadTask,
            reason: String?,
            errorCode: Int,
            canRetry: Boolean
        ) {
            // onComplete runs on success and on a retryable failure only. A failure with canRetry
            // false ends without calling it.
            if (canRetry) {
                onComplete()
            }
        }

    }

    companion object
}
