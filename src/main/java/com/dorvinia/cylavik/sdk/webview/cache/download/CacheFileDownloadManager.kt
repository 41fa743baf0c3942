/*
 * Downloads batches of cache files in parallel through an okdownload DownloadContext and pauses
 * them when the measured network is too slow. startDownload stops any running batch, builds one
 * task per valid CacheTask, records each in pendingFiles by URL and starts the batch with a
 * CacheDownloadListener given that map. It also posts a main-thread step that restarts a
 * five-second polling loop, which samples bandwidth and either reschedules itself or stops the
 * batch. When a queue ends, a cache-size check is submitted to a background executor, and polling
 * stops unless a newer batch has replaced it.
 */
package com.dorvinia.cylavik.sdk.webview.cache.download

import android.content.Context
import webview.cache.util.BackgroundExecutor
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.zentezo.component.networkbandwidth.NetworkBandwidth
import com.zentezo.component.networkbandwidth.logic.ConnectionQuality
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import webview.cache.CacheDownloadListener
import webview.cache.CacheTask
import com.dorvinia.cylavik.sdk.webview.cache.H5CacheManager
import com.dorvinia.cylavik.sdk.webview.cache.LZRushWeb
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import com.dorvinia.cylavik.sdk.webview.utils.webViewMainHandler
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

internal class CacheFileDownloadManager(context: Context) {

    /**
     * The batch currently running or last started, and null after its queue ends; each
     * startDownload call replaces it, so callbacks from an older batch compare identity against
     * it.
     */
    private var downloadContext: DownloadContext? = null
    /**
     * Keyed by URL, so a later CacheTask with the same URL replaces the earlier entry.
     */
    private val pendingFiles = HashMap<String, CacheTask>()
    private val mainHandler = webViewMainHandler
    private val handler = mainHandler
    private val context = context
    private var listeners: List<CacheFileDownloadListener>? = null
    /**
     * Cache-size check from the last queue end; a new queue end cancels it if unfinished before
     * submitting its own.
     */
    private var deleteCheckFuture: Future<*>? = null
    private val retryTimes = 3

    interface CacheFileDownloadListener {
        fun onDownloadStart(filesTask: List<CacheTask>)

        fun onQueueEnd(context: DownloadContext)

        fun onPoorNetworkPause(context: DownloadContext?, netSpeed: Double)

        fun onTaskEnd(
            context: DownloadContext,
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            remainCount: Int
        )
    }

    /**
     * Runs on the main handler. Stopping before starting removes any queued check and ends the
     * current sampling, so a new batch gets one polling chain and a fresh allowance for an UNKNOWN
     * quality reading.
     */
    private fun notifyDownloadStart(filesTask: List<CacheTask>) {
        MethodTracer.i(89758);
        listeners?.forEach {
            it.onDownloadStart(filesTask)
        }
        stopNetworkCheck()
        unknownQualityRetries = 1
        startNetworkCheck()
        MethodTracer.o(89758);
    }

    // pause when use network-speed-detector
    private var unknownQualityRetries = 1
    var enabled = true
        private set
    /**
     * Compared with speedMbps below, which is kilobits per second divided by 8; a positive sample
     * under 550 pauses the batch.
     */
    var poorSpeedThreshold = 550.0
        private set
    private val checkIntervalMs = 5000L
    /**
     * Keeps NetworkBandwidth sampling calls paired: sampling starts only on the step from 0 to 1
     * and stops only when a count of at least one is decremented, so repeated polling does not
     * restart it.
     */
    private val samplingCount = AtomicInteger(0)
    private fun startNetworkCheck() {
        MethodTracer.i(89756);
        if (!enabled) {
            MethodTracer.o(89756);
            return
        }
        if (samplingCount.get() == 0) {
            samplingCount.incrementAndGet()
            NetworkBandwidth.startSampling()
        }
        WebViewLog.debugWithTag("LZRushWeb", "startCheckNetwork NetworkBandwidth.startSampling")
        // Each call queues one more check; the loop continues only because checkNetworkQuality
        // calls back here on a good reading.
        handler.postDelayed(networkCheckTask, checkIntervalMs)
        MethodTracer.o(89756);
    }

    private fun stopNetworkCheck() {
        MethodTracer.i(89757);
        // Removing the queued runnable ends the polling loop even when sampling was already
        // stopped.
        handler.removeCallbacks(networkCheckTask)
        if (samplingCount.get() >= 1) {
            samplingCount.decrementAndGet()
            NetworkBandwidth.stopSampling()
        }
        MethodTracer.o(89757);
    }

    private val networkCheckTask = Runnable {
        checkNetworkQuality()
    }

