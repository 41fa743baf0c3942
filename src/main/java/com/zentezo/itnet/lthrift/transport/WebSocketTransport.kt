/*
 * Sends JSON requests over pooled WebSocket connections and matches each reply back to its caller
 * by a numeric task id. sendString stores a RequestTask in the shared tasks map and builds a path,
 * header and payload envelope. It then asks WebSocketManager, on a coroutine, for a new or reused
 * connection and sends the envelope. Replies come back through the ConnectionListener callbacks,
 * where onMessage reads the client-seq header as the task id, removes that task and calls its
 * success or failure callback. Because every path that finishes a task removes it first, a task
 * gets at most one callback here. Connection events and request outcomes are also reported to
 * RDStatUtils and DispatchCenterStats.
 */
package com.zentezo.itnet.lthrift.transport

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentezo.itnet.dispatchcenter.DispatchCenterStats
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.utils.CoroutineDispatchers
import com.zentezo.itnet.lthrift.utils.GsonHelper
import com.zentezo.itnet.lthrift.utils.LThriftConstants
import com.zentezo.itnet.lthrift.websocket.ConnectStatus
import com.zentezo.itnet.lthrift.websocket.ConnectionListener
import com.zentezo.itnet.lthrift.websocket.ConnectionObserver
import com.zentezo.itnet.lthrift.websocket.WebSocketConnection
import com.zentezo.itnet.lthrift.websocket.WebSocketManager
import com.dorvinia.socket.network.http.OkHttpManager
import com.dorvinia.socket.network.receiver.NetStatusManager
import com.dorvinia.socket.network.util.CommErrorCode
import com.dorvinia.socket.network.util.CommErrorMsg
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.RDStatUtils
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Response
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

/**
 * @功能描述: 封装WebSocket建立链接，发送和接受返回数据
 */
