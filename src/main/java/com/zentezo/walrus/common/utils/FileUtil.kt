/*
 * Holds java.io helpers for copying, deleting, sizing and renaming files. deleteFolder works with
 * the private deleteDirectoryContents, and the two recurse into each other to empty a tree before
 * removing it. deleteFolder logs failures instead of throwing. deleteRecursively walks listFiles
 * and reports the result of the final delete.
 */
package com.zentezo.walrus.common.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtil {
    private const val TAG = "FileUtil"

    /**
     * Does nothing when oldFile is missing; otherwise it recreates newFile and copies in 1444-byte
     * chunks. The catch only rethrows, so I/O errors reach the caller.
     */
    @Throws(IOException::class)
    fun copyFile(oldFile: File, newFile: File) {
        try {
            if (oldFile.exists()) {
                if (newFile.exists()) {
                    newFile.delete()
                }
                newFile.createNewFile()
                val inputStream: InputStream = FileInputStream(oldFile)
                inputStream.use {
                    val fileOutputStream = FileOutputStream(newFile)
                    fileOutputStream.use {
                        val buffer = ByteArray(1444)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead)
                        }
                        fileOutputStream.flush()
                    }
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * 删除目录下的内容，返回其中是否有子目录
     */
    private fun deleteDirectoryContents(path: String): Boolean {
        val dir = File(path)
        if (!dir.exists()) {
            return false
        }
        if (!dir.isDirectory) {
            return false
        }
        var hasSubDirectory = false
        // A subdirectory is emptied first, and then deleteFolder empties it again and deletes it.
        // The returned flag covers only direct subdirectories, and deleteFolder ignores it.
        for (name in dir.list()) {
            val file = File(dir, name)
            if (file.isFile) {
                file.delete()
            }
            if (file.isDirectory) {
                deleteDirectoryContents(dir.absolutePath + "/" + name + "/")
                deleteFolder(dir.absolutePath + "/" + name)
                hasSubDirectory = true
            }
        }
        return hasSubDirectory
    }


    /**
     * A plain file path passes straight through: deleteDirectoryContents returns false and delete
     * removes the file. A null path throws at !!, which the catch only logs.
     */
    fun deleteFolder(path: String?) {
        try {
            // 删除完里面所有内容
            deleteDirectoryContents(path!!)
            val myFilePath = File(path)
            // 删除空文件夹
            myFilePath.delete()
        } catch (e: Exception) {
            WalrusLogger.logError(
                TAG,
                "delFolder, e:$e"
            )
        }
    }

    /**
     * 递归删除文件或目录
     */
    fun deleteRecursively(file: File): Boolean {
        // Returns false for a path that does not exist. Child failures are not checked, but a
        // directory with leftovers fails its own delete, so false surfaces then.
        if (file.isFile) {
            return file.delete()
        }
        if (file.isDirectory) {
            file.listFiles()?.let { files ->
                if (files.isNotEmpty()) {
                    for (child in files) {
                        deleteRecursively(child)
                    }
                }
            }
            return file.delete()
        }
        return false
    }

    /**
     * 清理指定路径的父目录下的所有文件（不删除子目录）
     */
    fun clearParentDirFiles(path: String) {
        try {
            val targetFile = File(path)
            // For "/a/b/c.txt" this clears every plain file in /a/b, c.txt included, and leaves
            // subdirectories. A path with no parent component yields null and only logs.
            val parentDir = targetFile.parentFile

            if (parentDir?.exists() == true && parentDir.isDirectory) {
                parentDir.listFiles()?.forEach { file ->
                    if (file.isFile) file.delete()
                }
            } else {
                WalrusLogger.logInfo(TAG, "目录不存在")
            }
        } catch (e: Exception) {
            WalrusLogger.logException(TAG, e)
        }
    }

    /**
     * 递归计算文件或目录的大小（字节）。
     */
    fun getFileSize(file: File): Long {
        if (!file.exists()) return 0
        if (!file.isFile) {
            // An unreadable directory counts as 0. For example, files of 100 and 250 bytes plus a
            // subdirectory holding 50 bytes sum to 400.
            val files = file.listFiles() ?: return 0
            var size = 0L
            for (child in files) {
                size += getFileSize(child)
            }
            return size
        }
        return file.length()
    }

    /**
     * 通过文件路径获取文件或目录的大小（字节）。
     */
    fun getFileSizeByPath(filePath: String): Long {
        val file = File(filePath)
        if (!file.exists()) return 0
        return getFileSize(file)
    }
    
    /**
     * 重命名文件
     */
    fun renameFile(oldFile: File?, newFile: File?): Boolean {
        // 首先检查参数是否为null
        if (oldFile == null || newFile == null) {
            return false
        }

        // Checks the parent first, then the file. renameTo's false is returned rather than an
        // exception being thrown.
        return oldFile.parentFile.exists() && oldFile.exists() && oldFile.renameTo(newFile)
    }
}
