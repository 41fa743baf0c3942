package com.zentezo.bizarch.oceandl.platform.protocol

import com.zentezo.bizarch.oceandl.api.model.OceanDLNetworkResponseInfo
import com.zentezo.bizarch.oceandl.api.model.OceanDLResult
import java.io.File
import java.net.URL

/**
 * The network layer of the downloader: fetches a url into a file (from the start or from an
 * offset), and pauses or cancels tasks by id. Results come back through the callbacks, keyed by
 * the task id.
 */
interface OceanDLNetworkEngineProtocol {
    fun download(
        url: URL,
        toPath: String,
        taskID: String,
        headers: Map<String, String>?,
        timeout: Long,
        allowsCellular: Boolean,
        enableBackgroundDownload: Boolean,
        onResponse: (OceanDLNetworkResponseInfo) -> Unit,
        onProgress: (String, Long, Long) -> Unit,
        onComplete: (String, OceanDLResult<File, Throwable>) -> Unit
    )

    fun pause(taskID: String, completion: (() -> Unit)?)

    fun resume(
        url: URL,
        toPath: String,
        taskID: String,
        headers: Map<String, String>?,
        fromOffset: Long,
        timeout: Long,
        allowsCellular: Boolean,
        enableBackgroundDownload: Boolean,
        onResponse: (OceanDLNetworkResponseInfo) -> Unit,
        onProgress: (String, Long, Long) -> Unit,
        onComplete: (String, OceanDLResult<File, Throwable>) -> Unit
    )

    fun cancel(taskID: String)

    fun cancelAll()
}
