/*
 * Runs one preparse request end to end: it validates the input, picks a preparser through
 * AnimPreparserFactory, turns the resource into a local file through ResourceSource and
 * RequestDispatcher, and hands the file to the preparser. Every outcome reaches the caller through
 * a wrapper that forwards onSuccess or onError through MainThreadUtil.runOnMainThread. Each
 * request emits a start event and then a success or fail event, all sharing one trace id and timed
 * from the same start instant. The class keeps no state between calls, and each request's data
 * travels only as parameters and closures.
 */
package com.zentezo.walrus.preparse

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimPreparseCallback
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationPreparseModel
import com.zentezo.walrus.bridge.service.IAnimPreparser
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.request.RequestDispatcher
import com.zentezo.walrus.request.WalrusRequest
import com.zentezo.walrus.response.WalrusResponse
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import walrus.config.CacheDirProvider
import app.resource.ResourceSource
import java.io.File
import java.util.UUID

/**
 * 动画预解析管理器
 *
 * - 使用 ResourceSource.resolve 统一解析资源类型
 * - 使用 RequestDispatcher 获取资源文件，并将得到的文件交给对应的预解析器
 *
 * 调用流程：
 * ```
 * preparse(context, resource, animType, callback)
 *   ├── 工厂查找（不支持返回错误 20001，未找到返回错误 20003）
 *   ├── 资源转换（ResourceSource.resolve → File）
 *   └── preparser.preparse(context, file, callback)
 *       ├── 成功 → wrapOnMainThread → callback.onSuccess
 *       └── 失败 → wrapOnMainThread → callback.onError
 * ```
 */
class WalrusAnimationPreparseManager {

    /**
     * 执行预解析
     */
    fun preparse(context: Context, resource: Any?, animType: WalrusAnimType, callback: WalrusAnimPreparseCallback) {
        MethodTracer.i(54455)
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, "WalrusPreparseManager", "preparse: animType=$animType, resource=$resource")

        // Shadows the parameter so that every later call goes through the main-thread wrapper,
        // including the synchronous early errors below.
        val callback = wrapOnMainThread(callback)
        val startTime = System.currentTimeMillis()
        // A null resource is reported as an empty string in every event.
        val resourceStr = resource?.toString() ?: ""
        // A random UUID with its dashes removed is 32 hex characters. Keeping the first 16 gives a
        // shorter id that ties together the events of this one call.
        val traceId = UUID.randomUUID().toString().replace("-", "").take(16)

        // Sent before any validation, so even a request that is rejected at once produces a start
        // event followed by a fail event.
        reportPreparseStart(animType, resourceStr, resolveResourceType(resource), traceId)

        // Only null and the empty String count as empty. Any other object, including a blank
        // String such as " ", passes on to resolution in convertResource.
        if (resource == null || (resource is String && resource.isEmpty())) {
            WalrusLogger.logWarn("WalrusPreparseManager", "preparse: resource is empty")
            reportPreparseFail(animType, resourceStr, 20002, "Resource is empty", System.currentTimeMillis() - startTime, traceId)
            callback.onError(20002, "Resource is empty")
            MethodTracer.o(54455)
            return
        }

        // The checks run in a fixed order: empty resource gives 20002, then an unknown type gives
        // 20001, then a failed preparser creation gives 20003. All of them come before any
        // download.
        if (!AnimPreparserFactory.isSupported(animType)) {
            WalrusLogger.logWarn("WalrusPreparseManager", "preparse: unsupported animType=$animType")
            val duration = System.currentTimeMillis() - startTime
            reportPreparseFail(animType, resourceStr, 20001, "Unsupported anim type: $animType", duration, traceId)
            callback.onError(20001, "Unsupported anim type: $animType")
            MethodTracer.o(54455)
            return
        }

        // Can still be null for a supported type when its class cannot be loaded or instantiated.
        val preparser = AnimPreparserFactory.getPreparser(context, animType)
        if (preparser == null) {
            WalrusLogger.logWarn("WalrusPreparseManager", "preparse: preparser not found for animType=$animType")
            val duration = System.currentTimeMillis() - startTime
            reportPreparseFail(animType, resourceStr, 20003, "Preparser not found for type: $animType", duration, traceId)
            callback.onError(20003, "Preparser not found for type: $animType")
            MethodTracer.o(54455)
            return
        }

