package com.zentezo.component.tekiapm.utils

import android.os.Build
import java.io.File

/**
 * The device's total RAM in bytes, read from /proc/meminfo; 0 when it can't be read.
 */
fun getRamSize(): Long = runCatching {
    File("/proc/meminfo").useLines { lines ->
        lines.first { it.startsWith("MemTotal:") }.split(Regex("\\s+"))[1].toLong() * 1024
    }
}.getOrDefault(0L)

/**
 * The system build the device runs, as its display id names it.
 */
fun getRom(): String = Build.DISPLAY ?: ""

/**
 * Whether an su binary is found in one of the places root tools put it.
 */
fun isRooted(): Boolean = listOf(
    "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"
).any { File(it).exists() }
