/*
 * Keeps one lazily created download provider shared by list-scene effects. It queues small effect
 * downloads on that provider and clears all of its tasks on demand.
 */
package com.zentezo.hy.common.effect.listScene.manager

import com.zentezo.hy.common.download.contract.CommonDownloadFileTaskCallback
import com.zentezo.hy.common.download.provider.CommonDownloadFileProvider

object CommonEffectListSceneDownloadFileManager {

    private val mDownloaderProvider: CommonDownloadFileProvider by lazy  {
        CommonDownloadFileProvider()
    }

    fun getDownloaderProvider() = mDownloaderProvider

    /**
     * 取消所有动画下载任务
     */
    fun cancelAll() {
        getDownloaderProvider().clearAll()
    }

    // 下载 small_effect 类型的动画，其余参数取默认值
    fun downloadSmallEffect(effectUrl: String, callback: CommonDownloadFileTaskCallback?): String? {
        // Returns whatever enqueueDownload returns, which may be null, and passes the nullable
        // callback through unchanged.
        return  getDownloaderProvider().enqueueDownload(effectUrl, "small_effect", callback = callback)
    }

}
