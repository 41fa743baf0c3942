package com.zentezo.component.basetool.io

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * File helpers.
 */
object FileUtils {

    private const val BUFFER_SIZE = 8 * 1024

    @JvmStatic
    fun isFileExist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** Deletes a file, or a folder with everything in it. True when nothing is left at path. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }

    /** Deletes everything inside the folder at path (or the file at path); the folder stays. */
    @JvmStatic
    fun deleteFiles(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (file.isDirectory) file.listFiles()?.forEach { it.deleteRecursively() } else file.delete()
    }

    /** Bytes held by the file at path, or by all files under the folder at path; 0 if absent. */
    @JvmStatic
    fun getFileSize(path: String?): Long {
        if (path.isNullOrEmpty()) return 0L
        return File(path).walk().filter { it.isFile }.sumOf { it.length() }
    }

    /** Copies the whole stream; neither stream is closed. Returns the number of bytes copied. */
    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(src: InputStream, dest: OutputStream): Long {
        val buffer = ByteArray(BUFFER_SIZE)
        var total = 0L
        while (true) {
            val read = src.read(buffer)
            if (read < 0) break
            dest.write(buffer, 0, read)
            total += read
        }
        dest.flush()
        return total
    }

    /**
     * Copies src over dest through their file channels. False when the copy fails (dest may then
     * hold part of src).
     */
    @JvmStatic
    fun copyByFileChannel(src: File, dest: File): Boolean {
        return try {
            FileInputStream(src).channel.use { input ->
                FileOutputStream(dest).channel.use { output ->
                    var position = 0L
                    val size = input.size()
                    while (position < size) {
                        val moved = input.transferTo(position, size - position, output)
                        if (moved <= 0) break
                        position += moved
                    }
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}
