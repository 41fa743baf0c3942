/*
 * Turns a downloaded zip into a cache entry: clearCache extracts it into a folder named fileName,
 * records an access time, and locates the effect file inside. cachedFile stays null until this
 * succeeds.
 */
package com.zentezo.walrus.download

import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.common.utils.ZipUtils2
import walrus.config.CacheDirProvider
import java.io.File

class EffectUnzipTask(downloadedFile: File, fileName: String) : DownloadResult(downloadedFile, fileName) {
    private var effectFile: File? = null
    private val cacheDir = CacheDirProvider.cacheConfig.cacheDir
    override val cachedFile: File?
        get() = effectFile

    // 解压下载文件到缓存目录，找到特效文件后删除下载文件
    override fun clearCache(): Boolean {
        var result = false
        val downloadedFile = downloadedFile
        try {
            ZipUtils2.unzip(downloadedFile.path, "$cacheDir/$fileName")
            CacheDirProvider.effectCacheHolder.touchData(fileName)
            effectFile = UnzipEffectFileHelper.getEffectFileFromDir(File("$cacheDir/${fileName}"))
        } catch (e: Exception) {
            e.printStackTrace()
            WalrusLogger.logError(this, "ZipUtils.unZip e=${e.message}")
            // On an extraction error the downloaded file is kept.
            return false
        }
        if (effectFile != null) {
            result = true
            // The zip is deleted only when an effect file was found.
            downloadedFile.delete()
        }
        return result
    }
}
