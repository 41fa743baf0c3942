/*
 * Records uncaught exceptions. It saves the crash time, then writes the throwable's stack trace to
 * a new file in the crash folder under the app's files directory. Finally it passes the same
 * exception to the handler that was installed before, if there was one.
 */
package com.dorvinia.cylavik.lzlogan.utils

import android.content.Context
import app.logging.LogFileUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter

internal class CrashLogHandler(
    val context:Context, val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    var crashDir = getCrashFileDir(context)

    /**
     * Throwable 转 String
     *
     * @param e
     * @return empty string if e == null
     */
    fun stackTraceToString(e: Throwable?): String {
        if (e == null) {
            return ""
        }
        val info = StringWriter()
        val printWriter = PrintWriter(info)
        e.printStackTrace(printWriter)
        printWriter.flush()
        return info.toString()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        LogFileUtils.saveCrashTime(context,System.currentTimeMillis())
        try {
            val dir = File(crashDir)
            dir.mkdirs()
            // Each crash gets its own file, named from the current milliseconds and the thread
            // name, for example "<millis>-main".
            val file = File(dir, "${System.currentTimeMillis()}-${t.name}")
            BufferedWriter(FileWriter(file)).use {
                it.write(stackTraceToString(e))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This call sits outside the try, so the earlier handler still receives the exception even
        // when creating or writing the file fails.
        defaultHandler?.uncaughtException(t, e)
    }


    companion object {
        fun getCrashFileDir(context: Context): String {
            return "${context.filesDir.path}${File.separator}crash"
        }
    }

}
