/*
 * Holds the downloader's settings and two Android handlers, one on the work thread's looper and
 * one on the main looper. initialize must run before postToMain or postToWork, because it creates
 * both handlers, sets a default root path and installs a DefaultTaskStore. applyParam then
 * overwrites those values from an InitParam. maxConcurrent, activeCount and ready have
 * synchronized accessors so that different threads can read and change them.
 */
package com.zentezo.walrus.download.walrusdownloader

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.zentezo.walrus.download.walrusdownloader.data.DefaultTaskStore
import com.zentezo.walrus.download.walrusdownloader.data.TaskStore
import java.io.File

class DownloaderConfig(private val appContext: Context, val workThread: HandlerThread) {

    lateinit var rootPath : String
    var downloadTimeout: Int = 15
        private set
    var debug = false
        private set
    var retryTimes = 3
        private set
    var reconnectInterval = 1
        private set
    private lateinit var handler: Handler
    private lateinit var mainHandler: Handler
    var taskStore: TaskStore?= null
        private set

    @Volatile
    @get:Synchronized
    @set:Synchronized
    var maxConcurrent = 1

    @Volatile
    @get:Synchronized
    @set:Synchronized
    var activeCount = 0

    @get:Synchronized
    @set:Synchronized
    var ready = false


    @Suppress("MemberVisibilityCanBePrivate")
    fun initialize() {
        val path = File(appContext.filesDir, "walrustekidownloder").path
        rootPath = path
        // workThread should already be started before this call, because its looper is read here.
        handler = Handler(workThread.looper)
        mainHandler = Handler(Looper.getMainLooper())
        taskStore = DefaultTaskStore()
    }

    fun postToMain(run: Runnable): Boolean {
        return mainHandler.post(run)
    }

    fun postToWork(run: Runnable): Boolean {
        return handler.post(run)
    }

    fun applyParam(param: WalrusTekiDownload.InitParam) {
        rootPath = param.dirPath
        // A null taskStore in the param keeps whatever store initialize installed.
        if (param.taskStore != null) {
            taskStore = param.taskStore
        }
        reconnectInterval = param.reconnectInterval
        maxConcurrent = param.maxConcurrent
        retryTimes = param.retryTimes
        debug = param.isDebug
        downloadTimeout = param.downloadTimeout
    }

}
