/*
 * Declares the download manager contract: set a context, then pre-download game ids with a
 * completion callback receiving a failure list and message, and pause, resume or clear that work.
 */
package com.zentezo.seal.assistant

import android.content.Context

/**
 * 统一下载管理接口
 */
interface IDownloadManager {
    fun init(context: Context)

    /**
     * 是否已开始
     */
    fun isStart(): Boolean

    /**
     * 预下载
     * @param gameIds 游戏id列表
     */
    fun preDownload(gameIds: List<String>, completion: (List<String>, String) -> Unit)

    /**
     * 开始全部资源下载
     */
    fun startAllTask()

    /**
     * 全部资源下载暂停
     */
    fun pauseAll()

    /**
     * 清除缓存
     */
    fun clearCaches()

    /**
     * 清除预下载列表
     */
    fun clearPreDownloadLists()
}
