/*
 * Wraps a downloaded file that is not a zip archive. Both the cached file and clearing are looked
 * up through CacheDirProvider by fileName. Clearing deletes that cache file and always reports
 * true.
 */
package com.zentezo.walrus.download

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import walrus.config.CacheDirProvider
import java.io.File

/**
 * 非压缩包的下载结果。
 */
class CachedDownloadResult(downloadedFile: File, fileName: String) :
    DownloadResult(downloadedFile, fileName) {
    override val cachedFile: File
        get() {
            MethodTracer.i(54377)
            return CacheDirProvider.get().getCacheFile(fileName).also {
                MethodTracer.o(54377)
            }
        }

    override fun clearCache(): Boolean {
        MethodTracer.i(54376)
        CacheDirProvider.get().deleteCacheFile(fileName)
        MethodTracer.o(54376)
        return true
    }
}
