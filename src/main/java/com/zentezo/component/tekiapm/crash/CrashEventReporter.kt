/*
 * Uploads native crash records stored as files under the app's files directory, each paired with a
 * JSON info file. reportCrashEventImmediately sends a just-written tombstone while the caller
 * waits up to two seconds. reportRemainFiles later sends the tombstones still on disk and fires a
 * callback once every one is handled. reportRemainHistoricalFiles does the same for Base64-encoded
 * .pb records in a separate directory. Each path merges the info JSON and the crash body into one
 * map, hands it to ApmReporter.forceReportRealtime on reportThreadExecutor, and deletes the files
 * only when that call returns true.
 */
package com.zentezo.component.tekiapm.crash

import android.content.Context
import android.util.Base64

import com.zentezo.component.basetool.common.NetStateWatcher
import com.zentezo.component.basetool.common.ProcessUtil
import com.zentezo.component.tekiapm.logger.ApmLog
import com.zentezo.component.tekiapm.report.ApmReporter
import com.zentezo.component.tekiapm.utils.reportThreadExecutor
import com.zentezo.component.tekiapm.utils.runInTekiApmThread

import java.io.File
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONObject

object CrashEventReporter {
    private const val TAG = "CrashEventReporter"

    /**
     * Event name used by all three report paths, so every crash upload goes out under the same
     * event.
     */
    private const val EVENT_INFRA_TEKI_APM_CRASH = "EVENT_INFRA_TEKI_APM_CRASH"
    /**
     * Milliseconds reportCrashEventImmediately blocks on its barrier while waiting for the upload
     * thread.
     */
    private const val REPORT_TIMEOUT = 2000L

    /**
     * The character with code zero; readFile treats it as padding, stopping at a line that starts
     * with it and trimming it from line ends.
     */
    private const val PLACE_PREFIX = 0x00.toChar()

    private const val stop_report = false

    /**
     * Resolves to <filesDir>/tekiapm/crash; the immediate and remaining-file paths both require
     * this directory to exist, and reportRemainFiles scans it for tombstones.
     */
    private fun getCrashLogDir(context: Context): File {
        return File(context.filesDir.path + File.separator + "tekiapm" + File.separator + "crash")
    }

    /**
     * True when the tombstone is larger than 530 * 1024 = 542720 bytes; such files are not sent at
     * crash time and stay on disk.
     */
    private fun isSkipToRemain(tombstoneFile: File) = tombstoneFile.length() > (530 * 1024)

    /**
     * Returns "" for a missing file. Otherwise each line has trailing zero characters removed and
     * is appended with " \n", so "ab" followed by two zero characters becomes "ab \n". Reading
     * stops at the first line that begins with a zero character, or when the reader no longer
     * reports ready input.
     */
    private fun readFile(file: File): String {
        if (file.exists()) {
            val builder = StringBuilder()
            file.bufferedReader().use { bufferReader ->
                while (bufferReader.ready()) {
                    val readLine = bufferReader.readLine()
                    //内容末尾的`0`字符已过滤掉
                    if (readLine.startsWith(PLACE_PREFIX)) {
                        // Padding line reached: it and everything after it are dropped.
                        break
                    }
                    builder.append("${readLine.trimEnd(PLACE_PREFIX)} \n")
                }
            }
            return builder.toString().trimEnd(PLACE_PREFIX)
        } else {
            return ""
        }
    }

    /**
     * Parses the whole file as one JSON object and copies each top-level key into map, overwriting
     * keys already present. Returns false and logs when the file is missing or when reading or
     * parsing throws, so callers treat an unparseable info file like a missing one.
     */
    private fun readInfoFileTextSafe(file: File, map: HashMap<String, Any?>): Boolean {
        return try {
            if (file.exists()) {
                val text = readFile(file)
                val jsonObject = JSONObject(text)
                jsonObject.keys().forEach {
                    map[it] = jsonObject[it]
                }
                true
            } else {
                ApmLog.e(
                    TAG,
                    "readInfoFileTextSafe fail: file is not exist ${file.absoluteFile}"
                )
                false
            }
        } catch (ex: Exception) {
            ApmLog.e(TAG, "readInfoFileTextSafe fail: ${ex.message}")
            false
        }
    }

