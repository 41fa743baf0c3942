/*
 * Copies, deletes and publishes files during a storage move. copyFile and copyDirectory mirror a
 * file tree and skip any target whose CryptoUtils digest already matches the source, and
 * deleteFolder removes a tree depth first. saveImageToGallery walks a tree and passes each file
 * through saveImageToPicture to saveImageToMediaStore. On API 29 and up, that method inserts a
 * pending MediaStore image, streams the bytes into it and then publishes it, unless an entry with
 * the same name and the same digest already exists.
 */
package com.zentezo.hy.common.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import app.common.AppContextHolder
import app.common.CryptoUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.lzlogan.Logz
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object StorageMigrationFileUtil {

    @JvmField
    val relativePicturesPath = Environment.DIRECTORY_PICTURES + "/PhotoApp"

    fun copyFile(fromFile: File, toFile: File): Boolean {
        MethodTracer.i(43950)
        try {
            if (fromFile.exists() == false) return false
            if (toFile.exists()) {
                // An existing target with the same content counts as success and is not rewritten;
                // any other existing target is deleted and created again.
                if (CryptoUtils.fileDigest(toFile) == CryptoUtils.fileDigest(fromFile)) {
                    //如果没有发生变化，就不需要抓换
                    return true
                }
                toFile.delete()
            }
            // createNewFile throws when the parent folder is missing, which lands in the catch and
            // returns false.
            toFile.createNewFile()
            var length = 0
            val oldInstream: FileInputStream = FileInputStream(fromFile)
            oldInstream.use {
                val fs: FileOutputStream = FileOutputStream(toFile)
                fs.use {
                    val buffer = ByteArray(1444)
                    while ((oldInstream.read(buffer).also { length = it }) != -1) {
                        fs.write(buffer, 0, length)
                    }
                    fs.flush()
                }
            }
            return true
        }catch (e: Exception) {
            Logz.tag("HYStorageMigrationFileUtil").e("copy File failed: $e")
            return false
        } finally {
            MethodTracer.o(43950)
        }
    }

    fun copyDirectory(fromFile: File, toFile: File): Boolean {
        MethodTracer.i(43949)
       try {
           if (fromFile.exists() == false || fromFile.isDirectory == false) return false
           if (toFile.exists() == false) {
               if (toFile.mkdirs() == false) return false
           } else {
               if (toFile.isDirectory == false) return false
           }
           // A failed child does not stop the loop: the remaining entries are still copied, but
           // the overall result becomes false.
           var result = true
           // listFiles returns null on an I/O error; then nothing is copied and true is returned.
           fromFile.listFiles()?.forEach {
               val newFile = File(toFile, it.name)
               Logz.tag("HYStorageMigrationFileUtil").d("复制文件：${it.absolutePath} -> ${newFile.absolutePath}")
               val tempResult = if (it.isDirectory) {
                   copyDirectory(it, newFile)
               } else {
                   copyFile(it, newFile)
               }
               if (!tempResult) {
                   result = false
               }
           }
           return result
       }catch (e: Throwable) {
           Logz.tag("HYStorageMigrationFileUtil").e("copy Dir failed: $e")
           return false
       } finally {
           MethodTracer.o(43949)
       }
    }

    fun deleteFolder(file: File) {
        MethodTracer.i(43951)
        try {
            // Children are deleted first because File.delete cannot remove a directory that is not
            // empty; failed deletes are not reported.
            if (file.isDirectory) {
                file.listFiles()?.forEach {
                    deleteFolder(it)
                }
            }
            file.delete()
        }catch (e: Throwable) {
            Logz.tag("HYStorageMigrationFileUtil").e("deleteFolder failed: $e")
        } finally {
            MethodTracer.o(43951)
        }
    }

    fun saveImageToGallery(file: File) {
        MethodTracer.i(43952)
        try {
            if (file.isDirectory) {
                file.listFiles()?.let {
                    // An empty directory returns early, and the finally block still runs.
                    if (it.isEmpty()) return
                    for (temp in it) {
                        saveImageToGallery(temp)
                    }
                }
            } else {
                val context = AppContextHolder.getAppContext()
                val fileName = file.name
                // Each file keeps its own name as its display name, and the boolean result is
                // discarded.
                saveImageToPicture(context, file, fileName)
            }
        } catch (e: Throwable) {
            Logz.tag("HYStorageMigrationFileUtil").e("saveImageToGallery failed: $e")
        } finally {
            MethodTracer.o(43952)
        }
    }

    fun saveImageToPicture(context: Context?, sourceFile: File, fileName: String): Boolean {
        MethodTracer.i(43953)
        if (context == null) {
            MethodTracer.o(43953)
            return false
        }
        var result = false
        // Below API 29 nothing is saved and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            result = saveImageToMediaStore(sourceFile, fileName, context)
            Logz.tag("HYStorageMigrationFileUtil")
                .d("saveImageToPicture sourcePath: ${sourceFile.absolutePath} , result = $result")
        }
        MethodTracer.o(43953)
        return result
    }


    /**
     * 校验
     */
    fun isSameFileInMediaStore(
        context: Context,
        queryUri: Uri,
        copyFile: File,
        fileName: String
    ): Boolean {
        MethodTracer.i(43955)
        val queryArgs = Bundle()
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        queryArgs.putString(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        // Finds entries whose DISPLAY_NAME equals fileName and compares the digest of the first
        // row's file path with copyFile. No rows, a null cursor or a digest exception all give
        // false.
        context.contentResolver.query(
            queryUri,
            projection,
            MediaStore.MediaColumns.DISPLAY_NAME + "=?",
            arrayOf(fileName),
            null
        )?.use { queried ->
            queried.takeIf { cursor ->
                cursor.count > 0
            }?.let {
                it.moveToFirst()
                val sourceFilePath = it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA))
                val sourceFile = File(sourceFilePath)
                try {
                    val result = CryptoUtils.fileDigest(sourceFile) == CryptoUtils.fileDigest(copyFile)
                    MethodTracer.o(43955)
                    return result
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        MethodTracer.o(43955)
        return false
    }
    /**
     * API Q 以上使用 MediaStore
     */
    fun saveImageToMediaStore(
        sourceFile: File,
        fileName: String,
        context: Context
    ): Boolean {
        MethodTracer.i(43954)
        // Uses external image storage when it is mounted, otherwise internal storage.
        val queryUri =
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI
                }
        // A duplicate is skipped and reported as false, the same value a failed save returns.
        if (isSameFileInMediaStore(context, queryUri, sourceFile, fileName)) {
            Logz.tag("HYStorageMigrationFileUtil").d("同名相册已存在，不再重复复制：fileName=$fileName")
            MethodTracer.o(43954)
            return false
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePicturesPath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // IS_PENDING 1 hides the new item from other apps until the bytes are written and the
            // flag is cleared below.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val insertUri = context.contentResolver.insert(queryUri, values)
        insertUri?.let {
            var result = false
            var outputStream: OutputStream? = null
            var inputStream: FileInputStream? = null
            try {
                outputStream = context.contentResolver.openOutputStream(insertUri)
                inputStream = FileInputStream(sourceFile)
                outputStream?.let { outputStream ->
                    val buffer = ByteArray(1024)
                    var byteRead: Int
                    while (inputStream.read(buffer).also { byteRead = it } != -1) {
                        outputStream.write(buffer, 0, byteRead)
                    }
                }
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(insertUri, values, null, null)
                result = true
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Throwable) {
                MethodTracer.o(43954)
                throw e
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // After an IOException the half-written row is removed, so no broken entry is left
            // behind.
            if (!result) {
                context.contentResolver.delete(insertUri, null, null)
            }
            MethodTracer.o(43954)
            return result
        }
        // When insert returns null no row exists to write into, so the method returns false.
        MethodTracer.o(43954)
        return false
    }
}