        // The completion may run later, so preparse can return before the callback fires. Nothing
        // after this call depends on the result.
        convertResource(context, resource) { file, errorMsg ->
            MethodTracer.i(54449)
            if (file != null) {
                preparseWith(context, file, preparser, animType, resourceStr, startTime, traceId, callback)
            } else {
                WalrusLogger.logError("WalrusPreparseManager", "preparse: resource convert failed, error=$errorMsg")
                val duration = System.currentTimeMillis() - startTime
                // Falls back to fixed text when convertResource passes a null message.
                reportPreparseFail(animType, resourceStr, 20005, errorMsg ?: "Resource download failed", duration, traceId)
                callback.onError(20005, errorMsg ?: "Resource download failed")
            }
            MethodTracer.o(54449)
        }
        MethodTracer.o(54455)
    }

    /**
     * Returns a forwarding callback whose two methods hand each call to
     * MainThreadUtil.runOnMainThread. The caller's callback then runs there rather than on the
     * thread that reported the result.
     */
    private fun wrapOnMainThread(callback: WalrusAnimPreparseCallback): WalrusAnimPreparseCallback {
        MethodTracer.i(54462)
        val wrapped = object : WalrusAnimPreparseCallback {
            override fun onSuccess(model: WalrusAnimationPreparseModel) {
                MethodTracer.i(54451)
                MainThreadUtil.runOnMainThread {
                    MethodTracer.i(54453)
                    callback.onSuccess(model)
                    MethodTracer.o(54453)
                }
                MethodTracer.o(54451)
            }

            override fun onError(code: Int, message: String?) {
                MethodTracer.i(54452)
                MainThreadUtil.runOnMainThread {
                    MethodTracer.i(54454)
                    callback.onError(code, message)
                    MethodTracer.o(54454)
                }
                MethodTracer.o(54452)
            }
        }
        MethodTracer.o(54462)
        return wrapped
    }

    /**
     * Bridges the preparser's callback to the caller's. On success it logs and reports the
     * duration and the model metrics. On error it forwards the preparser's own code and message
     * unchanged. If the call throws, it uses code 20004.
     */
    private fun preparseWith(
        context: Context, file: File, preparser: IAnimPreparser,
        animType: WalrusAnimType, resourceStr: String, startTime: Long,
        traceId: String, callback: WalrusAnimPreparseCallback
    ) {
        MethodTracer.i(54458)
        try {
            preparser.preparse(context, file, object : WalrusAnimPreparseCallback {
                override fun onSuccess(model: WalrusAnimationPreparseModel) {
                    MethodTracer.i(54447)
                    // The duration covers the whole request from the start of preparse, including
                    // any download, not only the parsing.
                    val duration = System.currentTimeMillis() - startTime
                    PrivacyMethodProcessor.logWalrusMessage(
                        WalrusLogger,
                        "WalrusPreparseManager",
                        "preparse done: traceId=$traceId, animType=$animType" +
                                ", size=${model.width}x${model.height}, estimatedMemorySize=${model.estimatedMemorySize}" +
                                ", cost=${duration}ms"
                    )
                    reportPreparseSuccess(animType, model, resourceStr, duration, traceId)
                    callback.onSuccess(model)
                    MethodTracer.o(54447)
                }

                override fun onError(code: Int, message: String?) {
                    MethodTracer.i(54448)
                    val duration = System.currentTimeMillis() - startTime
                    WalrusLogger.logError("WalrusPreparseManager", "preparse error: code=$code, message=$message")
                    reportPreparseFail(animType, resourceStr, code, message, duration, traceId)
                    callback.onError(code, message)
                    MethodTracer.o(54448)
                }
            })
        } catch (e: Exception) {
            val duration = System.currentTimeMillis() - startTime
            WalrusLogger.logError("WalrusPreparseManager", "preparse exception: ${e.message}")
            reportPreparseFail(animType, resourceStr, 20004, e.message, duration, traceId)
            callback.onError(20004, e.message)
        }
        MethodTracer.o(54458)
    }

    /**
     * On each path shown, function is called once: either with an existing file and a null
     * message, or with a null file and an error message.
     */
    private fun convertResource(context: Context, resource: Any, function: (File?, String?) -> Unit) {
        MethodTracer.i(54457)
        // Makes sure the configured cache directory exists before the request is dispatched.
        ensureCacheDir()

        // A null or empty path means ResourceSource could not resolve the resource, which is
        // reported as "Resource is unknown type".
        val originPath = ResourceSource().setSource(resource).resolve(context)
        if (originPath.isNullOrEmpty()) {
            function(null, "Resource is unknown type")
            MethodTracer.o(54457)
            return
        }
        WalrusLogger.logDebug("WalrusPreparseManager", "convertResource: path=$originPath")

        val request = WalrusRequest(context, originPath)
        RequestDispatcher.dispatch(request, object : RequestDispatcher.RequestDispatcherResult {
            override fun onSuccess(response: WalrusResponse) {
                MethodTracer.i(54445)
                val file = response.file
                // A response with no file, or whose file no longer exists, is treated as a failure
                // and is not passed to the preparser.
                if (file != null && file.exists()) {
                    WalrusLogger.logDebug("WalrusPreparseManager", "convertResource success: file=${file.absolutePath}")
                    function(file, null)
                } else {
                    WalrusLogger.logError("WalrusPreparseManager", "convertResource: file is null or not exists")
                    function(null, "Resource file is invalid")
                }
                MethodTracer.o(54445)
            }

            override fun onError(message: String) {
                MethodTracer.i(54446)
                WalrusLogger.logError("WalrusPreparseManager", "convertResource error: $message")
                function(null, message)
                MethodTracer.o(54446)
            }
        })
        MethodTracer.o(54457)
    }

    /**
     * mkdirs also creates any missing parent directories. Nothing is done when the directory
     * already exists.
     */
    private fun ensureCacheDir() {
        MethodTracer.i(54463)
        val cacheDir = File(CacheDirProvider.getConfig().cacheDir)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        MethodTracer.o(54463)
    }

    private fun resolveResourceType(resource: Any?): String {
        MethodTracer.i(54456)
        if (resource == null || resource !is String) {
            MethodTracer.o(54456)
            return "unknown"
        }
        if (resource.startsWith("http://") || resource.startsWith("https://")) {
            MethodTracer.o(54456)
            return "url"
        }
        if (resource.startsWith("assets://")) {
            MethodTracer.o(54456)
            return "assets"
        }
        if (resource.startsWith("/")) {
            MethodTracer.o(54456)
            return "local"
        }
        MethodTracer.o(54456)
        return "unknown"
    }

    /**
     * Like the other two report methods, this sends animType.type rather than the enum and stores
     * the id under the key "traceID".
     */
    private fun reportPreparseStart(animType: WalrusAnimType, resource: String, resourceType: String, traceId: String) {
        MethodTracer.i(54459)
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_PREPARSE_START",
            mutableMapOf<String, Any>(
                "animType" to animType.type,
                "resource" to resource,
                "resourceType" to resourceType,
                "traceID" to traceId
            )
        )
        MethodTracer.o(54459)
    }

    /**
     * parseDuration is the measured request time in milliseconds. duration is the animation's own
     * length, taken from the model.
     */
    private fun reportPreparseSuccess(animType: WalrusAnimType, model: WalrusAnimationPreparseModel, resource: String, parseDuration: Long, traceId: String) {
        MethodTracer.i(54460)
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_PREPARSE_SUCCESS",
            mutableMapOf<String, Any>(
                "animType" to animType.type,
                "resource" to resource,
                "parseDuration" to parseDuration,
                "width" to model.width,
                "height" to model.height,
                "frameCount" to model.frameCount,
                "fps" to model.fps,
                "duration" to model.duration,
                "estimatedMemorySize" to model.estimatedMemorySize,
                "traceID" to traceId
            )
        )
        MethodTracer.o(54460)
    }

    /**
     * The map type allows null values because errorMessage may be null, for example when an
     * exception has no message.
     */
    private fun reportPreparseFail(animType: WalrusAnimType, resource: String, errorCode: Int, errorMessage: String?, parseDuration: Long, traceId: String) {
        MethodTracer.i(54461)
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_PREPARSE_FAIL",
            mutableMapOf<String, Any?>(
                "animType" to animType.type,
                "resource" to resource,
                "errorCode" to errorCode,
                "errorMessage" to errorMessage,
                "parseDuration" to parseDuration,
                "traceID" to traceId
            )
        )
        MethodTracer.o(54461)
    }

    companion object
}
