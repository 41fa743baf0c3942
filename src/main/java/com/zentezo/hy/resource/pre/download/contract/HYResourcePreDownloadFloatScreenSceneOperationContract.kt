/*
 * Declares adding a download task, which may be null, with a callback that runs once the task is
 * added.
 */
package com.zentezo.hy.resource.pre.download.contract

import com.zentezo.hy.resource.pre.download.task.HYResourcePreDownloadFloatScreenSceneDownloadTask

interface HYResourcePreDownloadFloatScreenSceneOperationContract {


    /**
     * 添加下载任务
     *
     * @param callback 添加成功回调
     */
    fun addDownloadTask(downloadTask: HYResourcePreDownloadFloatScreenSceneDownloadTask?, callback: () -> Unit)
}
