package com.zentezo.component.tekiapm.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

/**
 * Grades the device's hardware on a 0..100 scale. The hardware does not change while the process
 * runs, so it is measured once and kept.
 */
object DeviceScoreUtil {

    /** [cpuFreq] is the fastest core's maximum in kHz, [diskSize] the data partition in bytes. */
    class DeviceScore(val score: Int, val cpuFreq: Long, val diskSize: Long)

    // A device matching these gets 100 on each part: 8 cores at 3 GHz, 12 GB RAM, 256 GB disk.
    private const val FULL_CPU_KHZ = 8 * 3_000_000L
    private const val FULL_RAM = 12L shl 30
    private const val FULL_DISK = 256L shl 30

    @Volatile
    private var deviceScore: DeviceScore? = null

    /** The measured score, or null while getDeviceScore(context) has not run yet. */
    fun getDeviceScore(): DeviceScore? = deviceScore

    fun getDeviceScore(context: Context): DeviceScore {
        deviceScore?.let { return it }
        val freqs = File("/sys/devices/system/cpu").listFiles { f -> f.name.matches(Regex("cpu\\d+")) }
            ?.map { readLong(File(it, "cpufreq/cpuinfo_max_freq")) } ?: emptyList()
        val cpuFreq = freqs.maxOrNull() ?: 0L
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        val diskSize = StatFs(Environment.getDataDirectory().path).totalBytes
        // The three parts weigh the same; each is capped at 100.
        val score = (part(freqs.sum(), FULL_CPU_KHZ) + part(memoryInfo.totalMem, FULL_RAM) +
                part(diskSize, FULL_DISK)) / 3
        return DeviceScore(score, cpuFreq, diskSize).also { deviceScore = it }
    }

    private fun part(value: Long, full: Long): Int = (value * 100 / full).toInt().coerceIn(0, 100)

    // A core without a readable cpufreq node counts as 0.
    private fun readLong(file: File): Long = runCatching { file.readText().trim().toLong() }.getOrDefault(0L)
}
