/*
 * Maps each PAGFile to an .m4a file in WalrusPAGConfig.audioCacheDir, named from its path passed
 * through toFileKey, so the same PAG path always resolves to the same audio file. It can build
 * that path, delete the file, or return it only when it is usable.
 */
package com.zentezo.walrus.pag.audio.mediaplayer

import com.zentezo.walrus.common.utils.WalrusLog
import com.zentezo.walrus.pag.WalrusPAGConfig
import ext.toFileKey
import org.libpag.PAGFile
import java.io.File

class PAGAudioCache {

    private val TAG = "PAGAudioCache"

    /**
     * 生成文件名。规则为{pag_file_path 转换后的值}.m4a
     */
    private fun generateName(pagFile: PAGFile): String {
        val generateKey = pagFile.path().toFileKey() + ".m4a"
        WalrusLog.info(TAG, "generateKey=$generateKey")
        return generateKey
    }

    /***
     * 删除缓存文件
     */
    fun deleteCacheFile(file: PAGFile){
        // delete removes the file now.
        generateCacheFile(file).delete()
    }

    fun generateCacheFile(pagFile: PAGFile): File {
        val dir = WalrusPAGConfig.audioCacheDir
        return File(dir, generateName(pagFile))
    }

    fun getCacheFile(pagFile: PAGFile): File? {
        val file = generateCacheFile(pagFile)
        // A missing path, a directory, or a zero-length file all count as no cache, so callers get
        // null.
        return if (!file.exists() || !file.isFile || file.length() <= 0) {
            null
        } else file
    }
}
