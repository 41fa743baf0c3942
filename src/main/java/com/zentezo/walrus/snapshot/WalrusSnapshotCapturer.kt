/*
 * Captures the animated view as downscaled grayscale JPEG snapshots at scheduled delays, saves
 * them to the snapshot cache directory and reports each success or failure as an event.
 * startSnapshot records the view and parameters, turns the parameters into a queue of delays
 * through applyParams, and starts one coroutine loop. Each pass of that loop waits, then takes the
 * mutex and either stops, skips because the app is in the background, or captures and saves.
 * Capture uses PixelCopy on API 26+; older versions use the caller's bitmap callback or View.draw.
 * The save step increments frameCount and pops the next delay, and stopSnapshot cancels the loop
 * and clears the shared view, params and counter.
 */
package com.zentezo.walrus.snapshot

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View

import androidx.annotation.RequiresApi

import com.zentezo.walrus.bridge.model.WalrusAnimSnapshotParams
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.WalrusResourceType
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.resource.manager.WalrusResourceManager

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 动效快照捕获器实现类
 * 负责管理动画快照的捕获、处理和存储
 */
class WalrusSnapshotCapturer : IWalrusSnapshotCapturer {

    /**
     * Held around each check-and-capture step in the job loop, so a capture and its save finish
     * before the loop reads the next delay or count.
     */
    private val captureMutex = Mutex()
    /**
     * Runs on Main under a SupervisorJob, so a failing child such as the expiry cleanup does not
     * cancel sibling coroutines; uncaught exceptions are reported as coroutine_error. stopSnapshot
     * cancels only snapshotJob, never this scope.
     */
    private val captureScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main +
                CoroutineExceptionHandler { _, e -> reportFailure("coroutine_error", e) }
    )
    /**
     * Number of snapshots saved in the current run; incremented only by saveBitmap and reset to 0
     * by startSnapshot and clearState. The loop ends once it reaches maxCount.
     */
    private val frameCount = AtomicInteger(0)
    /**
     * Target view of the current run, null between runs; the capture helpers read it and give up
     * with null when it is empty.
     */
    private val viewRef = AtomicReference<View?>(null)
    /**
     * Parameters of the current run; the report helpers read it, so reports made after clearState
     * carry empty traceID and effectUrl values.
     */
    private val paramsRef = AtomicReference<WalrusAnimSnapshotParams?>(null)

    /** 旧版本系统截图时用于获取位图的回调 */
    private var completionCallback: (() -> Bitmap?)? = null

    /** 当前截图任务 */
    private var snapshotJob: Job? = null

    /** 最大截图次数 */
    private var maxCount = DEFALT_CAPTURE_MAX_COUNT

    /** 下次截图延迟时间(毫秒) */
    private var delayTime = DEFALT_CAPTURE_DELAY_TIME

    /** 动画总时长 */
    private var effectDuration = DEFALT_EFFECT_DURATION

    /** 截图时间队列 */
    private var delayQueue: MutableList<Long> = mutableListOf()

    /**
     * 清理资源
     */
    private fun clearState() {
        // Leaves snapshotJob, delayQueue, maxCount and delayTime untouched; startSnapshot
        // recomputes the last three through applyParams before a new run.
        viewRef.set(null)
        paramsRef.set(null)
        frameCount.set(0)
        completionCallback = null
    }

    /**
     * 应用灰度效果
     */
    private fun applyGrayscale(bitmap: Bitmap): Bitmap? {
        // The output has the same size as the input, which callers have already scaled down.
        val grayscaleBitmap =
            Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
        return try {
            Canvas(grayscaleBitmap).apply {
                // Filling white first makes transparent areas come out white instead of black once
                // the result is saved as JPEG, which has no alpha.
                drawColor(Color.WHITE)
                // The shared paint's zero-saturation filter turns each pixel gray while it is
                // drawn.
                drawBitmap(bitmap, 0f, 0f, GRAYSCALE_PAINT)
            }
            grayscaleBitmap
        } catch (e: Exception) {
            reportFailure("gray_conversion_failed", e)
            null
        }
    }

    /**
     * 生成灰度截图
     */
    private suspend fun convertToGrayscale(): Bitmap? {
        // Keeps view access on the main thread; the only caller already runs on Main, so no thread
        // switch happens there.
        return withContext(Dispatchers.Main) {
            val params = getParams()
            try {
                // The range 0.1..1 gives a fallback when params are missing: scale 0.3 stays 0.3,
                // and null params give 0.1. applyParams has already capped stored values at 0.5.
                val scale = params?.scale?.coerceIn(0.1f, 1f) ?: 0.1f
                val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // 按版本获取target的bitmap
                    val viewBitmap = completionCallback?.invoke() ?: captureViewBitmap()
                    viewBitmap?.let { captureLegacy(it, scale) }
                } else {
                    // On API 26+ the completion callback is ignored and the window is copied
                    // directly.
                    captureWithPixelCopyInternal(scale)
                }
                bitmap
            } catch (e: Exception) {
                WalrusLogger.logError(
                    "WalrusSnapshotCapturer",
                    "${params?.traceID} Grayscale conversion error",
                    e
                )
                null
            }
        }
    }

    /**
     * 旧版本截图
     */
    private fun captureLegacy(bitmap: Bitmap, scale: Float): Bitmap? {
        return try {
            // Scales first, so the grayscale pass works on the smaller bitmap.
            scaleImage(bitmap, scale)?.let {
                applyGrayscale(it)
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                WalrusLogger.logInfo(
                    tag = "WalrusSnapshotCapturer",
                    message = "${getParams()?.traceID} Legacy screenshot cancelled"
                )
            } else {
                reportFailure("legacy_screenshot_error", e)
            }
            // The input bitmap is recycled only on this failure path.
            bitmap.recycle()
            null
        }
    }

    /**
     * 新版本(API 26+)截图
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private suspend fun captureWithPixelCopyInternal(scale: Float): Bitmap? {
        // Suspends until one resume happens: from a guard below, from the PixelCopy callback, or
        // from the processing coroutine. Each guard resumes with null and returns.
        return suspendCancellableCoroutine { continuation ->
            val view = viewRef.get()
            val context = view?.context
            if (view == null) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            val traceID = paramsRef.get()?.traceID
            // PixelCopy needs the hosting Activity's Window, so a view attached to any other kind
            // of context yields no snapshot.
            val activity = context as? Activity ?: run {
                WalrusLogger.logError(
                    "WalrusSnapshotCapturer",
                    "$traceID Context is not an Activity"
                )
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            if (activity.isFinishing || activity.isDestroyed) {
                WalrusLogger.logError(
                    "WalrusSnapshotCapturer",
                    "$traceID Activity is finishing or destroyed"
                )
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            val window = activity.window ?: run {
                WalrusLogger.logError("WalrusSnapshotCapturer", "$traceID Window is null")
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            // A window whose isActive is false is skipped instead of copied.
            if (!window.isActive) {
                WalrusLogger.logError("WalrusSnapshotCapturer", "$traceID Window is not active")
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }

            try {
                val location = Rect()
                // Fills location with only the visible part of the view, so a view 1000 px tall
                // with 400 px on screen gives a 400 px tall copy.
                if (!view.getGlobalVisibleRect(location)) {
                    WalrusLogger.logError(
                        "WalrusSnapshotCapturer",
                        "$traceID View is not visible"
                    )
                    continuation.resume(null)
                    return@suspendCancellableCoroutine
                }

                if (location.width() <= 0 || location.height() <= 0) {
                    WalrusLogger.logError(
                        "WalrusSnapshotCapturer",
                        "$traceID Invalid view dimensions: width=${location.width()}, height=${location.height()}"
                    )
                    continuation.resume(null)
                    return@suspendCancellableCoroutine
                }

                // Full-size copy target; scaling happens after the copy succeeds.
                val bitmap = Bitmap.createBitmap(
                    location.width(),
                    location.height(),
                    Bitmap.Config.ARGB_8888
                )
                try {
                    // The result callback is posted to the main looper, so the code inside it runs
                    // on the main thread.
                    PixelCopy.request(
                        window,
                        location,
                        bitmap,
                        { result ->
                            if (result != PixelCopy.SUCCESS) {
                                // Source-invalid, timeout and unknown results are only logged; any
                                // other non-success code is also reported as a pixel_copy_failed
                                // event.
                                when (result) {
                                    PixelCopy.ERROR_SOURCE_INVALID ->
                                        WalrusLogger.logError(
                                            "WalrusSnapshotCapturer",
                                            "$traceID Source is invalid"
                                        )

                                    PixelCopy.ERROR_TIMEOUT ->
                                        WalrusLogger.logError(
                                            "WalrusSnapshotCapturer",
                                            "$traceID PixelCopy request timed out"
                                        )

                                    PixelCopy.ERROR_UNKNOWN ->
                                        WalrusLogger.logError(
                                            "WalrusSnapshotCapturer",
                                            "$traceID PixelCopy cancelled"
                                        )

                                    else ->
                                        reportFailure(
                                            "pixel_copy_failed",
                                            Exception("PixelCopy failed with result: $result")
                                        )
                                }
                                // Frees the unused copy target before resuming with null.
                                bitmap.recycle()
                                continuation.resume(null)
                                return@request
                            }

                            // Scaling and grayscale run on Default, off the main thread. This
                            // coroutine belongs to captureScope and not to the suspended caller,
                            // so cancelling snapshotJob does not cancel it.
                            captureScope.launch(Dispatchers.Default) {
                                try {
                                    // The full-size original is released as soon as the scaled
                                    // copy exists, so at most two large bitmaps are alive at once.
                                    val scaledBitmap = scaleImage(bitmap, scale)
                                    // 主动释放原始截图
                                    bitmap.recycle()

                                    val grayscaleBitmap = scaledBitmap?.let {
                                        applyGrayscale(it)
                                    }

                                    // isActive refers to this launched coroutine, not to the
                                    // snapshot job.
                                    if (isActive) {
                                        continuation.resume(grayscaleBitmap)
                                    } else {
                                        scaledBitmap?.recycle()
                                        continuation.resume(null)
                                    }
                                } catch (e: Exception) {
                                    if (e is CancellationException) {
                                        WalrusLogger.logInfo(
                                            tag = "WalrusSnapshotCapturer",
                                            message = "$traceID PixelCopy processing cancelled"
                                        )
                                    } else {
                                        reportFailure(
                                            "pixel_copy_processing_error",
                                            e
                                        )
                                    }
                                    // Recycling a bitmap that was already recycled after scaling
                                    // has no effect.
                                    bitmap.recycle()
                                    continuation.resume(null)
                                }
                            }

                        },
                        Handler(Looper.getMainLooper())
                    )
                } catch (e: IllegalArgumentException) {
                    // Covers an IllegalArgumentException thrown by the request call itself, so the
                    // target bitmap is still freed.
                    WalrusLogger.logError(
                        "WalrusSnapshotCapturer",
                        "$traceID PixelCopy request failed: ${e.message}"
                    )
                    bitmap.recycle()
                    continuation.resume(null)
                }
            } catch (e: Exception) {
                // Catches errors from getGlobalVisibleRect or createBitmap so the continuation is
                // still resumed once.
                if (e is CancellationException) {
                    WalrusLogger.logInfo(
                        tag = "WalrusSnapshotCapturer",
                        message = "$traceID PixelCopy task cancelled"
                    )
                } else {
                    reportFailure("pixel_copy_error", e)
                }
                continuation.resume(null)
            }
        }
    }

    /**
     * 构建文件名
     */
    private fun buildFileName(prefix: String?): String {
        // Builds names of the form prefix_yyyyMMdd_HHmmss_SSS.jpg in local time; a null prefix is
        // written as the text null by the string template.
        val timestamp = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())
        val formattedDate = dateFormat.format(Date(timestamp))
        return "${prefix}_${formattedDate}.jpg"
    }

    /**
     * 获取参数实例
     */
    private fun getParams(): WalrusAnimSnapshotParams? {
        return paramsRef.get()
    }

    /**
     * 获取快照文件路径
     */
    private fun resolveSnapshotPath(fileName: String): String {
        // 快照存储路径
        val dir = File(
            WalrusResourceManager.config.getCachePath(
                WalrusResourceType.Snapshot
            )
        )
        // The mkdirs result is not checked; a directory that cannot be created shows up later as a
        // file_write_failed report.
        if (!dir.exists()) dir.mkdirs()
        return File(dir, fileName).absolutePath
    }

    /**
     * 应用快照参数
     * @param params 快照参数
     */
    private fun applyParams(params: WalrusAnimSnapshotParams) {
        // Mutates the caller's params object in place: a quality of 0.8 becomes 0.5, and a scale
        // of 0.05 becomes 0.1.
        params.apply {
            // 压缩质量与缩放比例限制在0.1-0.5之间
            jpegQuality = jpegQuality.coerceIn(0.1f..0.5f)
            scale = scale.coerceIn(0.1f..0.5f)
        }
        // The calculator turns strategy, animation duration and ratio array into a list of waits;
        // each entry is the delay the loop sleeps before its next capture.
        delayQueue =
            WalrusSnapshotDelayCalculator(
                params.captureStrategy,
                effectDuration,
                params.captureTimeRatioArray
            ).calculateDelayTimes()

        // Example: a list of [500, 1200, 2000] gives maxCount 3 and a first delay of 500, leaving
        // [1200, 2000] for later saves. An empty list gives maxCount 0, so the loop never
        // captures.
        maxCount = delayQueue.size
        delayTime = delayQueue.removeFirstOrNull() ?: DEFALT_CAPTURE_DELAY_TIME
    }

    /**
     * 检查应用是否在前台
     * @return 是否在前台
     */
    private fun isAppInForeground(): Boolean {
        return try {
            // With no view the null result fails the cast, and the catch below returns false.
            val activityManager = viewRef.get()?.context?.getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager

            val runningAppProcesses = activityManager.getRunningAppProcesses() ?: return false
            val packageName = viewRef.get()?.context?.packageName
            // Only a process whose name equals the package name counts, so processes with a
            // suffixed name never match.
            runningAppProcesses.any {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        it.processName == packageName
            }
        } catch (e: Exception) {
            WalrusLogger.logError(
                "WalrusSnapshotCapturer",
                "${getParams()?.traceID} isAppInForeground error",
                e
            )
            false
        }
    }

    /**
     * 上报快照失败
     * @param reason 失败原因
     */
    private fun reportFailure(reason: String, e: Throwable? = null) {
        val params = getParams()
        WalrusLogger.logError(
            "WalrusSnapshotCapturer",
            "${params?.traceID} error: $reason",
            e
        )

        // With null params the snapshotParams field holds the text null, and the other fields
        // become empty strings.
        WalrusReportUtils.reportEvent(
            "EVENT_WALRUS_SNAPSHOT_FAIL",
            mutableMapOf(
                "reason" to reason,
                "snapshotParams" to params.toString(),
                "error" to e?.message,
                "traceID" to (params?.traceID ?: ""),
                "effectUrl" to (params?.effectUrl ?: "")
            )
        )
    }

    /**
     * 上报快照信息
     */
    private fun reportNotForeground() {
        val params = getParams()
        // Reported at most as often as the throttle for this key allows; the log line below is
        // written only when the event actually went out.
        val isReported = WalrusReportUtils.reportThrottled(
            eventName = "EVENT_WALRUS_SNAPSHOT_INFO",
            throttleKey = "SNAPSHOT_NOT_FOREGROUND",
            map = mutableMapOf(
                "reason" to "当前应用不在前台",
                "snapshotParams" to params.toString(),
                "traceID" to (params?.traceID ?: ""),
                "effectUrl" to (params?.effectUrl ?: "")
            )
        )
        if (isReported) {
            WalrusLogger.logInfo(
                tag = "WalrusSnapshotCapturer",
                message = "${params?.traceID} reportSnapshotInfo"
            )
        }
    }

    /**
     * 上报截图成功
     * @param filePath 保存路径
     */
    private fun reportSuccess(filePath: String) {
        val params = getParams()
        WalrusReportUtils.reportEvent(
            "EVENT_WALRUS_SNAPSHOT_SUCCESS",
            mutableMapOf(
                "traceID" to (params?.traceID ?: ""),
                "effectUrl" to (params?.effectUrl ?: ""),
                "filePath" to filePath
            )
        )
    }

    /**
     * 执行文件保存操作
     * @param bitmap 待保存的Bitmap图像
     * @param filePath 保存文件的完整路径
     */
    private fun saveBitmap(bitmap: Bitmap, filePath: String, jpegQuality: Float) {
        try {
            val paramTraceID = getParams()?.traceID
            // use closes the stream even when compress throws.
            FileOutputStream(filePath).use { stream ->
                // 将Bitmap压缩为JPEG格式并写入文件
                bitmap.compress(Bitmap.CompressFormat.JPEG, (jpegQuality * 100).toInt(), stream)
            }

            // 更新截图计数
            frameCount.incrementAndGet()
            // 设置下次延迟时间
            delayTime = delayQueue.removeFirstOrNull() ?: DEFALT_CAPTURE_DELAY_TIME

            // 记录保存成功日志
            val file = File(filePath)
            WalrusLogger.logInfo(
                tag = "WalrusSnapshotCapturer",
                message = "$paramTraceID image saved successfully, size: ${file.length()} bytes"
            )

            // Success is reported only after the count and delay have advanced.
            reportSuccess(filePath)
        } catch (e: Throwable) {
            reportFailure("file_write_failed", e)
        }
    }

    /**
     * 保存位图快照到本地存储
     * @param bitmap 待保存的Bitmap图像
     * @param currentCount 当前快照计数（从0开始）
     */
    private suspend fun saveSnapshot(bitmap: Bitmap, currentCount: Int) {
        // File creation and JPEG encoding run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            try {
                // 获取参数
                val params = getParams()

                // 构建文件名和文件路径
                val fileName = buildFileName(params?.traceID)
                val filePath = resolveSnapshotPath(fileName)


                WalrusLogger.logInfo(
                    tag = "WalrusSnapshotCapturer",
                    message = "${params?.traceID} start saving image to: $filePath"
                )
                // 执行文件保存操作
                saveBitmap(bitmap, filePath, params?.jpegQuality ?: 0.3f)

                WalrusLogger.logInfo(
                    tag = "WalrusSnapshotCapturer",
                    message = "${params?.traceID} completed, " +
                            "new count: ${currentCount + 1}" +
                            if (currentCount + 1 != maxCount) ", nextDelayTime: $delayTime" else ""
                )

            } catch (e: Exception) {
                if (e is CancellationException) {
                    WalrusLogger.logInfo(
                        tag = "WalrusSnapshotCapturer",
                        message = "Save snapshot cancelled"
                    )
                } else {
                    reportFailure("save_snapshot_error", e)
                }
            } finally {
                // 确保资源被释放
                if (!isActive) bitmap.recycle()
            }
        }
    }

    /**
     * 压缩图像数据
     * @param bitmap Bitmap图像
     * @param scale 缩放比例
     */
    private fun scaleImage(bitmap: Bitmap, scale: Float): Bitmap? {
        // The output is the input size times scale: 1080x1920 at 0.5 becomes 540x960.
        return try {
            val matrix = Matrix().apply {
                postScale(scale, scale)
            }
            // Passing true for filter gives smoothed downscaling instead of nearest-pixel
            // sampling.
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        } catch (e: Exception) {
            reportFailure("image_data_conversion_failed", e)
            null
        }
    }

    /**
     * 启动快照任务
     */
    private fun startSnapshotJob() {
        try {
            snapshotJob = captureScope.launch {
                try {
                    // A skipped or failed capture leaves frameCount and delayTime unchanged, so
                    // the loop waits the same delay again and retries until a save succeeds or the
                    // job is cancelled.
                    while (isActive && frameCount.get() < maxCount) {
                        // 在同一个协程中实现延迟
                        val delayTimeMillis = delayTime.toDuration(DurationUnit.MILLISECONDS)
                        // Example: with delayTime 500 the loop sleeps 500 ms, then captures; after
                        // a successful save it sleeps for the next queued value.
                        delay(delayTimeMillis)

                        // 加锁执行具体的快照操作
                        captureMutex.withLock {
                            checkAndCaptureInternal()
                        }
                    }
                } finally {
                    // Only a normal finish clears state here; after cancellation isActive is
                    // false, and stopSnapshot has already cleared state.
                    if (isActive) {
                        snapshotJob = null
                        clearState()
                    }
                }
            }
        } catch (e: Exception) {
            reportFailure("snapshot_job_error", e)
        }
    }

    /**
     * 检查并执行快照
     */
    private suspend fun checkAndCaptureInternal() {
        // 根据条件选择是否需要截图
        val currentCount = frameCount.get()

        // The count check comes first, so a finished run stops even while the app is in the
        // background.
        when {
            // 如果当前帧数大于等于最大截图次数，则停止截图
            currentCount >= maxCount -> {
                WalrusLogger.logInfo(
                    tag = "WalrusSnapshotCapturer",
                    message = "${getParams()?.traceID} stop due to max count reached"
                )
                // Cancels the job that is running this code; the cancellation takes effect at its
                // next suspension point.
                stopSnapshot()
            }

            // 如果当前应用不在前台，则不截图
            !isAppInForeground() -> {
                // No count is consumed, so the same snapshot slot is tried again on the next pass.
                reportNotForeground()
            }

            // 如果满足截图条件，则截图
            else -> captureSnapshotInternal(currentCount)
        }
    }

    /**
     * 执行流程：
     * 1. 截取视图并生成灰度位图
     * 2. 保存文件
     *
     * @param currentCount 当前快照计数（从0开始）
     */
    private suspend fun captureSnapshotInternal(currentCount: Int) {
        // Capture is skipped when the scope has been cancelled.
        if (!captureScope.isActive) return

        // 使用字符串模板输出当前截图进度
        val paramTraceID = getParams()?.traceID
        WalrusLogger.logInfo(
            tag = "WalrusSnapshotCapturer",
            message = "$paramTraceID start creating snapshot, count: ${currentCount + 1}"
        )

        // 1. 截取视图并生成灰度位图
        val outputBitmap = withContext(Dispatchers.Main) {
            try {
                convertToGrayscale()?.also { bitmap ->
                    WalrusLogger.logInfo(
                        tag = "WalrusSnapshotCapturer",
                        message = "${getParams()?.traceID} grayscale conversion successful, " +
                                "size: {${bitmap.width}, ${bitmap.height}}"
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    WalrusLogger.logInfo(
                        tag = "WalrusSnapshotCapturer",
                        message = "${getParams()?.traceID} Snapshot task cancelled"
                    )
                } else {
                    reportFailure("snapshot_conversion_error", e)
                }
                null
            }
        }

        // 2. 处理截图结果
        if (outputBitmap == null) {
            // Failure is reported only while the scope is still active.
            if (captureScope.isActive) {
                reportFailure("snapshot_create_failed")
            }
            return
        }

        // A bitmap produced after the scope was cancelled is freed instead of saved.
        if (!captureScope.isActive) {
            outputBitmap.recycle()
            return
        }

        saveSnapshot(outputBitmap, currentCount)
    }

    override fun startSnapshot(
        view: IAnimView,
        params: WalrusAnimSnapshotParams,
        block: () -> Bitmap?
    ) {
        // A disabled request returns early and leaves any running snapshot job untouched.
        if (!params.enableSnapshot) {
            WalrusLogger.logInfo(
                tag = "WalrusSnapshotCapturer",
                message = "${params.traceID} Snapshot is disabled"
            )
            return
        }

        // 停止之前的快照
        stopSnapshot()

        // Set after stopSnapshot, because its clearState would otherwise null this callback again.
        // A duration of 0 from the view falls back to the 3000 ms default before applyParams uses
        // it.
        this.completionCallback = block

        // 从view获取动画总时长
        effectDuration = view.getEffectDuration()
            .takeIf { it != 0L } ?: DEFALT_EFFECT_DURATION

        // 应用快照参数
        applyParams(params)

        WalrusLogger.logInfo(
            tag = "WalrusSnapshotCapturer",
            message = "${params.traceID} startSnapshot with nextDelayTime: $delayTime" +
                    ", maxCount: $maxCount"
        )

        // The view, params and counter are set before the job starts, because the loop and capture
        // helpers read them from the first pass on.
        viewRef.set(view.getView())
        paramsRef.set(params)
        frameCount.set(0)
        // 清理过期快照
        cleanExpiredSnapshots(WalrusResourceManager.config.getSnapshotExpirationDays())
        // Expiry cleanup runs on IO at the same time as the new job, so it only removes files
        // older than the expiration limit.
        startSnapshotJob()
    }

    /**
     * 停止快照任务
     */
    override fun stopSnapshot() {
        val params = getParams()
        try {
            // Cancelling makes the loop's delay or lock wait throw, and its finally block then
            // skips cleanup because the job is no longer active.
            snapshotJob?.let {
                WalrusLogger.logInfo(
                    tag = "WalrusSnapshotCapturer",
                    message = "${params?.traceID} stopSnapshot: stopping current snapshot job"
                )
                it.cancel()
            }
            snapshotJob = null
            // Clears state even when no job was running, so calling it twice does no harm.
            clearState()
        } catch (e: Throwable) {
            WalrusLogger.logError(
                "WalrusSnapshotCapturer", "${params?.traceID} stopSnapshot error", e
            )
        }
    }

    /**
     * 清理过期快照文件
     * @param expirationDays 快照保留的有效天数
     */
    override fun cleanExpiredSnapshots(expirationDays: Int) {
        val paramsTraceID = getParams()?.traceID
        // Zero or negative retention turns cleanup off instead of deleting every file.
        if (expirationDays <= 0) {
            WalrusLogger.logInfo(
                tag = "WalrusSnapshotCapturer",
                message = "$paramsTraceID cleanExpiredSnapshots: invalid expiration days"
            )
            return
        }
        // Runs as a child of captureScope; under the SupervisorJob, an error here cannot cancel
        // the snapshot job.
        captureScope.launch(Dispatchers.IO) {
            try {
                val snapshotDir = File(
                    WalrusResourceManager.config.getCachePath(
                        WalrusResourceType.Snapshot
                    )
                )
                if (!snapshotDir.exists()) return@launch

                // Example: 7 days is 7 × 86,400,000 = 604,800,000 ms before now; files last
                // modified earlier are deleted. toLong keeps large day counts from overflowing
                // Int.
                val expirationTimeMillis = System.currentTimeMillis() - (expirationDays.toLong() * 24 * 60 * 60 * 1000)
                var deletedCount = 0
                var totalFreedSpace = 0L

                // listFiles returns null when the directory cannot be read, and then nothing is
                // deleted.
                snapshotDir.listFiles()?.forEach { file ->
                    if (file.lastModified() < expirationTimeMillis) {
                        totalFreedSpace += file.length()
                        if (file.delete()) {
                            deletedCount++
                        }
                    }
                }

                // Freed space is logged in whole kilobytes: 3,500 bytes shows as 3KB.
                if (deletedCount > 0) {
                    WalrusLogger.logInfo(
                        tag = "WalrusSnapshotCapturer",
                        message = "$paramsTraceID cleanExpiredSnapshots: deleted $deletedCount files, " +
                                "freed ${totalFreedSpace / 1024}KB"
                    )
                }
            } catch (e: Exception) {
                WalrusLogger.logError(
                    "WalrusSnapshotCapturer",
                    "$paramsTraceID cleanExpiredSnapshots error",
                    e
                )
            }
        }
    }

    /**
     * 获取Bitmap
     */
    private fun captureViewBitmap(): Bitmap? {
        val view = viewRef.get() ?: return null
        // A view that is not yet laid out has zero width or height, which makes createBitmap
        // throw; convertToGrayscale turns that into a null result.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).also { canvas ->
                view.draw(canvas)
            }
        }
    }

    companion object {
        // 灰度矩阵
        private val grayscaleMatrix = ColorMatrix().apply {
            // Saturation 0 maps each color to its luminance gray.
            setSaturation(0f)
        }

        // 灰度画笔
        private val grayscalePaint = Paint().apply {
            // One paint instance is shared by every applyGrayscale call.
            colorFilter = ColorMatrixColorFilter(grayscaleMatrix)
        }

        val GRAYSCALE_PAINT get() = grayscalePaint

        /** 默认最大截图次数（与默认策略的截图点数一致） */
        const val DEFALT_CAPTURE_MAX_COUNT = 3

        /** 截图时间队列为空时的下次截图延迟(毫秒) */
        const val DEFALT_CAPTURE_DELAY_TIME = 1000L

        /** 无法从 view 获取动画时长时使用的默认时长(毫秒) */
        const val DEFALT_EFFECT_DURATION = 3000L

        // 单例实例
        @Volatile
        private var sharedInstance: WalrusSnapshotCapturer? = null

        /**
         * 获取单例实现类（初始化）
         */
        @JvmStatic
        val instance
            get() = init()

        @JvmStatic
        fun init(): WalrusSnapshotCapturer {
            // Double-checked locking: the volatile field gives a lock-free read once the instance
            // exists, and the second check inside synchronized stops two threads from each
            // creating one.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: WalrusSnapshotCapturer().also {
                    sharedInstance = it
                }
            }
        }
    }
}
