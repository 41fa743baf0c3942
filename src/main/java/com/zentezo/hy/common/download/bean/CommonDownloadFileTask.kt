/*
 * Holds one download's fixed identity (id, URL, target directory, file name) with mutable progress
 * state, and derives the final and temporary paths from directory and name on each read.
 */
package com.zentezo.hy.common.download.bean

import com.zentezo.hy.common.download.define.CommonDownloadFileTaskStatus
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/**
 * 下载任务
 */
data class CommonDownloadFileTask(
    val taskId: String,
    val url: String,
    val targetDir: String,
    val fileName: String,
    val forceDownload: Boolean = false
) {
    /**
     * 关联的下载协程 Job
     */
    var job: Job? = null
    /**
     * These body properties are not constructor parameters, so the data class's equals, hashCode
     * and copy ignore them.
     */
    var status = CommonDownloadFileTaskStatus.WAITING
    var totalBytes: Long = 0
    var downloadedBytes: Long = 0

    /**
     * 任务是否被取消
     */
    val isCancelled = AtomicBoolean(false)

    val filePath: String
        get() = "$targetDir${File.separator}$fileName"

    /**
     * For example, targetDir "/d" and fileName "a.zip" give "/d/a.zip.tmp" where the separator is
     * "/".
     */
    val tempFilePath: String
        get() = "$filePath.tmp"
}
