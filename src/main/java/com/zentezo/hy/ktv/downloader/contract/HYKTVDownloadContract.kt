/*
 * Declares the download contract: implementations expose fixed directories for songs and lyrics,
 * start a download inside the caller's coroutine scope and return its Job, and find or check
 * downloaded files by name and type.
 */
package com.zentezo.hy.ktv.downloader.contract

import com.zentezo.hy.ktv.downloader.bean.HYKTVDownloadRequest
import com.zentezo.hy.ktv.downloader.enums.HYKTVDownloadType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.File

interface HYKTVDownloadContract {

    /**
     * 下载文件统一存放path
     */
    val songDownloadPath: String

    /**
     * 歌词文件统一存放path
     */
    val lyricDownloadPath: String

    suspend fun CoroutineScope.download(params: HYKTVDownloadRequest): Job?

    suspend fun getFile(fileName: String, type: HYKTVDownloadType): File?

    suspend fun isExist(fileName: String, type: HYKTVDownloadType): Boolean?

}
