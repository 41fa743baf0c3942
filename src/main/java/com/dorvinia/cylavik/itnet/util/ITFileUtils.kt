/*
 * Reads the first line of a file, or writes a string as a file's whole content. Both methods lock
 * the same object, so a read and a write never overlap within the process.
 */
package com.dorvinia.cylavik.itnet.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.PrintWriter

object ITFileUtils {

    /**
     * Path under the app files directory, fixed when the object initializes.
     */
    var mITNetProfileParent: String = ApplicationUtils.context.filesDir.toString() + "/itnet"

    @Synchronized
    fun readFromFile(file: File): String {
        MethodTracer.j(1644)
        var firstLine = ""
        var bufferedReader: BufferedReader? = null
        try {
            if (file.exists()) {
                bufferedReader = BufferedReader(FileReader(file))
                // On an empty file readLine gives null, which fails the non-null assignment. The
                // catch logs it, and "" is returned, as for a missing file.
                firstLine = bufferedReader.readLine()
            }
        } catch (e: Exception) {
            NetUtil.warn(NetUtil.logger, "readFromFile,message is " + e.message)
        } finally {
            bufferedReader?.let {
                try {
                    it.close()
                } catch (e2: IOException) {
                    NetUtil.warn(NetUtil.logger, "readFromFile,the message is " + e2.message)
                }
            }
        }
        MethodTracer.m(1644)
        return firstLine
    }

    @Synchronized
    fun writeToFile(file: File, content: String?) {
        MethodTracer.j(1643)
        var printWriter: PrintWriter? = null
        try {
            // If the parent directory is missing and cannot be created, nothing is written; the
            // finally block still runs.
            if (!file.parentFile.exists() && !file.parentFile.mkdirs()) {
                return
            }
            // Opening the PrintWriter truncates any existing file. A null content is printed as
            // the text null followed by a line separator.
            printWriter = PrintWriter(file)
            printWriter.println(content)
        } catch (e: Exception) {
            NetUtil.warn(NetUtil.logger, "writeToFile,the message is " + e.message)
        } finally {
            printWriter?.close()
            MethodTracer.m(1643)
        }
    }
}
