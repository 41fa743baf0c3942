/*
 * Opens a WebSocket to every candidate host at once and returns the first connection that opens.
 * parallelConnect resolves the hosts, then runs one connectFlow per host through flatMapMerge, all
 * sharing one transaction id. Each connectFlow wraps syncConnect2, which suspends until
 * SocketWebSocketListener resumes it with the context on a successful open, or with null on
 * failure. After the first non-null result, take(1) cancels the other attempts, and their
 * cancellation handlers cancel their sockets. Each listener keeps updating connStatus on its
 * SocketContext and forwards every socket event to the SocketConnectListener.
 */
package com.zentezo.component.net.websocket.impl

import com.zentezo.component.net.websocket.model.ConnConfige
import com.zentezo.itnet.dispatchcenter.DispatchCenterMgr
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.TAGUtils
import coroutine.CoroutineProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * 建立WebSocket连接
 */
 class SocketConnector(override val coroutineContext: CoroutineContext = CoroutineProvider.context()) : CoroutineScope {
    private val tag = TAGUtils.TAG_WEBSOCKET + ":SocketConnector"


    /**
     * Writes each emitted value into the shared ref. Behind take(1) it receives at most one value,
     * so the ref ends holding the winning context or stays null.
     */
    class SocketContextCollector(
        private val ref: Ref.ObjectRef<SocketContext?>
    ) : FlowCollector<SocketContext?> {
        override suspend fun emit(value: SocketContext?) {
            ref.element = value
        }
    }

    /**
     * Returns null when no host resolves, and also when every attempt fails: filterNotNull drops
     * each null result, so the flow can complete without emitting. Only the empty-host case calls
     * connectListener.onFailure here; failed attempts report through their own listeners.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun  parallelConnect(
        connConfige: ConnConfige,
        client : OkHttpClient,
        isReConnect: Boolean,
        connectListener: SocketConnectListener
    ): SocketContext?{
        val hostsArray = resolveHosts(connConfige)
        if (hostsArray.isEmpty()) {
            LogUtils.error(tag, "parallelConnect error: socket hosts is empty ${connConfige.appId}")
            val socketContext = SocketContext.Builder()
                .withHostApp(connConfige.hostApp ?: "")
                .withAppId(connConfige.appId ?: "")
                .build()
            connectListener.onFailure(
                socketContext,
                NullPointerException("socket hosts is empty ${connConfige.appId}"),
                null
            )
            return null
        }
        // One id for all parallel attempts of this call, so their contexts can be matched to each
        // other.
        val transactionId = System.currentTimeMillis().toString()

        val socketContextRef = Ref.ObjectRef<SocketContext?>()
        socketContextRef.element = null
        // Hosts are tried concurrently rather than in order, so the fastest successful host wins,
        // not the first one listed.
        hostsArray.asFlow()
            .flatMapMerge {
                // Each attempt gets its own connect time, which the listener later uses to compute
                // connCost.
                connectFlow(
                    WsConnInfo(
                        connConfige.hostApp ?: "",
                        connConfige.appId ?: "",
                        it,
                        connConfige.deviceId ?: "",
                        transactionId,
                        System.currentTimeMillis(),
                        isReConnect
                    ),
                    client,
                    connectListener
                )
            }
            .filterNotNull()
            .take(1) // 只收集第一个非空值
            .collect(SocketContextCollector(socketContextRef))
        return socketContextRef.element
    }

    @ExperimentalCoroutinesApi
    fun resolveHosts(connConfige: ConnConfige): Set<String> {
        // The linked set keeps the order of the sources and drops duplicate hosts.
        val hostsArray = linkedSetOf<String>()
        val result = DispatchCenterMgr.instance
            .getPushUrls(connConfige.appId!!) as ArrayList<String>
        if (result.isNotEmpty()) {
            LogUtils.debug(tag, "use dispatch center(使用调度中心域名) ${connConfige.appId}")
            hostsArray.addAll(result)
        } else if (!connConfige.defaultHosts.isNullOrEmpty()) {
            LogUtils.debug(tag, "use defaultHosts (使用默认域名 ${connConfige.appId})")
            connConfige.defaultHosts?.map {
                // 没有ws/wss协议头的域名补上ws://
                if (it.startsWith("ws://") || it.startsWith("wss://")) {
                    hostsArray.add(it)
                } else {
                    hostsArray.add("ws://$it")
                }
            }
        }
        return hostsArray
    }

    /**
     * 建立连接，结果以Flow发出
     */
    suspend fun connectFlow(
        connInfo: WsConnInfo,
        client : OkHttpClient,
        connectListener: SocketConnectListener
    ): Flow<SocketContext?> =  channelFlow {
        // A single-value flow: it emits the context, or null when the attempt failed.
        send(syncConnect2(connInfo,client,connectListener))
    }

    /**
     * 建立连接
     */
    suspend fun syncConnect2(
        connInfo: WsConnInfo,//连接参数
        client : OkHttpClient,
        connectListener: SocketConnectListener
    ): SocketContext? = suspendCancellableCoroutine { continuation ->
        LogUtils.info(tag, "syncConnect() appId=${connInfo.appId}, url=${connInfo.url}")
        // Holds the context the listener reads and mutates. It is set before newWebSocket, so the
        // listener's non-null assertions hold from its first callback.
        val socketContext = Ref.ObjectRef<SocketContext?>()
        // Status 1 marks an attempt that has started but not yet opened.
        val context = SocketContext.Builder()
            .withHostApp(connInfo.hostApp)
            .withAppId(connInfo.appId)
            .withDeviceId(connInfo.deviceId)
            .withUrl(connInfo.url)
            .withConnTime(connInfo.connTime)
            .withTransactionId(connInfo.transactionId)
            .withReConnect(connInfo.reConnect)
            .withConnStatus(1)
            .build()
        socketContext.element = context
        connectListener.onStart(context)
        val request = Request.Builder()
            .get()
            .url(connInfo.url)
            .build()
        // The listener owns the continuation, and only onOpen or onFailure resumes it.
        val webSocket = client.newWebSocket(
            request,
            SocketWebSocketListener(
                socketContext,
                continuation,
                this,
                connInfo,
                connectListener,
                client
            )
        )
        // Runs when this attempt loses the take(1) race or the caller is cancelled, so losing
        // sockets are torn down.
        continuation.invokeOnCancellation { webSocket.cancel() }
    }

    /**
     * Maps OkHttp callbacks onto the shared context's connStatus, connCode and connCost, and
     * forwards each callback to the SocketConnectListener.
     */
    class SocketWebSocketListener(
        private val ref: Ref.ObjectRef<SocketContext?>,
        private val continuation: CancellableContinuation<SocketContext?>?,
        private val connector: SocketConnector,
        private val connInfo: WsConnInfo,
        private val listener: SocketConnectListener,
        private val client : OkHttpClient
    ) : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Close codes 3000 and 3002 set status 5, and any other code sets 4.
            if (code == 3000 || code == 3002) {
                ref.element?.connStatus = 5
            } else {
                ref.element?.connStatus = 4
            }
            listener.onClosed(ref.element!!, code, reason)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            listener.onClosing(ref.element!!, code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // A cancelled attempt has already been abandoned, so its failure changes no state and
            // is not reported.
            if (continuation?.isCancelled == true) {
                return
            }

            // Status 2 means the socket had opened, so it becomes 4. Otherwise the attempt never
            // opened, so it becomes 3 and records how long it took to fail.
            if (ref.element!!.connStatus == 2) {
                ref.element!!.connStatus = 4
            } else {
                ref.element!!.connStatus = 3
                ref.element!!.connCost = System.currentTimeMillis() - ref.element!!.connTime
            }
            // Without an HTTP response, for example on a network error, the code is -1.
            ref.element!!.connCode = response?.code ?: -1
            ref.element!!.webSocket = null
            ref.element!!.timeOutObserver = null
            // After a successful open, the continuation has already been resumed, so a later
            // failure only notifies the listener.
            if (continuation?.isActive == true) {
                continuation.resume(null)
            }
            listener.onFailure(ref.element!!, t, response)

        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listener.onMessage(ref.element!!, text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            listener.onMessage(ref.element!!, bytes)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Serialises the cancellation check with the resume, so an attempt is not resumed
            // after it has been cancelled.
            synchronized(this){
                // A late open on an attempt that already lost the race is closed at once.
                if (continuation?.isCancelled == true) {
                    webSocket.cancel()
                    return
                }
                // 101 (Switching Protocols) is the normal WebSocket handshake response.
                if (200 == response.code || 101 == response.code) {
                    ref.element!!.connStatus = 2
                    ref.element!!.connCode = response.code
                    ref.element!!.webSocket = webSocket
                    ref.element!!.connCost = System.currentTimeMillis() - ref.element!!.connTime
                    if (continuation?.isActive == true) {
                        continuation.resume(ref.element)
                    }
                    listener.onOpen(ref.element!!, response)
                } else {
                    // Any other code counts as a failed connect: the continuation gets null, but
                    // listener.onOpen is still called with status 3.
                    ref.element!!.connStatus = 3
                    ref.element!!.connCode = response.code
                    ref.element!!.webSocket = null
                    ref.element!!.connCost = System.currentTimeMillis() - ref.element!!.connTime
                    if (continuation?.isActive == true) {
                        continuation.resume(null)
                    }
                    listener.onOpen(ref.element!!, response)
                }
            }

        }

    }
}
