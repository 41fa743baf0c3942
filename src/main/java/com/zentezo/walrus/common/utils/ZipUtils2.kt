package com.zentezo.walrus.common.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Zip helpers of the walrus resource downloader.
 */
object ZipUtils2 {

    private val ZIP_MAGIC = byteArrayOf(0x50, 0x4B, 0x03, 0x04)

    /**
     * True when the file starts with the zip local-file header ("PK\u0003\u0004").
     */
    fun isZipFile(path: String): Boolean {
        val file = File(path)
        if (!file.isFile || file.length() < ZIP_MAGIC.size) {
            return false
        }
        val head = ByteArray(ZIP_MAGIC.size)
        FileInputStream(file).use { input ->
            if (input.read(head) != head.size) {
                return false
            }
        }
        return head.contentEquals(ZIP_MAGIC)
    }

    /**
     * Unpacks the zip into targetDir (made when missing), replacing files of the same name. An
     * entry that would land outside targetDir stops the unpacking with an IOException, as does any
     * read or write failure.
     */
    @Throws(IOException::class)
    fun unzip(zipPath: String, targetDir: String) {
        val target = File(targetDir)
        if (!target.exists() && !target.mkdirs()) {
            throw IOException("cannot create $targetDir")
        }
        val targetCanonical = target.canonicalPath + File.separator
        ZipInputStream(FileInputStream(zipPath)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(target, entry.name)
                if (!out.canonicalPath.startsWith(targetCanonical)) {
                    throw IOException("zip entry outside target: ${entry.name}")
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    FileOutputStream(out).use { output -> zip.copyTo(output) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
