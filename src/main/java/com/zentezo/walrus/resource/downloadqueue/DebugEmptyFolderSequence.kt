/*
 * Logs at debug level that the folder is empty, then yields an empty file sequence.
 */
package com.zentezo.walrus.resource.downloadqueue

import com.zentezo.walrus.common.utils.WalrusLogger
import java.io.File

private val DebugEmptyFolderSequence: () -> Sequence<File> = {
    WalrusLogger.logDebug("WalrusDownloadQueue", "文件夹为空")
    emptySequence()
}
