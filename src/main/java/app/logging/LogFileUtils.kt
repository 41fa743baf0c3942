/*
 * Gathers static helpers for log files: path and space checks, filtering UploadRecord lists by
 * type, zipping files, and crash and sync timestamps. Two of the three filters call
 * checkFileExists, which also tells UploadDispatcher2 to remove the record for any missing path,
 * so filtering changes dispatcher state. zipFiles opens the output streams and hands them to
 * writeFilesToZip, which adds one entry per existing file. Timestamps live in the private "logz"
 * SharedPreferences under crash_time and sync_time.
 */
package app.logging

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import com.dorvinia.cylavik.lzlogan.Logz
import dispatch.UploadDispatcher2
import uploadrecord.UploadRecord
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object LogFileUtils {

    /**
     * A null or empty path is ignored, and the result of delete is discarded, so a failed delete
     * goes unreported.
     */
    @JvmStatic
    fun deleteFile(file: String?) {
        if (!TextUtils.isEmpty(file)){
            val f = File(file)
            if (f.exists()){
                f.delete()
            }
        }
    }

    /**
     * StatFs throws IllegalArgumentException for a path it cannot stat, which is reported as no
     * space. Example: 1000 available blocks of 4096 bytes give 4,096,000, so a request of exactly
     * 4,096,000 returns false because the comparison is strict.
     */
    @JvmStatic
    fun hasFreeSpace(folderPath: String?, needCanUseSize: Long): Boolean {
        try {
            val statFs = StatFs(folderPath)
            val blockSize = statFs.getBlockSize().toLong()
            // 获取可用的block
            return statFs.getAvailableBlocks() * blockSize > needCanUseSize
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Opens a stream from the content resolver and closes it straight away. Any exception yields
     * false, while a null stream still counts as readable.
     */
    @JvmStatic
    fun isUriReadable(context: Context?, uri: Uri): Boolean {
        if (context == null) {
            return false
        }
        val `is`: InputStream?
        try {
            `is` = context.getContentResolver().openInputStream(uri)
            if (`is` != null) {
                `is`.close()
            }
        } catch (e: Exception) {
            Logz.e(e.toString())
            return false
        }
        return true
    }

    @JvmStatic
    fun isDirectory2(path: String?): Boolean {
        return File(path).isDirectory
    }

    @JvmStatic
    fun fileExists(filePath: String?): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    /**
     * File.length() is 0 for a missing file, so a missing path is never larger than a size of zero
     * or more.
     */
    @JvmStatic
    fun isFileLargerThan(path: String?, filesize: Long): Boolean {
        val file = File(path)
        return file.length() > filesize
    }

    /**
     * Uses commit, which writes synchronously, whereas clearCrashTime and saveSyncTime use apply.
     */
    @JvmStatic
    fun saveCrashTime(context: Context, time: Long) {
        context.getSharedPreferences("logz", Context.MODE_PRIVATE).edit().putLong("crash_time", time).commit()
    }

    /**
     * Returns false for a null or empty list and on any exception. The zip file is created if
     * absent, and FileOutputStream truncates an existing one.
     */
    @JvmStatic
    fun zipFiles(zipfile: String?, files: List<String>?): Boolean {
        var result = false
        if (files != null && files.isNotEmpty()) {
            try {
                val zf = File(zipfile)
                if (!zf.exists()) {
                    zf.createNewFile()
                }
                val f = FileOutputStream(zipfile)
                val zipOut = ZipOutputStream(f)
                val buff = BufferedOutputStream(zipOut)
                result = writeFilesToZip(zipOut, buff, files)
                buff.close()
                zipOut.close()
            } catch (e: Exception) {
                Logz.tag("LoganTask").e(e.toString())
            }
        }
        return result
    }

    /**
     * mkdirs also creates missing parents. Its false return is ignored; only thrown exceptions are
     * logged, and the loop moves on to the next path.
     */
    fun createDirectories(paths: Array<String>) {
        for (path in paths) {
            try {
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
            } catch (th: java.lang.Exception) {
                Logz.e(th.toString())
            }
        }
    }

    /**
     * Keeps records of type 0 or 2 whose files exist. A null list returns null.
     */
    fun filterExistingLogsOfType2(
        cx: Context?,
        logs: List<UploadRecord>?
    ): List<UploadRecord>? {
        if (logs == null) return null
        val result: MutableList<UploadRecord> = ArrayList()
        for (log in logs) {
            if (0 == log.type || 2 == log.type) {
                val file = log.path
                if (checkFileExists(cx, file)) {
                    result.add(log)
                }
            }
        }
        return result
    }

    /**
     * Unlike the other two filters, this one makes no existence check, so no records are removed
     * from the dispatcher.
     */
    fun filterLogsOfType1(cx: Context?, logs: List<UploadRecord>?): List<UploadRecord>? {
        if (logs == null) return null
        val result: MutableList<UploadRecord> = ArrayList()
        for (log in logs) {
            if (0 == log.type || 1 == log.type) {
                result.add(log)
            }
        }
        return result
    }

    /**
     * 筛选类型为0或4且文件存在的日志
     */
    fun filterExistingLogsOfType4(cx: Context?, logs: List<UploadRecord>?): List<UploadRecord>? {
        if (logs == null) return null
        val result: MutableList<UploadRecord> = ArrayList()
        for (log in logs) {
            if (0 == log.type || 4 == log.type) {
                val file = log.path
                // As in filterExistingLogsOfType2, a missing file also drops its record from the
                // dispatcher.
                if (checkFileExists(cx, file)) {
                    result.add(log)
                }
            }
        }
        return result
    }

    /**
     * When external storage is emulated, the path goes under filesDir, falling back to the
     * external "log" files directory only if filesDir is null. Otherwise it goes under cacheDir.
     * No directory is created here.
     */
    fun getZipDepotPath(context: Context): String {
        val path: String = if (Environment.isExternalStorageEmulated()) {
            val sdpath = if (context.filesDir == null) context.getExternalFilesDir("log") else context.filesDir
            "$sdpath${File.separator}ZipDepot"
        } else {
            "${context.cacheDir.path}${File.separator}ZipDepot"
        }
        return path
    }


    /**
     * 获取上次crash的时间戳
     */
    fun getCrashTime(context: Context): Long? {
        val time =
            context.getSharedPreferences("logz", Context.MODE_PRIVATE).getLong("crash_time", -1)
        // -1 marks a time that was never saved, so a stored value of -1 also reads back as null.
        return if (time == -1L) null else time
    }

    /**
     * Returns 0 when no sync time has been saved.
     */
    fun getSyncTime(context: Context): Long {
        return context.getSharedPreferences("logz", Context.MODE_PRIVATE).getLong("sync_time", 0)
    }

    /**
     * Takes the text after the last '/' and before the first '.'. For example, "/logs/app.2.log"
     * gives "app" and ".nomedia" gives "". An empty string returns null, and backslashes are not
     * treated as separators.
     */
    fun extractFileBaseName(filePathName: String?): String? {
        if (filePathName == null) return null
        var name: String? = null
        try {
            if (!TextUtils.isEmpty(filePathName)) {
                val filePathNames = filePathName.split("/".toRegex()).toTypedArray()
                if (filePathNames.isNotEmpty()) {
                    val fileNames =
                        filePathNames[filePathNames.size - 1].split("\\.".toRegex()).toTypedArray()
                    if (fileNames.isNotEmpty()) {
                        name = fileNames[0]
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Logz.tag("LoganTask").e(e.toString())
        }
        return name
    }

    /**
     * A missing path is passed to UploadDispatcher2.removeLog, so callers prune stale records
     * while checking.
     */
    fun checkFileExists(context: Context?, filePathName: String): Boolean {
        val isFileExist = File(filePathName).exists()
        if (!isFileExist) {
            UploadDispatcher2.getInstance(context).removeLog(filePathName)
        }
        return isFileExist
    }

    /**
     * 清楚上次crash的时间戳
     */
    fun clearCrashTime(context: Context) {
        context.getSharedPreferences("logz", Context.MODE_PRIVATE).edit().remove("crash_time")
            .apply()
    }

    /**
     * 保存最后一次同步的时间戳
     */
    fun saveSyncTime(context: Context, time: Long) {
        context.getSharedPreferences("logz", Context.MODE_PRIVATE).edit()
            .putLong("sync_time", time).apply()
    }

    /**
     * Files that do not exist are skipped. Entries are named by file name only, so two paths with
     * the same name produce a duplicate entry, which ZipOutputStream rejects with a ZipException,
     * and the method returns false.
     */
    fun writeFilesToZip(
        zipOut: ZipOutputStream,
        buff: BufferedOutputStream,
        f: List<String>
    ): Boolean {
        return try {
            for (temp in f) {
                val file = File(temp)
                if (file.exists()) {
                    val e = ZipEntry(file.name)
                    zipOut.putNextEntry(e)
                    val fi = FileInputStream(file)
                    try {
                        // Copies in 1024-byte chunks. The finally block closes the input even if a
                        // write fails, and the IOException then reaches the outer catch.
                        val buffer = ByteArray(1024)
                        var l = 0
                        while (fi.read(buffer).also { l = it } != -1) {
                            zipOut.write(buffer, 0, l)
                        }
                        zipOut.closeEntry()
                    } finally {
                        fi.close()
                    }
                }
            }
            true
        } catch (e: IOException) {
            Logz.tag("LoganTask").e(e.toString())
            false
        }
    }
}
