package com.dorvinia.cylavik.common.offlinepackage

import app.patch.ZipUtils2
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the configured packages and brings each one onto the device: the zip is downloaded into
 * OffLinePackageManager's ZIP folder, then unpacked into UNZIP/folderName. A package is worked on
 * by one task at a time.
 */
class OffLinePackageDownloader {

    private val configList = CopyOnWriteArrayList<OffLinePackageData>()

    private val running = ConcurrentHashMap.newKeySet<String>()

    private val client by lazy { OkHttpClient() }

    fun getConfigList(): MutableList<OffLinePackageData> = configList

    fun clearConfigList() {
        configList.clear()
    }

    /**
     * Downloads (when the zip is not there yet) and unpacks the package on the IO executor.
     */
    fun startDownload(data: OffLinePackageData) {
        ThreadExecutor.IO.execute { doPackageNextProcess(data) }
    }

    /**
     * Takes the package one step further on the calling thread: download the zip when missing,
     * then unpack it when its folder is missing. Nothing happens without a folder name.
     */
    fun doPackageNextProcess(data: OffLinePackageData) {
        if (data.folderName.isEmpty() || !running.add(data.folderName)) return
        try {
            val unzipDir = File(OffLinePackageManager.OFFLINE_PACKAGE_RES_UNZIP + data.folderName)
            if (unzipDir.exists() && File(unzipDir, data.entrance).exists()) return
            val zipFile = File(OffLinePackageManager.OFFLINE_PACKAGE_RES_ZIP + data.folderName + ".zip")
            if (!zipFile.exists()) {
                if (data.packageUrl.isEmpty() || !download(data.packageUrl, zipFile)) return
            }
            ZipUtils2.unzip(zipFile.absolutePath, unzipDir.absolutePath)
            Logz.tag(OffLinePackageManager.TAG).i("package ready: %s", unzipDir.absolutePath)
        } catch (e: Exception) {
            Logz.tag(OffLinePackageManager.TAG).e(e, "package %s failed", data.folderName)
        } finally {
            running.remove(data.folderName)
        }
    }

    /**
     * Writes to a temporary file first, so a broken download never leaves a partial zip behind.
     */
    private fun download(url: String, target: File): Boolean {
        target.parentFile?.mkdirs()
        val temp = File(target.absolutePath + ".tmp")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return false
            body.byteStream().use { input ->
                temp.outputStream().use { output -> input.copyTo(output) }
            }
        }
        return temp.renameTo(target)
    }
}