    /**
     * Stores the cleaned tombstone text under "crash_log"; returns false for a missing file or for
     * any exception while reading.
     */
    private fun readTombstoneFileTextSafe(file: File, map: HashMap<String, Any?>): Boolean {
        return try {
            if (file.exists()) {
                map["crash_log"] = readFile(file)
                true
            } else {
                ApmLog.e(
                    TAG,
                    "readFileTextSafe fail: file is not exist ${file.absoluteFile}"
                )
                false
            }
        } catch (ex: Exception) {
            ApmLog.e(TAG, "readFileTextSafe fail: ${ex.message}")
            false
        }
    }

    /**
     * 上报即将闪退的crash文件
     * @param infoFilePath String tombstone文件的info文件路径
     * @param crashLogPath String tombstone文件路径
     */

    fun reportCrashEventImmediately(
        context: Context,
        infoFilePath: String,
        crashLogPath: String
    ) {

        // Without a connection nothing is read or deleted, so the files remain for a later
        // reportRemainFiles pass.
        if (!NetStateWatcher.isConnected()) {
            ApmLog.i(
                TAG,
                "reportCrashEventImmediately no network，cancel report:$crashLogPath"
            )
            return
        }

        //check dir is exists
        if (!getCrashLogDir(context).exists()) {
            ApmLog.i(TAG, "reportCrashEventImmediately the crash directory not found\n!")
            return
        }

        val tombstoneFile = File(crashLogPath)

        if (tombstoneFile.exists()) {
            ApmLog.i(
                TAG,
                "reportCrashEventImmediately check tombstoneFile exist: ${tombstoneFile.name}"
            )

            //基础信息
            val data = HashMap<String, Any?>()

            //info file
            val infoFile = File(infoFilePath)
            // Loads the info keys into data directly; failures here are only logged. Whether a
            // report goes out is decided by readInfoFileTextSafe below, which reads the same file
            // again.
            try {
                if (infoFile.exists()) {
                    infoFile.bufferedReader()
                        .use { inputStream -> inputStream.readText().trim() }
                        .let { text ->
                            JSONObject(text).apply {
                                keys().forEach { data[it] = get(it) }
                            }
                        }
                }
            } catch (ex: Exception) {
                ApmLog.e(TAG, "reportCrashEventImmediately read infoFile failed: ", ex)
            }
            val readInfo = readInfoFileTextSafe(infoFile, data)

            //readTombstoneFileTextSafe json string
            val readTombstone = readTombstoneFileTextSafe(tombstoneFile, data)

            // Both reads must succeed; otherwise the method returns without deleting anything.
            if (readInfo && readTombstone) {
                val skipToRemain = isSkipToRemain(tombstoneFile)
                // Oversized tombstones are neither sent nor deleted, so a later scan of the crash
                // directory can pick them up.
                if (skipToRemain) {
                    ApmLog.i(
                        TAG,
                        "reportCrashEventImmediately: This report will be report to the next app startup，" +
                            "because tombstoneFile length is ${tombstoneFile.length()}B and bigger than 542729B"
                    )
                } else {
                    //real time report
                    val cyclicBarrier = CyclicBarrier(2)
                    // The upload runs on reportThreadExecutor while this thread blocks on the
                    // two-party barrier below. This keeps the caller from returning until the
                    // upload ends or REPORT_TIMEOUT passes.
                    reportThreadExecutor.execute {
                        try {
                            ApmLog.i(
                                TAG,
                                "reportCrashEventImmediately: start report $EVENT_INFRA_TEKI_APM_CRASH"
                            )
                            val forceReportRealtime =
                                ApmReporter.forceReportRealtime(EVENT_INFRA_TEKI_APM_CRASH, data)
                            // Files are deleted only after a true result; runCatching keeps an
                            // exception from the deletes or the log out of the outer handler.
                            if (forceReportRealtime) runCatching {
                                ApmLog.i(
                                    TAG,
                                    "reportCrashEventImmediately: Upload event successfully and delete " +
                                        "tombstoneFile = ${tombstoneFile.delete()} infoFile = ${infoFile.delete()}"
                                )
                            }
                            ApmLog.i(
                                TAG,
                                "reportCrashEventImmediately: Upload event full result = $forceReportRealtime"
                            )
                        } catch (e: Throwable) {
                            ApmLog.e(
                                TAG,
                                "reportCrashEventImmediately: send crash event error:",
                                e
                            )
                        }
                        // Arriving here releases the waiting caller. If the caller already timed
                        // out, the barrier is broken and this await throws; the exception is
                        // ignored so the worker thread ends quietly.
                        try {
                            cyclicBarrier.await()
                        } catch (e: Throwable) {
                            // the waiting side may have timed out already
                        }
                    }
                    // Waits at most 2000 ms for the worker. On timeout the exception is logged and
                    // the method returns while the upload may still be running.
                    try {
                        cyclicBarrier.await(
                            CrashEventReporter.REPORT_TIMEOUT,
                            TimeUnit.MILLISECONDS
                        );
                    } catch (ex: Exception) {
                        ApmLog.w(
                            TAG,
                            "reportCrashEventImmediately: report right now failed, ${ex.message}"
                        )
                    }
                }
            }
        }
    }