    private fun checkNetworkQuality() {
        MethodTracer.i(89759);
        // Returning here does not reschedule, so polling ends once nothing is downloading or the
        // feature is disabled.
        if (LZRushWeb.instance.isDownloading().not()) {
            MethodTracer.o(89759);
            return
        }
        if (enabled.not()) {
            MethodTracer.o(89759);
            return
        }
        val quality = NetworkBandwidth.getCurrentBandwidthQuality()
        // Dividing kilobits per second by 8 gives kilobytes per second: a 4000 kbit/s reading
        // gives 500, below the 550 threshold, so the batch is paused.
        val speedMbps = NetworkBandwidth.getDownloadKBitsPerSecond() / 8
        WebViewLog.infoWithTag("LZRushWeb", "network quality = $quality, speed = ${speedMbps}KBps")
        // null means the quality is known; for UNKNOWN, false spends a retry and true means none
        // are left. Since unknownQualityRetries is reset to 1 at start, the first UNKNOWN reading
        // is tolerated and the second in the same batch pauses it.
        var needStopDownload = if (quality == ConnectionQuality.UNKNOWN.toString()) {
            if (unknownQualityRetries > 0) {
                WebViewLog.errorWithTag("LZRushWeb", "network quality unknown, retry times = $unknownQualityRetries")
                unknownQualityRetries--
                false
            } else {
                true
            }
        } else {
            null
        }
        // A speed of 0 alone never pauses, because only positive samples are compared with the
        // threshold.
        if ((speedMbps > 0.0 && speedMbps < poorSpeedThreshold) || needStopDownload == true) {
            WebViewLog.errorWithTag("LZRushWeb", "pause download because of the poor network")
            // After a pause no further check is queued; polling resumes only when a new batch
            // starts.
            stopDownload()
            listeners?.forEach {
                it.onPoorNetworkPause(downloadContext, speedMbps)
            }
        } else {
            startNetworkCheck()
        }
        MethodTracer.o(89759);
    }

    fun isDownloading(): Boolean {
        MethodTracer.i(89753);
        // False when there is no current batch.
        val isDownloading = downloadContext?.isStarted ?: false
        MethodTracer.o(89753);
        return isDownloading
    }

    fun startDownload(filterFilesTask: List<CacheTask>) {
        MethodTracer.i(89755);
        // An empty list returns before the running batch is stopped or listeners are told.
        if (filterFilesTask.isNullOrEmpty()) {
            MethodTracer.o(89755);
            return
        }
        mainHandler.post {
            notifyDownloadStart(filterFilesTask)
        }
        // Only one batch runs at a time: the previous one is stopped before its reference is
        // replaced at the end of this method.
        downloadContext?.let {
            if (it.isStarted) {
                it.stop()
            }
        }
        // Callbacks are not forwarded to the UI thread, so the listener methods below run on
        // okdownload's worker threads.
        val builder = DownloadContext.QueueSet().setAutoCallbackToUIThread(false).commit()
        filterFilesTask.forEach { info ->
            if (info.url.isEmpty() || info.priority == -1 || info.fileName.isEmpty()) {
                return@forEach
            }
            try {
                val parentFile = info.directoryFile

                // A plain file sitting on the directory path is deleted so the directory can be
                // created in its place.
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                } else if (parentFile.isFile) {
                    parentFile.delete()
                    parentFile.mkdirs()
                }

                // Data is written under tmpFileName, not fileName; the URL is also set as the task
                // tag, matching the pendingFiles key.
                val taskBuilder = DownloadTask.Builder(info.url, parentFile)
                    .setAutoCallbackToUIThread(false)
                    .setFilename(info.tmpFileName)
                val task = taskBuilder.build()
                task.tag = info.url
                // tag slots 10 and 11 both carry the retry limit
                task.addTag(10, retryTimes)
                task.addTag(11, retryTimes)
                pendingFiles[info.url] = info
                builder.bindSetTask(task)
            } catch (e: Exception) {
                WebViewLog.errorThrowable(e)
            }
        }
        builder.setListener(object : DownloadContextListener {
            override fun queueEnd(context: DownloadContext) {
                MethodTracer.i(89748);
                WebViewLog.infoWithTag("LZRushWeb", "Cache download queue end")
                // A queue end from an older batch must not clear a newer one that startDownload
                // has already installed.
                if (downloadContext === context) {
                    downloadContext = null
                }
                deleteCheckFuture?.let {
                    if (!it.isDone) {
                        it.cancel(true)
                        WebViewLog.infoWithTag("LZRushWeb", "cancel previous delete check task")
                    }
                }
                // The cache-size check runs off the main thread after every queue end, whether the
                // batch finished or was stopped.
                deleteCheckFuture = BackgroundExecutor.executorService().submit {
                    runDeleteCheck(this@CacheFileDownloadManager)
                }
                listeners?.forEach {
                    it.onQueueEnd(context)
                }
                // Polling stops only if no newer batch has taken over; otherwise the newer batch's
                // loop keeps running.
                if (downloadContext == null || downloadContext === context) {
                    downloadContext = null
                    stopNetworkCheck()
                }
                MethodTracer.o(89748);
            }

            override fun taskEnd(
                context: DownloadContext,
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                remainCount: Int
            ) {
                MethodTracer.i(89747);
                listeners?.forEach {
                    it.onTaskEnd(
                        context,
                        task,
                        cause,
                        realCause,
                        remainCount
                    )
                }
                MethodTracer.o(89747);
            }

            private fun runDeleteCheck(manager: CacheFileDownloadManager) {
                MethodTracer.i(89749);
                WebViewLog.infoWithTag("LZRushWeb", "startDeleteCheck")
                H5CacheManager.cacheDataManager?.checkCacheFileSize(manager.context)
                MethodTracer.o(89749);
            }
        })
        downloadContext = builder.build()
        // startOnParallel runs all bound tasks concurrently rather than one after another.
        downloadContext?.startOnParallel(CacheDownloadListener(context, pendingFiles))
        MethodTracer.o(89755);
    }

    /**
     * Returns null when there is no current batch, otherwise Unit after asking it to stop.
     */
    fun stopDownload(): Unit? {
        MethodTracer.i(89754);
        val result = downloadContext?.stop()
        MethodTracer.o(89754);
        return result
    }
}
