/*
 * Supplies a lazily built log provider whose tag marks every log line written for the common
 * downloader.
 */
package com.zentezo.hy.common.download.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object CommonDownloadFileLogUtil {

    val logProvider: BasicAbstractLogProvider by lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【通用下载器】"
            }
        }
    }
}