    /**
     * 开启线程读取残留的tombstone文件上报给服务器
     * 其中xxxx_info文件记录基础信息
     * 目标文件仅以tombstone_开头，不以_info结尾，尽可能的不阻塞
     */
    fun reportRemainFiles(context: Context, callback: () -> Unit) {
        // Outside the main process this returns without ever invoking callback.
        if (!ProcessUtil.isInMainProcess(context)) {
            return
        }

        if (!NetStateWatcher.isConnected()) {
            ApmLog.i(TAG, "reportRemainFiles: no network，cancel report.")
            // With no network, callback runs at once and the files stay for a later call.
            return callback()
        }

        //check dir is exists
        val tombstoneDir = getCrashLogDir(context)
        if (!tombstoneDir.exists()) {
            ApmLog.i(TAG, "reportRemainFiles: the crash directory not found!")
            return callback()
        }

        // Only tombstone bodies are picked. Each body's info file is its own path plus "_info", so
        // tombstone_1 pairs with tombstone_1_info. A null listing is treated as empty.
        val tombstoneFiles = tombstoneDir.listFiles { _, name ->
            name.startsWith("tombstone_") && !name.endsWith("_info")
        } ?: emptyArray()

        if (tombstoneFiles.isNotEmpty()) {
            // Counts finished files across executor threads and the loop; incrementAndGet is
            // atomic, so exactly one increment reaches totalFiles.
            val processedFiles = AtomicInteger(0)
            val totalFiles = tombstoneFiles.size

            // invokes the callback once every file has been processed
            val onFileProcessed: () -> Unit = {
                runInTekiApmThread {
                    if (processedFiles.incrementAndGet() == totalFiles) {
                        callback()
                    }
                }
            }

            tombstoneFiles.forEach { tombstoneFile ->
                ApmLog.i(TAG, "reportRemainFiles: start report tombstone: ${tombstoneFile.name}")

                //基础信息
                val data = HashMap<String, Any?>()

                val infoFile = File(tombstoneFile.absolutePath + "_info")

                val readInfo = readInfoFileTextSafe(infoFile, data)

                //readTombstoneFileTextSafe json string
                val readTombstone = readTombstoneFileTextSafe(tombstoneFile, data)

                // Unlike the immediate path there is no size check, so large tombstones are sent
                // here.
                if (readInfo && readTombstone) {
                    reportThreadExecutor.execute {
                        try {
                            ApmLog.i(TAG, "reportRemainFiles: crash event right now")
                            val forceReportRealtime =
                                ApmReporter.forceReportRealtime(EVENT_INFRA_TEKI_APM_CRASH, data)
                            // A false result leaves both files on disk for the next call.
                            if (forceReportRealtime) runCatching {
                                ApmLog.i(
                                    TAG,
                                    "reportRemainFiles: Upload event successfully and delete " +
                                        "tombstoneFile = ${tombstoneFile.delete()} infoFile = ${infoFile.delete()}"
                                )
                            }
                            ApmLog.i(TAG, "reportRemainFiles: real time result $forceReportRealtime")
                        } catch (e: Throwable) {
                            ApmLog.e(TAG, "reportRemainFiles: error when report remain tombstone", e)
                        } finally {
                            // The finally block makes failed or throwing uploads count too;
                            // otherwise callback would never fire.
                            onFileProcessed()
                        }
                    }
                } else {
                    // A pair that cannot be read or parsed is discarded, so it is not retried on
                    // every call.
                    infoFile.delete()
                    tombstoneFile.delete()
                    onFileProcessed()
                }
            }
        } else {
            callback()
        }
    }

