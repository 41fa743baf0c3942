package com.zentezo.component.basetool.io

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Zip helpers.
 */
object ZipUtils {

    /**
     * Unpacks every entry of zipFile under folderPath, keeping the entries' folders; existing files
     * are overwritten. An entry whose path would leave folderPath is refused with an IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun upZipFile(zipFile: File, folderPath: String) {
        val folder = File(folderPath).canonicalFile
        if (!folder.exists()) {
            folder.mkdirs()
        }
        ZipFile(zipFile).use { zip ->
            val entries = zip.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val target = File(folder, entry.name).canonicalFile
                if (target != folder && !target.path.startsWith(folder.path + File.separator)) {
                    throw IOException("Zip entry is outside of the target dir: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                    continue
                }
                target.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                }
            }
        }
    }
}
