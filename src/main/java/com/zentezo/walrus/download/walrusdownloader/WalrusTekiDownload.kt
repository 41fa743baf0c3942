/*
 * Keeps one process-wide DownloaderImpl built from an InitParam and hands it out. init uses
 * double-checked locking on this object with a volatile flag. Only the first call builds and
 * initializes the downloader, and later calls change nothing, even when they pass different
 * params.
 */
package com.zentezo.walrus.download.walrusdownloader

import android.content.Context
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.walrusdownloader.data.TaskStore

object WalrusTekiDownload {
    @Volatile
    private lateinit var innerDownloader: Downloader

    @Volatile
    private var isInitialized: Boolean = false

    /**
     * Settings handed to init once. The defaults equal DownloaderConfig's starting values: timeout
     * 15, 3 retries, 1 concurrent and interval 1.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    class InitParam(
        val dirPath: String,
        val isDebug: Boolean = false,
        val retryTimes: Int = 3,
        val maxConcurrent: Int = 1,
        val reconnectInterval: Int = 1,
        val downloadTimeout: Int = 15,
        val autoStart: Boolean = false,
        val taskStore: TaskStore? = null//数据持久化实现
    ) {
        companion object {}

        override fun toString(): String {
            return "InitParam(dirPath='$dirPath', isDebug=$isDebug, retryTimes=$retryTimes, maxConcurrent=$maxConcurrent, reconnectInterval=$reconnectInterval, downloadTimeout=$downloadTimeout, autoStart=$autoStart, taskStore=$taskStore)"
        }
    }

    fun init(applicationContext: Context, param: InitParam) {
        WalrusLogger.logInfo(
            "WalrusTekiDownload",
            "init $isInitialized"
        )
        if (!isInitialized) {
            synchronized(this) {
                if (!isInitialized) {
                    // The flag turns true before impl.initialize runs, so a caller that passes the
                    // outer check during that time returns before innerDownloader is assigned.
                    isInitialized = true
                    val impl = DownloaderImpl()
                    impl.initialize(applicationContext, param)
                    innerDownloader = impl
                    WalrusLogger.logInfo(
                        "WalrusTekiDownload",
                        "init completed $isInitialized"
                    )
                }
            }
        }
    }

    fun getDownloader(): Downloader? {
        // Tests the lateinit field rather than isInitialized, because the flag can already be true
        // while the downloader is still being built; returns null until the field is assigned.
        if (::innerDownloader.isInitialized) {
            WalrusLogger.logInfo("WalrusTekiDownload", "getDownloader isInitialized $isInitialized")
            return innerDownloader
        }
        WalrusLogger.logError("WalrusTekiDownload", "getDownloader check init $isInitialized")
        return null
    }
}
