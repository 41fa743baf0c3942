/*
 * Defines the four download states of an effect resource as Int constants under a source-retained
 * IntDef, so only lint checks callers and nothing of the annotation remains at runtime, and maps
 * each state to a Chinese display label.
 */
package com.zentezo.hy.resource.pre.download.define

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    HYResourcePreDownloadEffectDownloadStatus.NOT_DOWNLOADED,
    HYResourcePreDownloadEffectDownloadStatus.DOWNLOADING,
    HYResourcePreDownloadEffectDownloadStatus.DOWNLOADED,
    HYResourcePreDownloadEffectDownloadStatus.DOWNLOAD_FAILED
)
@Retention(AnnotationRetention.SOURCE)
annotation class HYResourcePreDownloadEffectDownloadStatus {
    companion object {
        const val NOT_DOWNLOADED = 0    // 未下载
        const val DOWNLOADING = 1       // 下载中
        const val DOWNLOADED = 2        // 下载完成
        const val DOWNLOAD_FAILED = 3   // 下载失败

        /**
         * Any Int other than 0 to 3 falls to the else label, because the annotation does not
         * restrict values at runtime.
         */
        fun getStatusName(@HYResourcePreDownloadEffectDownloadStatus status: Int): String {
            return when (status) {
                NOT_DOWNLOADED -> "未下载"
                DOWNLOADING -> "下载中"
                DOWNLOADED -> "下载完成"
                DOWNLOAD_FAILED -> "下载失败"
                else -> "未知状态"
            }
        }
    }
}
