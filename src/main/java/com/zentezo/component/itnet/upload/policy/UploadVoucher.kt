/*
 * Requests an upload session voucher from the token endpoint before a file is uploaded.
 * applyUpload builds a single resource path from the task's target directory and file name, posts
 * it as JSON with app and device headers through UploadDispatcher, and hands any HTTP response to
 * parseResponse, which decodes a SessionVoucher only on status 200. The failure branches fill the
 * returned SessionVoucherResult with a code, a message and the elapsed time, and send an error
 * event through reportTokenError. A non-200 reply also calls hostReorder on the config, and
 * coroutine cancellation is rethrown rather than turned into a result.
 */
package com.zentezo.component.itnet.upload.policy

import com.google.gson.Gson
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.dispatch.utils.ExceptionMapper
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpRequest
import com.zentezo.component.itnet.transport.interfaces.protocol.http.HttpResponse
import com.zentezo.component.itnet.transport.interfaces.protocol.http.RequestBody
import com.zentezo.component.itnet.upload.common.UploadApi
import com.zentezo.component.itnet.upload.common.UploadTask
import com.zentezo.component.itnet.upload.common.tag
import com.zentezo.component.itnet.upload.model.SessionVoucher
import com.zentezo.component.itnet.upload.model.SessionVoucherResult
import com.zentezo.component.itnet.upload.model.UploadConfig
import com.zentezo.component.itnet.upload.rds.UploadRds
import com.zentezo.component.itnet.upload.transport.UploadDispatcher
import com.zentezo.component.itnet.upload.transport.requestBody.PostRequestBody
import com.zentezo.component.itnet.upload.utils.FileUtils
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONArray
import org.json.JSONObject
import java.net.URI
import kotlin.coroutines.cancellation.CancellationException

/**
 * 上传凭证相关
 */
class UploadVoucher {
    companion object {
        /**
         * Extends the shared upload tag so log lines from this class can be filtered.
         */
        private val TAG = tag + ".UploadVoucher"
    }

    /**
     * A non-blank custom name wins; otherwise the name comes from fileInfo, or an empty string
     * when fileInfo is null. For example, custom "a.png" with fileInfo "IMG.jpg" gives "a.png",
     * while a custom name of "  " gives "IMG.jpg".
     */
    private fun getVoucherFileName(task: UploadTask): String {
        val customFileName = task.customFileName
        val fileInfo = task.fileInfo
        val apiFileName = fileInfo?.fileName ?: ""
        return if (customFileName.isNullOrBlank()) {
            apiFileName
        } else {
            customFileName
        }
    }

    /**
     * The cost is measured from startTime up to the moment parsing begins, before the body is
     * read.
     */
    private suspend fun parseResponse(
        task: UploadTask,
        config: UploadConfig,
        response: HttpResponse,
        startTime: Long,
        taskId: String,
        requestUrl: String
    ): SessionVoucherResult {
        val respResult = SessionVoucherResult().apply {
            code = response.statusCode
            cost = System.currentTimeMillis() - startTime
        }

        try {
            val bodyString = response.getBodyAsText()

            // Only exactly 200 counts as success, so a 201 or 204 is treated as an error. The
            // error body is expected to be JSON; if it is not, JSONObject throws and the catch
            // below handles it.
            if (response.statusCode != 200) {
                val errorJson = JSONObject(bodyString)
                val errorCode = errorJson.optString("code")
                val errorMsg = errorJson.optString("message")

                respResult.msg = "$errorCode:$errorMsg"

                // This is called on every non-200 reply, before the error is reported.
                config.hostReorder()
                reportTokenError(
                    config,
                    task,
                    errDomain = "UploadVoucher.parseResponse",
                    errCode = response.statusCode.toString(),
                    errMsg = "$errorCode:$errorMsg",
                    cost = respResult.cost,
                    requestUrl = requestUrl,
                    throwable = null,
                    response = response
                )
            } else {
                // The session stays null on every path except this one, so callers can test it to
                // detect success.
                respResult.session =
                    Gson().fromJson(bodyString, SessionVoucher::class.java)
            }
        } catch (e: Exception) {
            // The value -1 overwrites the HTTP status, so a 200 carrying malformed JSON ends with
            // code -1 rather than 200.
            respResult.code = -1
            val errorMsg = e.message ?: "Unknown parsing error"
            respResult.msg = errorMsg
            LogUtils.error(TAG, "parseResponse() Error: $errorMsg")
            
            reportTokenError(
                config,
                task,
                errDomain = "UploadVoucher.parseResponse.catch",
                errCode = respResult.code.toString(),
                errMsg = errorMsg,
                cost = respResult.cost,
                requestUrl = requestUrl,
                throwable = e,
                response = response
            )
        }

        // The log uses the raw HTTP status, not respResult.code, so it still shows 200 after a
        // parse failure.
        LogUtils.info(TAG, "response taskId=$taskId, code=${response.statusCode}, system=${respResult.session?.fileSystem}")
        return respResult
    }