    /**
     * Handles .pb records in <filesDir>/tekiapm/historical_crash. Unlike reportRemainFiles it
     * takes no callback, and it returns early when it is not in the main process or when the
     * network or the directory is missing.
     */
    fun reportRemainHistoricalFiles(context: Context) {
        if (!ProcessUtil.isInMainProcess(context)) {
            return
        }

        if (!NetStateWatcher.isConnected()) {
            ApmLog.i(TAG, "reportRemainHistoricalFiles: no network，cancel report.")
            return
        }

        //check dir is exists
        val tombstoneDir = File(
            context.filesDir.path + File.separator + "tekiapm" + File.separator + "historical_crash"
        )
        if (!tombstoneDir.exists()) {
            ApmLog.i(TAG, "reportRemainHistoricalFiles: the historical crash directory not found!")
            return
        }

        val pbFiles = tombstoneDir.listFiles { _, name ->
            name.startsWith("historical_native_crash_") && name.endsWith(".pb")
        } ?: emptyArray()

        if (pbFiles.isNotEmpty()) {
            pbFiles.forEach { pbFile ->
                ApmLog.i(TAG, "reportRemainHistoricalFiles: start report pb: ${pbFile.name}")

                //基础信息
                val data = HashMap<String, Any?>()

                // substringBefore cuts at the first ".pb", so ".../historical_native_crash_7.pb"
                // pairs with ".../historical_native_crash_7_info".
                val infoFile =
                    File(pbFile.absolutePath.substringBefore(".pb") + "_info")

                // A .pb file without an info file is deleted, and return@forEach moves on to the
                // next file.
                if (!infoFile.exists()) {
                    ApmLog.e(
                        TAG,
                        "reportRemainHistoricalFiles: infoFile not exist ${infoFile.absolutePath}"
                    )
                    pbFile.delete()
                    return@forEach
                }

                // Unlike readInfoFileTextSafe, the text is read raw and trimmed; any read or parse
                // failure deletes both files.
                try {
                    infoFile.bufferedReader()
                        .use { inputStream -> inputStream.readText().trim() }
                        .let { text ->
                            JSONObject(text).apply {
                                keys().forEach { data[it] = get(it) }
                            }
                        }
                } catch (e: Exception) {
                    ApmLog.e(
                        TAG,
                        "reportRemainHistoricalFiles: read infoFile failed",
                        e
                    )
                    pbFile.delete()
                    infoFile.delete()
                    return@forEach
                }

                try {
                    // The binary record is sent as single-line Base64 under "exit_tombstone"; this
                    // path sets no "crash_log" key.
                    data["exit_tombstone"] =
                        Base64.encodeToString(pbFile.readBytes(), Base64.NO_WRAP)
                } catch (e: Exception) {
                    ApmLog.e(TAG, "reportRemainHistoricalFiles: read pbFile failed", e)
                    pbFile.delete()
                    infoFile.delete()
                    return@forEach
                }

                // Uploads are queued without waiting. Files are deleted only if
                // forceReportRealtime returns true; otherwise they remain for the next call.
                reportThreadExecutor.execute {
                    try {
                        ApmLog.i(TAG, "reportRemainHistoricalFiles: crash event right now")
                        val forceReportRealtime =
                            ApmReporter.forceReportRealtime(EVENT_INFRA_TEKI_APM_CRASH, data)
                        if (forceReportRealtime) runCatching {
                            ApmLog.i(
                                TAG,
                                "reportRemainHistoricalFiles: Upload event successfully and delete " +
                                    "pbFile = ${pbFile.delete()} infoFile = ${infoFile.delete()}"
                            )
                        }
                        ApmLog.i(
                            TAG,
                            "reportRemainHistoricalFiles: real time result $forceReportRealtime"
                        )
                    } catch (e: Throwable) {
                        ApmLog.e(
                            TAG,
                            "reportRemainHistoricalFiles: error when report remain pb",
                            e
                        )
                    }
                }
            }
        }
    }
}