class WebSocketTransport(context: CoroutineContext = CoroutineDispatchers.default.context()) : ConnectionListener,
    LTransport, CoroutineScope {

    private val logTag = LThriftConstants.TAG + ".WebSocketTransport"

    /**
     * Every coroutine started by connect and sendString runs in this context.
     */
    override val coroutineContext: CoroutineContext = context

    /**
     * 等待响应的请求任务，key为taskId
     */
    private val tasks: ConcurrentMap<Long, RequestTask> = ConcurrentHashMap()


    fun addObserver(appId: String, observer: ConnectionObserver) {
        WebSocketManager.instance.addObserver(appId, observer)
    }

    fun getConnectStatus(appId: String?): ConnectStatus? {
        // A null appId is looked up as the empty string.
        return WebSocketManager.instance.getConnectStatus(appId ?: "")
    }

    fun removeObserver(appId: String, observer: ConnectionObserver? = null) {
        WebSocketManager.instance.removeObserver(appId, observer)
    }

    /**
     * Runs entirely on a coroutine, so it returns at once and reports the outcome only through
     * connectCallback; with no network, or with a missing appId or url list, it reports IDL
     * without asking WebSocketManager.
     */
    override fun connect(appId: String?, urls: List<String>?, connectCallback: LTransport.ConnectCallback?) {
        launch {
            if (!NetStatusManager.isNetAvailable()) {
                LogUtils.warn(logTag, "connect() network unavailable!")
                connectCallback?.onConnectStatusChanged(ConnectStatus.IDL)
                // The network failure is still recorded, against the first url if there is one.
                RDStatUtils.postEventWebSocketConn(
                    urls?.firstOrNull(), 0L,
                    CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
                    0,
                    CommErrorMsg.ERROR_MSG_NETWORK_UNAVAILABLE,
                    0L
                )
                return@launch
            }
            if (appId.isNullOrEmpty() || urls.isNullOrEmpty()) {
                connectCallback?.onConnectStatusChanged(ConnectStatus.IDL)
                return@launch
            }
            LogUtils.info(logTag, "connect() preConnect appId=$appId, urls=$urls")
            // 请求新建连接 或者复用连接
            val connection = WebSocketManager.instance.getWSConnection2(
                appId,
                urls,
                OkHttpManager.getOkHttpClient(),
                this@WebSocketTransport
            )
            // Only two states are reported here: CONNECTED when a connection came back, otherwise
            // IDL.
            connectCallback?.onConnectStatusChanged(
                if (connection == null) ConnectStatus.IDL
                else ConnectStatus.CONNECTED
            )

            // Reports HTTP 200 on success and ITException.CONNECT_FAIL otherwise.
            DispatchCenterStats.instance.report(
                connection != null,
                appId,
                urls,
                if (connection != null) HttpURLConnection.HTTP_OK else ITException.CONNECT_FAIL
            )
        }
    }

    override fun onOpen(connection: WebSocketConnection?, response: Response?) {
        //建立连接成功时，标记已存在任务都不是push类型
        connection?.let {
            for (requestTask in tasks.values) {
                if (it.getAppId() == requestTask.getAppId()) {
                    requestTask.setPush(false)
                }
            }

            // 连接成功
            RDStatUtils.postEventWebSocketConn(
                it.getUrl(),
                it.getConnectId(),
                if (it.getProxy() != null) 0 else 1,
                1,
                "",
                System.currentTimeMillis() - it.getStartTime()
            )
        }
    }

    override fun onMessage(connection: WebSocketConnection?, message: String?) {
        // These defaults survive a parse failure: a reply without a client-seq header keeps taskId
        // 0, and one without a status keeps -1, which later counts as a failure.
        var taskId = 0L
        var payload = ""
        var status = -1
        try {
            val jsonObject = JSONObject(message)
            if (jsonObject.has("status")) {
                status = jsonObject.getInt("status")
            }
            if (jsonObject.has("header")) {
                val header = jsonObject.getJSONObject("header")
                if (header.has("client-seq")) {
                    taskId = header.getString("client-seq").toLong()
                }
            }
            if (jsonObject.has("payload")) {
                payload = jsonObject.getString("payload")
            }

        } catch (e: JSONException) {
            // Only JSONException is caught; after logging, handling goes on with whatever fields
            // were read before the error.
            LogUtils.error(logTag, e.message)
        }

        // Removing before calling back means a matched reply reaches its callback once; a reply
        // whose id is unknown, already answered or cancelled finds nothing and is only logged.
        val requestTask = tasks.remove(taskId)

        LogUtils.info(
            logTag,
            "onMessage() taskId=$taskId, status=$status, appId=${connection?.getAppId()}, path=${requestTask?.getPath()}"
        )
        if (requestTask != null) {
            // Any status other than 200 fails, e.g. a message with no status field keeps -1 and
            // goes to onFail with the raw payload string; success passes the payload as UTF-8
            // bytes from toByteArray.
            val reqRespStatus: String = if (status != 200) {
                requestTask.getCallback()?.onFail(taskId, connection?.getUrl(), status, payload)
                "fail"
            } else {
                requestTask.getCallback()?.onSuccess(taskId, connection?.getUrl(), payload.toByteArray())
                "success"
            }
            // The duration is measured from the time stored when sendString registered the task,
            // and the response size is the payload's byte count.
            RDStatUtils.postEventWebSocketEnd(
                taskId,
                connection?.getUrl(),
                requestTask.getPath(),
                System.currentTimeMillis() - requestTask.getTime(),
                status,
                requestTask.isPush(),
                requestTask.getDataSize(),
                payload.toByteArray().size.toLong(),
                reqRespStatus
            )
        }

    }

    override fun onMessage(connection: WebSocketConnection?, message: ByteString?) {
        // Binary messages are not matched to tasks; handling is left to the interface default.
        super.onMessage(connection, message)
    }

    override fun onClosing(connection: WebSocketConnection?, code: Int, reason: String?) {
        super.onClosing(connection, code, reason)
    }

    override fun onClosed(connection: WebSocketConnection?, code: Int, reason: String?) {
        // A close is reported with 2 as the third argument, together with the close code and
        // reason.
        connection?.apply {
            RDStatUtils.postEventWebSocketConn(
                getUrl(), getConnectId(),
                2,
                1, "code:$code, reason:$reason",
                System.currentTimeMillis() - getStartTime()
            )
        }
    }

    override fun onFailure(connection: WebSocketConnection?, t: Throwable?, response: Response?) {
        connection?.apply {
            // The third argument is 2 when getState() returns 4 and 1 otherwise; the message uses
            // the cause's message when the throwable's own is null or empty, e.g. a
            // java.net.SocketException with message "reset" and response code 403 gives
            // "java.net.SocketException:reset.code:403".
            RDStatUtils.postEventWebSocketConn(
                getUrl(), getConnectId(),
                if (getState() == 4) 2 else 1,
                1,
                "${t?.javaClass?.name}:${t?.message?.takeIf { it.isNotEmpty() } ?: t?.cause?.message}.code:${response?.code()}",
                System.currentTimeMillis() - getStartTime()
            )
        }
    }

    override fun sendString(
        taskId: Long,
        appId: String?,
        urls: List<String>,
        path: String?,
        headers: Map<String, String>?,
        data: String?,
        extra: Map<String, Any>?,
        callback: LTransport.Callback?
    ) {

        LogUtils.info(logTag, "sendString() taskId=$taskId, appId=$appId, path=$path")
        // Failures found before registration call back at once and leave no entry in tasks.
        if (urls.isEmpty()) {
            callback?.onFail(taskId, "", ITException.HOST_EMPTY_EXCEPTION, "webSocket url is empty, check your configure!")
            return
        }

        val netAvailable = NetStatusManager.isNetAvailable()
        if (!netAvailable) {
            LogUtils.warn(logTag, "sendString() network unavailable!")
            // The failure is recorded against the first url, with the request size taken from
            // data's character length.
            callback?.onFail(taskId, urls[0], CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE, CommErrorMsg.ERROR_MSG_NETWORK_UNAVAILABLE)
            RDStatUtils.postEventWebSocketEnd(
                taskId,
                urls[0],
                path,
                0L,
                CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
                false,
                data?.length?.toLong(),
                0L,
                CommErrorMsg.ERROR_MSG_NETWORK_UNAVAILABLE
            )
            return
        }
        // The task is stored before the connection is requested, so a reply that arrives right
        // after send can already be matched; the header count, data length and current time go
        // along with it.
        tasks[taskId] = RequestTask(taskId, appId, path, headers?.size, data?.length?.toLong(), System.currentTimeMillis(), callback)
        val jsonObject = JsonObject()
        jsonObject.addProperty("path", path)
        // Headers are serialized with GsonHelper.customGson and reparsed as an object; data must
        // be JSON object text, because asJsonObject throws for any other JSON type.
        jsonObject.add("header", JsonParser().parse(GsonHelper.customGson.toJson(headers)).asJsonObject)
        jsonObject.add("payload", JsonParser().parse(data).asJsonObject)
        // The envelope is built on the caller's thread; only connection lookup and sending run on
        // the coroutine.
        launch {
            // 请求新建连接 或者复用连接
            val connection = WebSocketManager.instance.getWSConnection2(
                appId ?: "",
                urls,
                OkHttpManager.getOkHttpClient(),
                this@WebSocketTransport
            )
            if (connection != null) {
                connection.send(jsonObject.toString())
            } else {
                // Taking the task out first means that a cancel which already removed it
                // suppresses this failure callback.
                val requestTask = tasks.remove(taskId)
                if (requestTask != null) {
                    val callback = requestTask.getCallback()
                    callback?.onFail(requestTask.getTaskId(), urls[0], ITException.CONNECT_FAIL, "webSocket connect fail")
                }
            }
        }
    }

    override fun sendBytes(
        taskId: Long,
        appId: String?,
        urls: List<String>,
        path: String?,
        headers: Map<String, String>?,
        data: ByteArray?,
        extra: Map<String, Any>?,
        callback: LTransport.Callback?
    ) {
        // 二进制数据不通过该通道发送，直接忽略
    }

    override fun cancel(taskId: Long) {
        // Only drops the pending entry; nothing is sent to the server, and a later reply for this
        // id is logged without any callback.
        val requestTask = tasks.remove(taskId)
        LogUtils.info(logTag, "cancel() remove task ${requestTask != null}, taskId=$taskId")
    }

}
