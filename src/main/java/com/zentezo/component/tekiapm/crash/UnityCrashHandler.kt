/*
 * Writes a Unity crash log into a tombstone file and a companion info file, then passes both paths
 * to CrashEventReporter. The handler is one lazily created shared instance, so its fields hold
 * state for every caller. initialize must run first: handleException reads the context, pid,
 * process name, app id and log directory it sets. handleException names the file, then writes the
 * header with crash text, memory and foreground state, then relate info. It reports only if both
 * files exist afterwards.
 */
package com.zentezo.component.tekiapm.crash

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.zentezo.component.tekiapm.crash.util.RelateInfoUtil
import com.zentezo.component.tekiapm.crash.util.Util
import com.zentezo.component.tekiapm.logger.ApmLog
import java.io.File
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.util.Date
import java.util.Locale

/**
 * Unity 的崩溃处理单例
 *
 */
@Keep
class UnityCrashHandler {

    /**
     * app启动的时间戳
     */
    private var startTime = Date()
    /**
     * Pid and process name are printed in the emergency header; they stay 0 and null until
     * initialize runs.
     */
    private var pid: Int = 0
    private var processName: String? = null

    private var context: Context? = null

    companion object {

        private const val TAG = "UnityCrashHandler"

        /**
         * Created once, under a lock, on first access.
         */
        val instance: UnityCrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UnityCrashHandler() }

    }

    private var logDir: String? = null

    private var appId: String? = null

    private fun getAppVersion(): String? {
        return TKCrashTracer.getAppVersion()
    }

    /**
     * Puts the shared log header and a pid/tid/process line before the Unity crash text, then
     * trims trailing whitespace; the tid is that of the thread calling handleException.
     */
    private fun getEmergency(emergency: String, crashTime: Date): String {
        return (Util.getLogHeader(
            startTime,
            crashTime,
            "unity",
            appId ?: "unknown",
            getAppVersion() ?: "unknown"
        ) + "pid: " + pid + ", tid: " + android.os.Process.myTid() + " >>> " + processName + " <<<\n\n"
                + emergency).trimEnd().toString()
    }

    fun handleException(crashLog: String) {
        ApmLog.error(TAG, "$TAG handleException start")
        val crashTime = Date()
        val tombstone: File? = try {
            // The start time in ms is multiplied by 1000 and zero-padded to 20 digits, so 5 ms
            // gives 00000000000000005000; a null log dir, version or process name is formatted as
            // the text null.
            val fileName = String.format(
                Locale.US,
                "%s/%s_%020d_%s_%s%s",
                logDir,
                "tombstone",
                startTime.time * 1000,
                getAppVersion(),
                processName,
                ".unity.tkcrash"
            )

            FileManager.instance.createLogFile(fileName)
        } catch (e: Exception) {
            ApmLog.error("tkcrash", "$TAG create tombstoneFile failed", e)
            null
        }
        // If building the header fails, emergency stays null and the memory and foreground
        // sections are still written.
        val emergency: String? = try {
            getEmergency(crashLog, crashTime)
        } catch (e: Exception) {
            ApmLog.error("tkcrash", "$TAG getEmergency failed", e)
            null
        }
        var infoFile: File? = null
        val tombstoneHasCreated = tombstone != null && tombstone.exists()
        if (tombstoneHasCreated) {
            var rw: RandomAccessFile? = null
            try {
                // Mode rws writes content and metadata to storage synchronously on each write.
                rw = RandomAccessFile(tombstone, "rws")
                emergency?.apply {
                    rw.write(toByteArray(Charset.forName("UTF-8")))
                }
                Util.getMemoryInfo().apply {
                    rw.write(toByteArray(Charset.forName("UTF-8")))
                }
                Util.getForegroundState().apply {
                    rw.write(toByteArray(Charset.forName("UTF-8")))
                }
                // Marks the end of the tombstone content.
                val end = "\n+++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++ +++"
                rw.write(end.toByteArray(Charset.forName("UTF-8")))

            } catch (e: Exception) {
                ApmLog.error(TAG, "$TAG write log file failed", e)
            } finally {
                // Close errors are ignored so that the info file is still created.
                try {
                    rw?.close()
                } catch (e: Exception) {
                }
            }
            // Non-null here because tombstoneHasCreated already checked it.
            infoFile = RelateInfoUtil.createInfoFile(tombstone!!.absolutePath)
            try {
                var info =
                    RelateInfoUtil.getRelateInfo(context, startTime, crashTime, "unity").toString()
                info += "\n"
                if (infoFile?.exists() == true && !TextUtils.isEmpty(info)) {
                    RelateInfoUtil.writeRelateInfo(infoFile, info)
                }
            } catch (e: Exception) {
                ApmLog.error("tkcrash", "$TAG getRelateInfo failed", e)
            }
        }
        // Both files must exist to report; otherwise, or without a context, the problem is only
        // logged.
        val infoHasCreated = infoFile?.exists() == true
        if (infoHasCreated && tombstone != null && tombstone.exists()) {
            if (context != null) {
                CrashEventReporter.reportCrashEventImmediately(
                    context!!,
                    infoFile!!.absolutePath,
                    tombstone.absolutePath
                )
            } else {
                ApmLog.error("tkcrash", "$TAG context is null")
            }
        } else {
            ApmLog.error(
                "tkcrash",
                "$TAG report file not found info:${infoFile?.exists()} ,tombstone:${tombstone?.exists()}"
            )
        }
    }

    fun initialize(context: Context, pid: Int, processName: String?, appId: String?, logDir: String?) {
        this.context = context
        this.pid = pid
        // A null or empty name becomes unknown for the header and file name.
        this.processName =
            if (TextUtils.isEmpty(processName)) "unknown" else processName
        this.appId = appId
        this.logDir = logDir
    }
}
