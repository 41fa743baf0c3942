/*
 * Provides helpers for downloading files: checking an already-downloaded file against the size the
 * server reports, building a task key, reading the remote size with an HTTP HEAD request, and
 * choosing a file name from a URL. checkLocalFileExist calls getRemoteFileSize and, when it
 * returns true, also writes downloadedBytes and totalBytes into the task. File and network work
 * runs on Dispatchers.IO.
 */
package com.zentezo.hy.common.download.useCase

import com.zentezo.component.tekiapm.http.urlconnection.TekiUrlConnection
import com.zentezo.hy.common.download.bean.CommonDownloadFileTask
import com.zentezo.hy.common.download.util.CommonDownloadFileLogUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonDownloadFileUseCase {

    /**
     * 验证本地文件是否存在且完整
     */
    suspend fun checkLocalFileExist(task: CommonDownloadFileTask): Boolean =
        withContext(Dispatchers.IO) {
            val file = File(task.filePath)
            if (!file.exists()) {
                CommonDownloadFileLogUtil.logProvider.info(
                    TAG,
                    "checkLocalFileExist",
                    "文件不存在: ${task.filePath}"
                )
                return@withContext false
            }

            // A zero-length file is deleted and reported as missing, so the caller downloads it
            // again rather than treating it as finished.
            if (file.length() <= 0) {
                CommonDownloadFileLogUtil.logProvider.info(
                    TAG,
                    "checkLocalFileExist",
                    "文件大小为 0，删除并重新下载: ${task.filePath}"
                )
                file.delete()
                return@withContext false
            }

            try {
                val remoteSize = getRemoteFileSize(task.url)
                // getRemoteFileSize returns -1 when the size is unknown or the request fails, so a
                // non-positive size skips the comparison; for example, a local size of 900 against
                // a remote size of 1000 deletes the file.
                if (remoteSize > 0 && file.length() != remoteSize) {
                    CommonDownloadFileLogUtil.logProvider.info(
                        TAG,
                        "checkLocalFileExist",
                        "文件大小不匹配，本地: ${file.length()}, 远程: $remoteSize, 删除并重新下载"
                    )
                    file.delete()
                    return@withContext false
                }
                task.downloadedBytes = file.length()
                // When the server gave no size, the local length is used, so downloadedBytes
                // equals totalBytes.
                task.totalBytes = if (remoteSize > 0) remoteSize else file.length()
                CommonDownloadFileLogUtil.logProvider.info(
                    TAG,
                    "checkLocalFileExist",
                    "文件已存在且有效: ${task.filePath}, 大小: ${file.length()}"
                )
            } catch (e: Throwable) {
                // 无法获取远程信息时，仅基于本地文件大小判断
                CommonDownloadFileLogUtil.logProvider.info(
                    TAG,
                    "checkLocalFileExist",
                    "无法验证远程文件大小，使用本地文件: ${task.filePath}"
                )
                task.downloadedBytes = file.length()
                task.totalBytes = file.length()
            }

            true
        }

    /**
     * 构建任务 key
     */
    fun buildTaskKey(url: String, targetDir: String, fileName: String): String {
        // Joins the three hash codes with underscores, so the same inputs always give the same
        // key; different inputs can collide because String.hashCode is 32-bit.
        return "${url.hashCode()}_${targetDir.hashCode()}_${fileName.hashCode()}"
    }

    /**
     * 获取远程文件总大小
     */
    suspend fun getRemoteFileSize(url: String): Long = withContext(Dispatchers.IO) {
        try {
            val connection = TekiUrlConnection.openConnection(URL(url)) as HttpURLConnection
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            // HEAD asks only for the headers, so the size is read without downloading the body.
            connection.requestMethod = "HEAD"
            val size = try {
                connection.connect()
                // contentLength is -1 when Content-Length is missing or larger than Int.MAX_VALUE;
                // callers treat that value as an unknown size.
                connection.contentLength.toLong()
            } finally {
                connection.disconnect()
            }
            size
        } catch (e: Throwable) {
            CommonDownloadFileLogUtil.logProvider.error(
                TAG,
                "getRemoteFileSize",
                "获取远程文件大小失败: $url ${e.message}"
            )
            -1L
        }
    }

    /**
     * 从 URL 提取文件名
     */
    fun getFileNameFromUrl(url: String): String {
        return try {
            val path = URL(url).path
            val name = path.substring(path.lastIndexOf('/') + 1)
            if (name.isNotEmpty() && !name.contains('?')) name else "file_${System.currentTimeMillis()}"
        } catch (e: Throwable) {
            "file_${System.currentTimeMillis()}"
        }
    }

    companion object {
        private const val TAG = "CommonDownloadFileUseCase"
    }
}
