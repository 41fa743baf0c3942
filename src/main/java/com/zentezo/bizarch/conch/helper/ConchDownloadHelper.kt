package com.zentezo.bizarch.conch.helper

import com.zentezo.bizarch.conch.util.logE
import com.zentezo.bizarch.oceandl.api.constants.TaskPriority
import com.zentezo.bizarch.oceandl.api.model.OceanDLResult
import com.zentezo.bizarch.oceandl.platform.impl.network.OceanDLOkHttpNetworkEngine
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.net.URL
import kotlin.coroutines.resume

/**
 * Downloads a resource file through the OkHttp download engine into a temp file beside the
 * destination, and gives the temp file's path ("" when the download failed); the caller moves it
 * into place.
 */
object ConchDownloadHelper {
    private const val TAG = "ConchDownloadHelper"

    /** Download timeout in seconds: not given in the tree, so the type default (no timeout). */
    private const val DOWNLOAD_TIMEOUT_SECONDS = 0L

    /** Cellular flag passed to the engine: not given in the tree, so the type default. */
    private const val ALLOWS_CELLULAR = false

    private val engine = OceanDLOkHttpNetworkEngine()

    /**
     * The engine runs downloads as they come, so priority only names the request in the log.
     * Cancelling the caller cancels the download.
     */
    suspend fun downloadFile(
        url: String,
        destFile: File,
        priority: TaskPriority,
        onProgress: ((Long, Long) -> Unit)?,
        traceID: String
    ): String = suspendCancellableCoroutine { continuation ->
        val tempFile = File(destFile.parentFile, destFile.name + ".tmp")
        val taskID = "${traceID}_${destFile.name}"
        continuation.invokeOnCancellation { engine.cancel(taskID) }
        try {
            engine.download(
                URL(url),
                tempFile.path,
                taskID,
                null,
                DOWNLOAD_TIMEOUT_SECONDS,
                ALLOWS_CELLULAR,
                false,
                onResponse = { },
                onProgress = { _, downloaded, total -> onProgress?.invoke(downloaded, total) },
                onComplete = { _, result ->
                    val path = when (result) {
                        is OceanDLResult.Success -> result.value.path
                        is OceanDLResult.Failure -> {
                            logE(TAG, "[TraceID:$traceID] downloadFile failed | url=$url, priority=$priority", result.error)
                            ""
                        }
                    }
                    if (continuation.isActive) continuation.resume(path)
                }
            )
        } catch (e: Exception) {
            logE(TAG, "[TraceID:$traceID] downloadFile failed | url=$url, priority=$priority", e)
            if (continuation.isActive) continuation.resume("")
        }
    }
}
