package com.zentezo.component.tekiapm.crash.util

import android.os.Build
import com.zentezo.component.basetool.common.AppStateWatcher
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The sections of a crash log (tombstone) file.
 */
object Util {

    private const val SEP = "*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n"

    private fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date)

    /** The log's head: the crash's kind and times, the app and the device. */
    fun getLogHeader(startTime: Date, crashTime: Date, crashType: String, appId: String, appVersion: String): String =
        SEP +
            "Tombstone maker: 'TekiAPM'\n" +
            "Crash type: '$crashType'\n" +
            "Start time: '${format(startTime)}'\n" +
            "Crash time: '${format(crashTime)}'\n" +
            "App ID: '$appId'\n" +
            "App version: '$appVersion'\n" +
            "API level: '${Build.VERSION.SDK_INT}'\n" +
            "OS version: '${Build.VERSION.RELEASE}'\n" +
            "ABI list: '${Build.SUPPORTED_ABIS.joinToString(",")}'\n" +
            "Manufacturer: '${Build.MANUFACTURER}'\n" +
            "Brand: '${Build.BRAND}'\n" +
            "Model: '${Build.MODEL}'\n" +
            "Build fingerprint: '${Build.FINGERPRINT}'\n"

    /** The device's memory (/proc/meminfo) and the process's (/proc/self/status) at the crash. */
    fun getMemoryInfo(): String =
        "\nmemory info:\n" + readSafe("/proc/meminfo") + "\nprocess status:\n" + readSafe("/proc/self/status")

    /** Whether the app was in the foreground at the crash. */
    fun getForegroundState(): String =
        "\nforeground:\n" + if (AppStateWatcher.isForeground == true) "yes\n" else "no\n"

    private fun readSafe(path: String): String = runCatching { File(path).readText() }.getOrDefault("")
}