    /**
     * Gathers URL parts, response headers and a body excerpt, then sends one upload error event.
     */
    private suspend fun reportTokenError(
        config: UploadConfig,
        task: UploadTask,
        errDomain: String,
        errCode: String,
        errMsg: String,
        cost: Long,
        requestUrl: String?,
        response: HttpResponse?,
        throwable: Throwable?
    ) {
        // The request URL is split into host, path and scheme; an unparsable URL leaves all three
        // null instead of aborting the report.
        val (tokenDomain, tokenPathname, tokenProtocol) = if (requestUrl != null) {
            try {
                val url = URI(requestUrl)
                Triple(url.host, url.path, url.scheme)
            } catch (e: Exception) {
                LogUtils.warn(TAG, "Failed to parse URL for error reporting: $requestUrl", e)
                Triple(null, null, null)
            }
        } else {
            Triple(null, null, null)
        }

        var headers: String? = null
        var bodySnippet: String? = null
        if (response != null) {
            try {
                // Each header entry becomes key=value, and the entries are joined with ";".
                headers = response.headersMultimap?.map {
                    "${it.key}=${it.value}"
                }?.joinToString(";")
                // The body is cut to its first 500 characters and then trimmed.
                bodySnippet = response.getBodyAsText()?.take(500)?.trim()
            } catch (e: Exception) {
                LogUtils.warn(TAG, "Failed to get headers/body for error reporting", e)
            }
        }

        // A non-null response message replaces the errMsg argument, so in parseResponse the
        // "code:message" text is reported only when the response has no message.
        val finalErrMsg = response?.message ?: errMsg
        // The precedence is: a throwable mapped to a code first, then the HTTP status, then
        // errCode. A parse failure inside parseResponse therefore reports the mapped exception
        // code, not -1.
        val finalErrCode = when {
            throwable != null -> ExceptionMapper.mapExceptionToCode(throwable).toString()
            response != null -> response.statusCode.toString()
            else -> errCode
        }

        // The arguments are positional, so their order must match the parameter list of
        // reportUploadErrorEvent.
        UploadRds.reportUploadErrorEvent(
            config.appId,
            config.hostAPP,
            errDomain,
            finalErrCode,
            finalErrMsg,
            0,
            requestUrl,
            tokenDomain,
            tokenPathname,
            tokenProtocol,
            bodySnippet,
            headers,
            null,
            task.taskId,
            null,
            cost,
            null,
            null,
            task.fileInfo?.fileSize,
            null,
            task.fileInfo?.localFilePath,
            null
        )
    }

