/*
 * Immediate boot task gated on BOOT_START that loads four native libraries in a fixed order.
 */
package com.dorvinia.cylavik.boot.task

import app.common.NativeLibraryLoader
import com.dorvinia.cylavik.boot.core.BootTask

/**
 * 加载so库任务
 * 负责加载各种native库
 */
class BootLoaderLibraryTask : BootTask("BOOT_START") {

    companion object {}

    override suspend fun execute() {
        try {
            // All loads share one try, so if one library fails, the libraries after it are skipped
            // and the error is swallowed.
            NativeLibraryLoader.loadLibrary("audioprocess")
            NativeLibraryLoader.loadLibrary("encoder")
            NativeLibraryLoader.loadLibrary("decoder")
            NativeLibraryLoader.loadLibrary("resample")
        } catch (t: Throwable) {
            // 忽略加载失败错误
        }
    }

    override fun isImmediate(): Boolean = true

    override fun getTaskName(): String = "BootLoaderLibraryTask"
}
