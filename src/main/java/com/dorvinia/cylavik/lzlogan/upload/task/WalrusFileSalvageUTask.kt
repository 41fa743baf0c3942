/*
 * Gathers .jpg files from a folder under the app's files directory and keeps those whose names
 * carry a timestamp inside a seconds window and, if one is set, a matching trace id. It takes them
 * in time order until a size budget is reached, zips them into the cache directory, records the
 * zip with UploadDispatcher2 and starts the upload after a random delay of 60 to 90 seconds on the
 * main looper. runTask runs these steps in order. Any failure after the input checks and before
 * upload invokes the callback with 4 and syncId. The upload result reaches the callback as 1 or 3
 * through the TaskStateCallback set on the runnable. Instances come only from Builder, because the
 * constructor is private.
 */
package com.dorvinia.cylavik.lzlogan.upload.task

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Pair
import app.logging.LogFileUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.upload.RealSendRunnable
import com.dorvinia.cylavik.lzlogan.upload.callback.TaskStateCallback
import com.dorvinia.cylavik.lzlogan.upload.task.base.interfaces.IUTask
import dispatch.UploadDispatcher2
import logan.LoganManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.random.Random

class WalrusFileSalvageUTask private constructor(
    val startTime: Long,
    val endTime: Long,
    val traceId: String,
    val filePath: String,
    val maxFileSizeKb: Int,
    val syncId: String,
    val callback: ((Int, String) -> Unit)?
) : IUTask {

    override fun runTask(context: Context?, runnable: RealSendRunnable) {
        // The five input checks only log and return, so the callback is never invoked for them,
        // unlike the later failures, which report 4.
        if (context == null) {
            Logz.tag("LoganTask").e("WalrusFileSalvageUTask: context is null, return.")
            return
        }
        // The bounds are compared with file times in whole seconds in findValidZipFiles, so they
        // must be epoch seconds. Equal bounds give a one-second window.
        if (startTime < 0 || endTime < 0) {
            Logz.tag("LoganTask").e("WalrusFileSalvageUTask: startTime or endTime is invalid, return.")
            return
        }
        if (startTime > endTime) {
            Logz.tag("LoganTask").e("WalrusFileSalvageUTask: startTime is greater than endTime, return.")
            return
        }
        if (filePath.isEmpty()) {
            Logz.tag("LoganTask").e("WalrusFileSalvageUTask: filePath is null or empty, return.")
            return
        }
        if (maxFileSizeKb <= 0) {
            Logz.tag("LoganTask").e("WalrusFileSalvageUTask: maxFileSize is invalid, return.")
            return
        }
        // The path is always placed under filesDir, even when it begins with a separator.
        val resolvedFilePath = resolveFilePath(context, filePath)
        val validFiles = findValidZipFiles(resolvedFilePath)
        if (validFiles.isEmpty()) {
            Logz.tag("LoganTask").w("WalrusFileSalvageUTask: No valid files found in directory: $resolvedFilePath")
            callback?.invoke(4, syncId)
            return
        }

        val filteredFiles = selectFilesWithinLimit(validFiles)
        if (filteredFiles.isEmpty()) {
            Logz.tag("LoganTask").w("WalrusFileSalvageUTask: No files left after size control")
            callback?.invoke(4, syncId)
            return
        }

        val zipFile = createZipFile(context, filteredFiles)
        if (zipFile == null || !zipFile.exists()) {
            Logz.tag("LoganTask").e("WalrusFileSalvageUTask: Failed to create zip file")
            callback?.invoke(4, syncId)
            return
        }

        Logz.tag("LoganTask")
            .i("WalrusFileSalvageUTask: SyncID: $syncId Successfully created zip file: ${zipFile.name}, size: ${zipFile.length()}")
        scheduleUpload(context, zipFile, runnable)
    }


    private fun resolveFilePath(context: Context, path: String): String {
        val sep = File.separator
        // Example: "logs/a" and "/logs/a" both become filesDir + "/logs/a", so a leading separator
        // never escapes filesDir.
        return if (path.startsWith(sep)) context.filesDir.path + path else context.filesDir.path + sep + path
    }

    /**
     * 查找并验证目录中的有效文件
     */
    fun findValidZipFiles(directoryPath: String): List<File> {
        val directory = File(directoryPath)
        if (!directory.exists() || !directory.isDirectory) {
            Logz.tag("LoganTask").w("WalrusFileSalvageUTask: Directory does not exist: $directoryPath")
            return emptyList()
        }

        val validFiles = mutableListOf<File>()
        // Parsing uses the device's default time zone and SimpleDateFormat's default lenient mode,
        // so out-of-range fields roll over instead of failing.
        val timeFormat = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())

        // A null listing, such as on an I/O error, yields no files.
        directory.listFiles()?.forEach { file ->
            if (file.isFile && file.name.endsWith(".jpg")) {
                val nameWithoutExtension = file.nameWithoutExtension
                // The expected name is trace_yyyyMMdd_HHmmss_SSS. Splitting on "_" means a trace
                // id that contains "_" shifts the parts, so its first piece is compared and the
                // file is rejected. Parts past the fourth are ignored.
                val parts = nameWithoutExtension.split("_")

                // 检查文件名格式: traceID_yyyyMMdd_HHmmss_SSS.jpg
                if (parts.size >= 4) {
                    val fileTraceId = parts[0]

                    // 验证traceID（如果用户提供了traceId）
                    if (traceId.isNotEmpty() && fileTraceId != traceId) {
                        return@forEach // 继续下一个文件
                    }

                    // 解析时间
                    try {
                        val dateTimeStr = "${parts[1]}_${parts[2]}_${parts[3]}"
                        val fileTime = timeFormat.parse(dateTimeStr)?.time ?: 0L
                        // Integer division drops the milliseconds, so 12:00:00.999 and
                        // 12:00:00.000 fall in the same second.
                        val fileTimeSeconds = fileTime / 1000

                        // 检查时间范围
                        if (fileTimeSeconds in startTime..endTime) {
                            validFiles.add(file)
                            if (traceId.isEmpty()) {
                                Logz.tag("LoganTask")
                                    .d("WalrusFileSalvageUTask: Found valid file: ${file.name}, time: $fileTimeSeconds (no traceID validation)")
                            } else {
                                Logz.tag("LoganTask")
                                    .d("WalrusFileSalvageUTask: Found valid file: ${file.name}, time: $fileTimeSeconds, traceID: $fileTraceId")
                            }
                        }
                    } catch (e: Exception) {
                        // An unparsable time only skips that file. The scan goes on.
                        Logz.tag("LoganTask").w("WalrusFileSalvageUTask: Failed to parse time from file: ${file.name}, error: ${e.message}")
                    }
                }
            }
        }

        // 按时间排序
        return validFiles.sortedWith(FileTimeComparator())
    }

    /**
     * 文件时间比较器
     */
    class FileTimeComparator : Comparator<File> {
        /**
         * Orders files by parsed millisecond time, ascending. A name that fails to parse counts as
         * 0 and sorts first.
         */
        override fun compare(file1: File, file2: File): Int {
            val time1 = extractTimeFromFileName(file1.nameWithoutExtension)
            val time2 = extractTimeFromFileName(file2.nameWithoutExtension)
            return time1.compareTo(time2)
        }

        private fun extractTimeFromFileName(fileName: String): Long {
            val parts = fileName.split("_")
            return if (parts.size >= 4) {
                try {
                    val dateTimeStr = "${parts[1]}_${parts[2]}_${parts[3]}"
                    // A new formatter is made on each call, so the comparator holds no shared
                    // parser state.
                    val format = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())
                    format.parse(dateTimeStr)?.time ?: 0L
                } catch (e: Exception) {
                    0L
                }
            } else {
                0L
            }
        }
    }

    /**
     * 按大小限制选择文件（基于原始大小）
     */
    fun selectFilesWithinLimit(files: List<File>): List<File> {
        // Multiplying by 1024L widens to Long before the product, so a large KB value cannot
        // overflow Int. For example, 2048 gives 2097152 bytes.
        val maxSizeBytes = maxFileSizeKb * 1024L // 转换为字节
        val selectedFiles = mutableListOf<File>()
        var totalSize = 0L

        for (file in files) {
            val fileSize = file.length()
            // The first file that does not fit ends the selection, even if later ones would fit.
            // Example: with a limit of 100 KB (102400) and files of 60 KB, 50 KB and 10 KB, only
            // the first is kept, because 61440 + 51200 = 112640 is over the limit. If the first
            // file alone is too large, the result is empty.
            if (totalSize + fileSize <= maxSizeBytes) {
                selectedFiles.add(file)
                totalSize += fileSize
                Logz.tag("LoganTask")
                    .d("WalrusFileSalvageUTask: Added file: ${file.name}, size: $fileSize, total: $totalSize")
            } else {
                Logz.tag("LoganTask").w("WalrusFileSalvageUTask: File ${file.name} ignored due to size limit. Size: $fileSize, would exceed limit.")
                break
            }
        }

        Logz.tag("LoganTask").i("WalrusFileSalvageUTask: Selected ${selectedFiles.size} files, total size: $totalSize bytes")
        return selectedFiles
    }

    /**
     * 创建zip文件
     */
    fun createZipFile(context: Context, files: List<File>): File? {
        if (files.isEmpty()) {
            return null
        }

        // The file name includes the current milliseconds and the file count, with the trace id
        // appended when it is set.
        val timestamp = System.currentTimeMillis()
        val zipFileName = if (traceId.isEmpty()) {
            "walrus_android_${timestamp}_${files.size}.zip"
        } else {
            "walrus_android_${timestamp}_${files.size}_$traceId.zip"
        }
        val cacheDir = context.cacheDir
        val zipFile = File(cacheDir, zipFileName)

        try {
            // Entries use bare file names. All inputs come from one directory listing, so the
            // names do not repeat. use closes the stream even when an exception is thrown.
            java.util.zip.ZipOutputStream(zipFile.outputStream()).use { zipOut ->
                files.forEach { file ->
                    zipOut.putNextEntry(java.util.zip.ZipEntry(file.name))
                    file.inputStream().use { input ->
                        input.copyTo(zipOut)
                    }
                    zipOut.closeEntry()
                    Logz.tag("LoganTask").d("WalrusFileSalvageUTask: Added ${file.name} to zip")
                }
            }

            // The stream is closed by use before this point, so length() reports the finished
            // archive.
            Logz.tag("LoganTask").i("WalrusFileSalvageUTask: Created zip file: $zipFileName, size: ${zipFile.length()}")
            return zipFile
        } catch (e: Exception) {
            Logz.tag("LoganTask").e("WalrusFileSalvageUTask: Failed to create zip file: ${e.message}")
            return null
        }
    }

    fun scheduleUpload(context: Context, zipFile: File, runnable: RealSendRunnable) {
        val filePath = zipFile.absolutePath
        val fileName = zipFile.name
        // nextInt excludes its upper bound, so the delay is 60 to 90 seconds.
        val randomDelaySeconds = Random.nextInt(60, 91)
        val delayMillis = randomDelaySeconds * 1000L
        Logz.tag("LoganTask")
            .i("WalrusFileSalvageUTask: 特效证据文件上传将延迟 $randomDelaySeconds 秒后执行, zip文件: $fileName")

        // The callback is set before the upload is scheduled, so it is in place when the result
        // arrives. A null id falls back to this task's syncId.
        runnable.setTaskStateCallback(object : TaskStateCallback {
            override fun onFinish(result: Boolean, id: String?) {
                val uploadId = id ?: syncId
                if (result) {
                    Logz.tag("LoganTask").i("WalrusFileSalvageUTask SyncID:${uploadId} 回捞状态上报补丁成功")
                    callback?.invoke(1, uploadId)
                } else {
                    Logz.tag("LoganTask").e("WalrusFileSalvageUTask SyncID:${uploadId} 回捞状态上报补丁失败")
                    callback?.invoke(3, uploadId)
                }
            }
        })
        if (LogFileUtils.fileExists(filePath)) {
            // The record is saved with type 4 before the delay, so it is written even if the
            // delayed post never runs.
            UploadDispatcher2.getInstance(context).saveRecords(arrayOf(filePath), 4, syncId)
            // The posted lambda keeps this task, the runnable and the file alive until it runs on
            // the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                startUpload(fileName, zipFile, filePath, runnable, this)
            }, delayMillis)
        } else {
            Logz.tag("LoganTask").e("WalrusFileSalvageUTask: Zip文件不存在：$filePath")
            // A missing zip at this point reports 3, not the 4 used for failures before
            // scheduling.
            callback?.invoke(3, syncId) // 回调通知上报结果
        }
    }

    companion object {
        /**
         * The task is passed in only for its syncId, because companion code has no instance
         * access.
         */
        private fun startUpload(
            logName: String,
            zipFile: File,
            filePath: String,
            runnable: RealSendRunnable,
            uTask: WalrusFileSalvageUTask
        ) {
            Logz.tag("LoganTask").i("WalrusFileSalvageUTask: 生成Zip文件成功：%s, 大小：%d bytes, 开始上传", logName, zipFile.length())
            logName.let { realName ->
                val logFiles = arrayListOf(Pair(filePath, realName))
                // Sends one (path, name) pair with type 4 and the "WalrusFileSalvage" name under
                // this task's syncId.
                LoganManager.sendLog(4, "WalrusFileSalvage", logFiles, runnable, uTask.syncId)
            }
        }
    }

    /**
     * The defaults pass the time checks, since 0..0 is valid, but an empty filePath and a
     * maxFileSize of 0 fail runTask. So setFilePath and setMaxFileSize must be called.
     */
    class Builder : IUTask.TaskBuilder {
        private var startTime: Long = 0L
        private var endTime: Long = 0L
        private var traceId: String = ""
        private var filePath: String = ""
        private var maxFileSize: Int = 0
        private var syncId: String = ""
        private var callback: ((Int, String) -> Unit)? = null

        fun setStartTime(startTime: Long): Builder {
            this.startTime = startTime
            return this
        }

        fun setEndTime(endTime: Long): Builder {
            this.endTime = endTime
            return this
        }

        fun setTraceId(traceID: String): Builder {
            this.traceId = traceID
            return this
        }

        fun setFilePath(filePath: String): Builder {
            this.filePath = filePath
            return this
        }

        /**
         * The value is in kilobytes, and runTask requires it to be positive.
         */
        fun setMaxFileSize(maxFileSize: Int): Builder {
            this.maxFileSize = maxFileSize
            return this
        }

        fun setSyncId(syncID: String): Builder {
            this.syncId = syncID
            return this
        }

        /**
         * It returns IUTask.TaskBuilder, so calls chained after it can use only the interface's
         * methods, not this Builder's setters.
         */
        override fun setCallback(callback: ((Int, String) -> Unit)?): IUTask.TaskBuilder {
            this.callback = callback
            return this
        }

        override fun build(): WalrusFileSalvageUTask {
            return WalrusFileSalvageUTask(startTime, endTime, traceId, filePath, maxFileSize, syncId, callback)
        }
    }
}
