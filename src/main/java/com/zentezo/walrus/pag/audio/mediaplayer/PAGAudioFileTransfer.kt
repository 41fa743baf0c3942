/*
 * Dumps the whole content of a ByteBuffer into a file and reports success as a Boolean. A null
 * buffer or any exception while copying or writing gives false.
 */
package com.zentezo.walrus.pag.audio.mediaplayer

import com.zentezo.walrus.common.utils.WalrusLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

object PAGAudioFileTransfer {

    /**
     * 把 ByteBuffer 数据转成文件
     */
    fun saveToFile(bytes: ByteBuffer?, file: File): Boolean {
        var isSuccess = false
        if (bytes == null) {
            return isSuccess
        }
        try {
            // The array is sized by capacity, but the get reads from the current position; a
            // smaller remaining count throws, and false is returned.
            val ba = ByteArray(bytes.capacity())
            bytes[ba] // 将 buffer 复制进入 ba 中
            // After the get, position equals limit; flip sets the limit to that position and the
            // position back to 0.
            bytes.flip()
            BufferedOutputStream(FileOutputStream(file)).use { out ->
                out.write(ba)
            }
            isSuccess = true
        } catch (e: Exception) {
            e.printStackTrace()
            WalrusLog.error(this, "saveToFile Exception." + e.message)
        }
        return isSuccess
    }
}