    /**
     * 协程方式响应
     */
    internal suspend fun applyUpload(
        config: UploadConfig,
        task: UploadTask
    ): SessionVoucherResult {
        // This default is returned unchanged if a successful execution carries something other
        // than an HttpResponse, or if a failed one carries no exception.
        var result = SessionVoucherResult()
        LogUtils.info(
            TAG,
            "applyUpload() appId=${config.appId}, deviceId=${config.deviceId}, taskId=${task.taskId}"
        )

        val startTime = System.currentTimeMillis()

        val resourceList = mutableListOf<String>()

        val voucherFileName = getVoucherFileName(task)

        val targetDir = task.targetDir
        // With no target directory, the resource is just the file name, and fileInfo is not
        // loaded.
        if (targetDir.isNullOrEmpty()) {
            resourceList.add(voucherFileName)
            LogUtils.info(TAG, "applyUpload fileName=$voucherFileName")
        } else {
            // fileInfo is filled in lazily and stored on the task, so getVoucherFileName can fall
            // back to the real file name. localResUri is preferred over localResPath.
            if (task.fileInfo == null) {
                val localResUri = task.localResUri
                task.fileInfo = if (localResUri != null) {
                    FileUtils.getFileInfo(
                        ApplicationUtils.getContext(),
                        localResUri,
                        task.contentType
                    )
                } else {
                    FileUtils.getFileInfo(
                        ApplicationUtils.getContext(),
                        task.localResPath ?: "",
                        task.contentType
                    )
                }
            }

            // The name is recomputed because fileInfo may have only just been set above.
            val dirFileName = getVoucherFileName(task)
            // For example, "docs" with "a.png" gives "docs/a.png", and "docs/" gives the same
            // result.
            val pathd =
                if (!targetDir.endsWith("/")) "$targetDir/$dirFileName" else "${targetDir}${dirFileName}"
            resourceList.add(pathd)

            LogUtils.info(TAG, "applyUpload pathd=$pathd")
        }
        
        // A null hostAPP is sent as an empty string so the header is still present.
        val headers = mutableMapOf<String, String>().apply {
            put("appId", config.appId)
            put("hostApp", config.hostAPP ?: "")
            put("deviceId", config.deviceId)
            put("x-flow-source", "ITNet-Upload")
        }

        val json = JSONObject().apply {
            // The enum name is lowercased. With a null accessControl the value is null, and
            // org.json leaves the key out.
            put("accessModifier", task.accessControl?.name?.lowercase())
            put("resource", JSONArray(resourceList))
        }
        // The body is built once; the CustomRequestBody lambdas below delegate its content type,
        // writing and length to it.
        val pReq = PostRequestBody.create(
            "application/json;charset=UTF-8".toMediaType(),
            json.toString()
        )

        var tokenUrl = UploadApi.getToken(config.defaultHosts)
        // The customFileName=true flag is added exactly when getVoucherFileName picked the custom
        // name.
        if (!task.customFileName.isNullOrBlank()) {
            tokenUrl= "$tokenUrl&customFileName=true"
        }
        val requestBuilder = HttpRequest.Builder()
            .url(tokenUrl)
            .addHeaders(headers)
            .setProperty("requestType", "UPLOAD_HTTP")
            .chains(UploadDispatcher.getChain(config.appId, config.hostAPP))
            .method(
                HttpRequest.Method.Post(
                    RequestBody.CustomRequestBody(
                        { pReq.contentType().toString() },
                        { bs -> pReq.writeTo(bs) },
                        { pReq.contentLength() }
                    )
                )
            )

        try {
            val request = requestBuilder.build()

            // Execution returns a Result, so dispatch failures arrive here as values, while
            // exceptions thrown by build or execute reach the catch blocks.
            val executionResult = UploadDispatcher.execute(request)
            if (executionResult.isSuccess) {
                val response = executionResult.getOrNull()
                if(response is HttpResponse) {
                    LogUtils.info(TAG, "applyUpload() success code=${response.statusCode}, taskId=${task.taskId}")
                    result = parseResponse(task, config, response, startTime, task.taskId, tokenUrl)
                }
            } else {
                val exception = executionResult.exceptionOrNull()
                if(exception != null) {
                    val error =
                        "${exception.javaClass.name}:${exception.message}"
                    LogUtils.error(TAG, "applyUpload() failure, taskId=${task.taskId}, error=$error")

                    result.apply {
                        // Code 0 marks a transport failure, -1 marks a parse failure, and any
                        // other value is the HTTP status.
                        code = 0
                        msg = error
                        cost = System.currentTimeMillis() - startTime
                    }

                    reportTokenError(
                        config,
                        task,
                        errDomain = "UploadVoucher.applyUpload.onFailure",
                        errCode = "0",
                        errMsg = error,
                        cost = result.cost,
                        requestUrl = tokenUrl,
                        throwable = exception,
                        response = null
                    )
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught and rethrown
            // first; otherwise the generic catch would swallow the coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // The errCode "-1" passed to reportTokenError is replaced there by the code mapped
            // from the exception.
            LogUtils.error("$TAG applyUpload() Exception:", e)
            val error = "${e.javaClass.name}:${e.message}"
            result.apply {
                code = 0
                msg = error
                cost = System.currentTimeMillis() - startTime
            }
            
            reportTokenError(
                config,
                task,
                errDomain = "UploadVoucher.applyUpload.catch",
                errCode = "-1",
                errMsg = error,
                cost = result.cost,
                requestUrl = tokenUrl,
                throwable = e,
                response = null
            )
        }
        // Result always carries an elapsed cost, except in the untouched default case described at
        // its declaration.
        return result
    }
}
