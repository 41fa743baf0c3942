/*
 * Routes calls on the "net_lzflutter" method channel to native networking. IDL requests go through
 * ITClient with a ReqCallback, protobuf byte requests run as IO coroutines, and the header lookups
 * read providers from the DataLzFlutter shared instance. onAttachedToEngine must run first,
 * because it creates the channel and registers this object as its handler; onDetachedFromEngine
 * unregisters it. Replies reach the Result either directly, through ReqCallback, or from a
 * coroutine on the main dispatcher. Most failures come back as a null success rather than as a
 * channel error.
 */
package com.zentezo.net_lzflutter

import android.os.Build
import android.util.Log
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.data_lzflutter.DataLzFlutter
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.Requester
import com.zentezo.net_lzflutter.op.PbByteTask
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetLzflutterPlugin : FlutterPlugin, MethodCallHandler {
    /**
     * Set only in onAttachedToEngine, so any access before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        MethodTracer.enter(989)
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "net_lzflutter")
        channel.setMethodCallHandler(this)
        MethodTracer.exit(989)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        MethodTracer.enter(991)
        Log.w("NetLzflutterPlugin", "onMethodCall ${call.method} ${call.arguments}")
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")

            "reqIDLData" -> {
                val methonName = call.argument<String>("path")
                val params = call.argument<Map<String, Any>>("params")
                // A missing "path" or "params" argument is reported as notImplemented, not as an
                // error.
                if (methonName != null && params != null) {
                    requestIdl(methonName, params, result)
                } else {
                    result.notImplemented()
                }
            }
            "reqPbData" -> {
                val data = call.argument<ByteArray>("payload")
                val op = call.argument<Int>("op")
                // An absent or null "needAuth" means no authentication.
                val auth = call.argument<Boolean>("needAuth") ?: false
                if (data != null && op != null) {
                    requestPb(data, op, auth, result)
                } else {
                    result.notImplemented()
                }
            }
            "getPbHead" -> {
                // Reads bodyProvider, not a header provider; when the provider is null, the reply
                // is null.
                val headerProvider =
                    DataLzFlutter.sharedInstance().bodyProvider
                result.success(headerProvider?.invoke())
            }
            "getHTTPHeaders" -> {
                val headerProvider =
                    DataLzFlutter.sharedInstance().headersProvider
                result.success(headerProvider?.invoke())
            }
            else -> {
                result.notImplemented()
            }
        }
        MethodTracer.exit(991)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        MethodTracer.enter(998)
        channel.setMethodCallHandler(null)
        MethodTracer.exit(998)
    }

    /**
     * Reads headerProvider, which is separate from the headersProvider used by getHTTPHeaders.
     * Without headers, it replies null and sends nothing. Otherwise ReplyType's type tells
     * Requester the expected response shape, and ReqCallback answers the result later, off this
     * call.
     */
    fun requestIdl(methonName: String, params: Map<String, Any>, result: Result) {
        MethodTracer.enter(996)
        val headerProvider =
            DataLzFlutter.sharedInstance().headerProvider
        val headers = headerProvider?.invoke()
        if (headers != null) {
            ITClient()
                .headerProvider(headers)
                .enqueue(
                    Requester(
                        methonName,
                        params,
                        ReplyType().type
                    ),
                    ReqCallback(result)
                )
        } else {
            result.success(null)
        }
        MethodTracer.exit(996)
    }

    /**
     * Returns at once, and the reply arrives later. Running on Dispatchers.IO with ErrorHandler
     * means a throw in sendAsync or await yields a null reply instead of a crash.
     */
    fun requestPb(data: ByteArray, op: Int, auth: Boolean, result: Result) {
        MethodTracer.enter(993)
        val task = PbByteTask(data)
        task.op = op
        task.setNeedAuth(auth)
        // Passing the CoroutineExceptionHandler companion as the key makes the coroutine machinery
        // find this element as the context's exception handler.
        val exceptionHandler = ErrorHandler(CoroutineExceptionHandler, result)
        GlobalScope.launch(context = Dispatchers.IO.plus(exceptionHandler)) {
            val replyCall = task.sendAsync()
            val reply = replyCall.await()//等待结果
            // The reply goes through Dispatchers.Main, the same context ErrorHandler uses for its
            // null reply.
            withContext(context = Dispatchers.Main) {
                result.success(reply)
            }
        }
        MethodTracer.exit(993)
    }

    companion object
}
