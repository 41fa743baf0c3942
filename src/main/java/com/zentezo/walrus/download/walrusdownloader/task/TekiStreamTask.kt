/*
 * Runs one download through a TekiStream Stream, driven by the task lifecycle. onBeforeExecute
 * creates the stream and opens it at the offset already cached. finishControl then pulls data in 8
 * KB reads until the stream ends, fails or the task can no longer run. The success, failure and
 * interrupt hooks release the stream and null it, so the next attempt builds a new one. Stream
 * callbacks turn bandwidth samples into the current speed and a running average, and mark the
 * control completed or failed. Each phase's time is chained through lastTimestamp into the task's
 * download cost, and the offset, progress and average speed feed the statistics reports.
 */
package com.zentezo.walrus.download.walrusdownloader.task

import android.database.sqlite.SQLiteFullException
import android.os.SystemClock
import app.download.stats.DownloadStatistic
import com.zentezo.component.tekistream.Requirements
import com.zentezo.component.tekistream.Stream
import com.zentezo.component.tekistream.StreamMode
import com.zentezo.component.tekistream.TekiStreamManager
import com.zentezo.component.tekistream.analyzer.BandwidthListener
import com.zentezo.component.tekistream.datasource.DataSourceCallback
import com.zentezo.component.tekistream.datasource.DataSourceStrategy
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig
import com.zentezo.walrus.download.walrusdownloader.task.execpt.TaskExecuteException
import download.cache.DownloadCacheManager
import download2.DownloadLogger
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class TekiStreamTask(
    private val dlContext: DownloaderConfig,
    private val taskManager: TaskManager,
    private val taskInfo: TaskInfo,
    private val maxRetryCount: Int,
    private val priority: Int
) : AbsTask(), DataSourceCallback,
    BandwidthListener {
    /**
     * Last speed taken from a bandwidth sample, reset to 0 whenever the stream is released; it is
     * read and written only through synchronized accessors.
     */
    private var speed: Int = 0
    private var speedLimit: Int = 0
    private var stream: Stream? = null
    /**
     * Start of the interval not yet added to the download cost; each recordDownloadTime call adds
     * the time since this value and returns the next start.
     */
    private var lastTimestamp = 0L
    /**
     * Set from the open() result; finishControl fails the attempt while it is false.
     */
    private var streamOpened: Boolean = false
    private val logTag = TekiStreamTask::class.java.simpleName
    /**
     * Bytes the stream already holds for this URL, advanced by each positive read and sent with
     * the statistics.
     */
    private var downloadOffset: Long = 0
    /**
     * Starts true so the first read loop applies the current speed limit. setSpeedLimit sets it
     * again only when the limit changes, and getAndSet in the loop clears it, so each change is
     * pushed once.
     */
    private val requirementsPending = AtomicBoolean(true)

    override fun getDlContext(): DownloaderConfig = dlContext

    @Synchronized
    override fun getSpeed(): Int = speed

    @Synchronized
    override fun getSpeedLimit(): Int = speedLimit

    override fun getTaskInfo(): TaskInfo = taskInfo

    override fun getTaskManager(): TaskManager = taskManager

    override fun getRetryInterval(): Int = priority

    override fun getMaxRetries(): Int = maxRetryCount

    override fun onExecuteError(control: ExecuteControl) {
        DownloadLogger.logInfo("TekiStreamTask_onBeforeRetry:consumeRetry=${control.attempt}")
        // Only attempts below the retry limit are reported here.
        if (control.attempt < getMaxRetries()) {
            // Average of the recorded bandwidth samples, guarded against a zero count; e.g. a
            // total of 300.0 over 3 samples gives 100.0.
            val speed = if (taskInfo.getBandwidthCount() == 0) 0.0 else {
                taskInfo.getBandwidthTotal() / taskInfo.getBandwidthCount()
            }
            DownloadStatistic.reportTaskException(
                "0.1.0",
                taskInfo.transactionId ?: "",
                taskInfo.getUrl(),
                taskInfo.getStatus(),
                taskInfo.getDownloadCost(),
                control.attempt,
                taskInfo.progress.toFloat(),
                downloadOffset,
                taskInfo.totalSize,
                speed,
                dlContext.activeCount,
                taskInfo.errorCode,
                taskInfo.errorMessage
            )
        }
    }

    override fun onExecuteSuccess(control: ExecuteControl) {
        DownloadLogger.logInfo("onLoadCompleted")
        setSpeed(0)
        stream?.removeBandwidthListener(this)
        // SQLite-full errors are logged apart from other release exceptions; neither stops the
        // report below.
        try {
            stream?.release()
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
            WalrusLogger.logError(logTag, "onLoadCompleted_SQLiteFullException.${e.message}")
        } catch (e: Exception) {
            e.printStackTrace()
            WalrusLogger.logError(logTag, "onLoadCompleted_Exception.${e.message}")
        }
        // Dropping the reference makes the next onBeforeExecute build a new stream.
        stream = null
        lastTimestamp = recordDownloadTime(lastTimestamp)  // 文件写入到磁盘时间也计入
        val speed = if (taskInfo.getBandwidthCount() == 0) 0.0 else {
            taskInfo.getBandwidthTotal() / taskInfo.getBandwidthCount()
        }
        // This path reports state code 20, the failure path -10.
        DownloadStatistic.reportTaskState(
            "0.1.0",
            taskInfo.transactionId ?: "",
            taskInfo.getUrl(),
            20,
            taskInfo.getDownloadCost(),
            control.attempt,
            taskInfo.progress.toFloat(),
            downloadOffset,
            taskInfo.totalSize,
            speed,
            dlContext.activeCount,
            taskInfo.errorCode,
            taskInfo.errorMessage
        )
    }

    override fun finishControl(control: ExecuteControl) {
        if (!control.isRunning) return
        if (streamOpened) {
            stream?.let {
                try {
                    // The bytes read are only counted, never kept, so one buffer is reused for
                    // every read.
                    val buffer = ByteArray(8 * 1024)

                    // Re-seeded from the stream so bytes from earlier attempts are included.
                    downloadOffset = it.getAvailableBytesLength() ?: 0L

                    // A non-negative result is a byte count, -1 ends the loop as completion and -2
                    // as a read error; 0 keeps the loop going.
                    var readResult = it.read(buffer, 0, buffer.size)
                    lastTimestamp = recordDownloadTime(lastTimestamp)
                    while (readResult >= 0 && canExecute(control)) {
                        if (requirementsPending.getAndSet(false)) {
                            it.setRequirements(Requirements.build {
                                // The limit is multiplied by 1024 before it reaches the stream,
                                // e.g. 3 becomes 3072.
                                setSpeedLimit(this@TekiStreamTask.getSpeedLimit() * 1024L)
                            })
                        }

                        // The previous count is added before the next read, so every positive
                        // result before -1 is counted.
                        downloadOffset += readResult
                        readResult = it.read(buffer, 0, buffer.size)
                        lastTimestamp = recordDownloadTime(lastTimestamp)

                        val maxProgress = 100
                        it.getContentLength()?.let { length ->
                            if (length > 0) {
                                // Percent of the content length, capped at 100; e.g. 512000 of
                                // 2048000 bytes gives 25. It is skipped when the length is unknown
                                // or 0.
                                val progress = ((downloadOffset * maxProgress) / length).coerceAtMost(
                                    maxProgress.toLong()
                                )
                                taskInfo.progress = progress.toInt()
                            }
                        }
                    }
                    if (!control.isRunning) return
                    // A non-negative result here means canExecute ended the loop, and the control
                    // is left unmarked.
                    when (readResult) {
                        -2 -> if (!control.isFailed()) {
                            control.markFailed(TaskExecuteException(1000, "read error"))
                        }
                        -1 -> {
                            //下载完成
                            control.markCompleted()
                        }
                        else -> {}
                    }
                    it.close()
                } catch (t: Throwable) {
                    // Any throwable while reading or closing becomes code 2000; read errors and an
                    // unopened stream use 1000.
                    control.markFailed(TaskExecuteException(2000, t))
                } finally {
                    lastTimestamp = recordDownloadTime(lastTimestamp)
                }
                return
            }
        }
        // Reached when open() did not succeed or no stream exists.
        control.markFailed(TaskExecuteException(1000, "stream did not open"))
    }

    override fun onExecuteFailed(control: ExecuteControl, throwable: Throwable?) {
        DownloadLogger.logWarn("onLoadFailed", throwable)
        setSpeed(0)
        stream?.removeBandwidthListener(this)
        try {
            stream?.release()
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
            WalrusLogger.logError(logTag, "onLoadFailed_SQLiteFullException.${e.message}")
        } catch (e: Exception) {
            e.printStackTrace()
            WalrusLogger.logError(logTag, "onLoadFailed_SQLiteFullException.${e.message}")
        }
        stream = null
        lastTimestamp = recordDownloadTime(lastTimestamp)  // 文件写入到磁盘时间也计入
        val speed = if (taskInfo.getBandwidthCount() == 0) 0.0 else {
            taskInfo.getBandwidthTotal() / taskInfo.getBandwidthCount()
        }

        DownloadStatistic.reportTaskState(
            "0.1.0",
            taskInfo.transactionId ?: "",
            taskInfo.getUrl(),
            -10,
            taskInfo.getDownloadCost(),
            control.attempt,
            taskInfo.progress.toFloat(),
            downloadOffset,
            taskInfo.totalSize,
            speed,
            dlContext.activeCount,
            taskInfo.errorCode,
            taskInfo.errorMessage
        )
    }

    override fun onBeforeExecute(control: ExecuteControl) {
        // Starts timing this attempt; setup time is added at the end of the method.
        lastTimestamp = SystemClock.elapsedRealtime()
        if (!canExecute(control)) return
        //初始化TekiStream
        if (stream == null) {
            val dataSourceStrategy = DataSourceStrategy.Builder().apply {
                // downloadTimeout is multiplied by 1000 for both the connect and the read timeout.
                setConnectTimeoutMillis(dlContext.downloadTimeout * 1000)
                setReadTimeoutMillis(dlContext.downloadTimeout * 1000)
                setRejectedContentType(emptyList())
            }.build()
            stream = TekiStreamManager.create(
                taskInfo.getUrl(),
                StreamMode.DOWNLOAD,
                File(taskInfo.getSavePath()!!),
                DownloadCacheManager.digestUrl(taskInfo.getUrl()),
                dataSourceStrategy
            )
            downloadOffset = stream?.getAvailableBytesLength() ?: 0
            // A fully cached file completes the attempt without opening the stream.
            if (stream?.isFullyCache() == true) {
                control.markCompleted()
                return
            }
            // With no cache record for the URL, partial data is discarded and the download
            // restarts at 0.
            if (!DownloadCacheManager.hasCachedFile(taskInfo.getUrl())) {
                stream?.deleteCache()
                taskInfo.progress = 0
                downloadOffset = 0
            }
            stream?.updateDataSourceCallback(this)
            stream?.addBandwidthListener(this)
            DownloadLogger.logInfo("onLoadStart:stream open at $downloadOffset")
            // Opens at the resume offset; a false result or a null stream leaves streamOpened
            // false.
            streamOpened = stream?.open(downloadOffset) == true
            if (streamOpened) {
                DownloadLogger.logInfo("onLoadStart:stream open success")
                stream?.getContentLength()?.let {
                    taskInfo.setTotalSize(it.toLong())
                }
            } else {
                DownloadLogger.logWarn("onLoadStart:stream open failed")
            }

        }
        lastTimestamp = recordDownloadTime(lastTimestamp) //stream初始化的时间也加入
    }

    override fun onInterrupted(code: Int) {
        DownloadLogger.logInfo("onLoadStop:$code")
        setSpeed(0)
        // Unlike the other release paths, only SQLiteFullException is caught; other exceptions
        // propagate before the stream is nulled.
        stream?.removeBandwidthListener(this)
        try {
            stream?.release()
        } catch (e: SQLiteFullException) {
            e.printStackTrace()
            WalrusLogger.logError(logTag, "onLoadStop_SQLiteFullException.${e.message}")
        }
        stream = null
        lastTimestamp = recordDownloadTime(lastTimestamp) //文件写入到磁盘时间也计入
    }

    override fun onBandwidthQualityChanged(quality: Int, bandwidth: Int) {
        // Integer division by 1024 and then 8, e.g. 8192000 gives 1000; very small samples give 0.
        setSpeed(bandwidth / 1024 / 8)
        // Only positive samples enter the average, so zero readings don't pull it down.
        if (bandwidth > 0) {
            recordBandwidth(bandwidth / 1024.0 / 8.0)
        }
    }

    override fun onEndEncountered() {
        // With no current control the event is ignored.
        executeControl?.markCompleted()
    }

    override fun onErrorOccurred(throwable: Throwable) {
        executeControl?.markFailed(TaskExecuteException(1000, throwable))
    }

    override fun onNetError(isError: Boolean) {

    }

    override fun onReadyRead() {
    }

    fun recordBandwidth(bandWidth: Double) {
        // Running sum and count; readers average them as total divided by count.
        taskInfo.setBandwidthTotal(taskInfo.getBandwidthTotal() + bandWidth)
        taskInfo.setBandwidthCount(taskInfo.getBandwidthCount() + 1)
        DownloadLogger.logDebug("TekiStreamTask_recordBandWidthChanged:bandWidthTotally=${taskInfo.getBandwidthTotal()},bandWidthCount=${taskInfo.getBandwidthCount()}")
    }

    /**
     * 记录下载时间
     */
    fun recordDownloadTime(downloadTimeStart: Long): Long {
        // Uses a clock unaffected by wall-clock changes; a negative span is clamped to 0. E.g. a
        // start of 1000 and a now of 1250 add 250 and return 1250 as the next start.
        val endTime = SystemClock.elapsedRealtime()
        val recordTime = (endTime - downloadTimeStart).coerceAtLeast(0)
        taskInfo.setDownloadCost(taskInfo.getDownloadCost() + recordTime)
        DownloadLogger.logDebug("TekiStreamTask_recordDownloadTime:downloadTimeStart=${downloadTimeStart},endTime=${endTime},recordTime=${recordTime},downloadCost=${taskInfo}.downloadCost")
        return endTime
    }

    @Synchronized
    override fun setSpeed(speed: Int) {
        this.speed = speed
    }

    @Synchronized
    override fun setSpeedLimit(limit: Int) {
        // Only a real change flags new requirements; setting the same limit again does nothing.
        val oldLimit = speedLimit
        speedLimit = limit
        if (oldLimit != speedLimit) {
            requirementsPending.set(true)
        }
    }

    override fun toString(): String {
        return "TekiStreamTask[${taskInfo.getUrl()}]"
    }
}
