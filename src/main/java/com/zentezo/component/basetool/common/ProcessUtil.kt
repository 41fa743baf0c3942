/*
 * Finds the current process's name by trying Application.getProcessName on Android P and later,
 * then the ActivityManager's entry for this pid, then /proc/<pid>/cmdline. The first non-empty
 * result is cached, and isInMainProcess compares it with the package name.
 */
package com.zentezo.component.basetool.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.File

/**
 * 进程相关工具
 */
object ProcessUtil {

    @Volatile
    private var currProcessName: String? = null

    /**
     * 当前进程名，读取一次后缓存
     */
    @JvmStatic
    fun getCurrProcessName(context: Context): String? {
        currProcessName?.let { return it }
        val name = getProcessName(context)
        if (!name.isNullOrEmpty()) {
            // Only a non-empty name is cached, so a failed lookup is tried again on the next call.
            currProcessName = name
        }
        return name
    }

    @JvmStatic
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName?.let { return it }
        return runCatching {
            // cmdline ends in NUL characters, which sort below space, so this trim strips them
            // along with whitespace.
            File("/proc/$pid/cmdline").readText().trim { it <= ' ' }
        }.getOrNull()?.takeIf { it.isNotEmpty() }
    }

    /**
     * 主进程的进程名与包名相同
     */
    @JvmStatic
    fun isInMainProcess(context: Context): Boolean {
        // When the lookup fails, the null name never equals the package name, so the result is
        // false.
        return context.packageName == getCurrProcessName(context)
    }
}
