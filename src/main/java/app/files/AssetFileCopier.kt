/*
 * Copies a bundled asset to a file path in 1 KB chunks and tests whether a path exists.
 */
package app.files

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object AssetFileCopier {

    /**
     * 读取assets资源文件，拷贝到目标路径
     * @param context 上下文
     * @param fileName 文件名字
     * @param pathTarget 目标路径
     */
    fun copyAssetToFile(context: Context, fileName: String, pathTarget: String): File {
        val distFile = File(pathTarget)
        var fos: FileOutputStream? = null
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open(fileName)
            // Creates or overwrites the target; a missing parent directory makes this throw, and
            // the exception reaches the caller after the finally block closes the asset stream.
            fos = FileOutputStream(distFile)
            val buf = ByteArray(1024) //1K的缓冲区
            var len = 0
            while (inputStream.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
            }
        } finally {
            // Closes output before input; either stream is null if opening it failed.
            fos?.close()
            inputStream?.close()
        }
        return distFile
    }

    fun fileExists(file: String): Boolean {
        return File(file).exists()
    }
}
