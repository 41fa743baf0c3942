/*
 * Loads five native libraries for the player process, in a fixed order, and declares BOOT_BLOCK as
 * its predecessor event.
 */
package com.dorvinia.cylavik.boot.task

import com.dorvinia.cylavik.boot.core.BootTask
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.NativeLibraryLoader

class BootPlayerProcessLibraryTask: BootTask("BOOT_BLOCK") {

    companion object {}

    override fun isImmediate(): Boolean = false

    override suspend fun execute() {

        // All five loads share one runCatching, so the first failure stops the rest. For example,
        // if encoder fails, decoder, resample and apm-rtmpdump are not loaded, and only that one
        // error is logged.
        runCatching {
            NativeLibraryLoader.loadLibrary("audioprocess")
            NativeLibraryLoader.loadLibrary("encoder")
            NativeLibraryLoader.loadLibrary("decoder")
            NativeLibraryLoader.loadLibrary("resample")
            NativeLibraryLoader.loadLibrary("apm-rtmpdump")
        }.onFailure {
            Logz.e(it)
        }

    }

    override fun getTaskName(): String = "BOOT_LOAD_LIBRARY_TASK"
}
