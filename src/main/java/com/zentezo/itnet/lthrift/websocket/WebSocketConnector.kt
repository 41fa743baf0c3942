/*
 * Opens OkHttp WebSocket connections and turns the listener's callbacks into a suspending result.
 * syncConnect builds a WebSocketConnection record and starts the socket. It resumes with that
 * record when the handshake answers 101 or 200, and with null on any other code or on failure. The
 * same listener keeps sending messages and close events to the caller's ConnectionListener.
 * connect wraps one syncConnect in a single-value flow, and parallelConnect merges those flows
 * across urls, keeping the first non-null connection and cancelling the rest.
 */
package com.zentezo.itnet.lthrift.websocket

import com.zentezo.itnet.lthrift.utils.CoroutineDispatchers
import com.zentezo.itnet.lthrift.utils.LThriftConstants
import com.zentezo.component.itnet.base.utils.LogUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * WebSocket connector
 */
internal class WebSocketConnector(
    private val context: CoroutineContext = CoroutineDispatchers.instance.defaultContext(),
): CoroutineScope {

    /**
     * Log tag shared by every message this class writes.
     */
    private val tag: String = LThriftConstants.TAG + ".WebSocketConnector"

    /**
     * Every request asks for the "lthrift" subprotocol through the Sec-WebSocket-Protocol header.
     */
    private fun buildRequest(url: String): Request = Request.Builder()
        .get()
        .url(url)
        .header("Sec-WebSocket-Protocol", "lthrift")
        .build()

    /**
     * Connect to lthrift server.
     */
    suspend fun syncConnect(
        appId: String, url: String, client: OkHttpClient,
        connectionListener: ConnectionListener?,
    ): WebSocketConnection? = suspendCancellableCoroutine { continuation: CancellableContinuation<WebSocketConnection?> ->
        LogUtils.info(tag, "syncConnect() appId=$appId, url=$url")
        // create the connection record shared with the listener
        val connectionBox: Ref.ObjectRef<WebSocketConnection> = Ref.ObjectRef()
        // The record starts in state 1 with the current start time. Callbacks then set state 2 on
        // an accepted handshake, 3 on rejection or on failure before state 2, and 4 on failure
        // after state 2.
        connectionBox.element = WebSocketConnection(appId, url)
            .startTime(System.currentTimeMillis()).state(1)
        // Every callback closes over connectionBox, so events that arrive long after resume still
        // update the same record the caller holds.
        client.newWebSocket(buildRequest(url), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                LogUtils.debug(tag, "syncConnect() webSocket onOpen. appId=$appId, url=$url, code=${response.code}")
                when (response.code) {
                    // costTime is the open time minus the start time; for example, a start at 1000
                    // ms and an open at 1250 ms records 250.
                    101, 200 -> {
                        connectionBox.element!!.responseCode(response.code).webSocket(webSocket)
                            .costTime(System.currentTimeMillis() - connectionBox.element!!.getStartTime())
                            .state(2)
                        // The suspended caller is resumed first, and only then does the listener
                        // get onOpen with the same record.
                        continuation.resume(connectionBox.element)
                        connectionListener?.onOpen(connectionBox.element!!, response)
                    }
                    else -> {
                        connectionBox.element!!.responseCode(response.code).webSocket(null)
                            .costTime(System.currentTimeMillis() - connectionBox.element!!.getStartTime())
                            .state(3)
                        // The caller gets null here, but the listener still receives the record
                        // with state 3 and the rejected response code.
                        continuation.resume(null)
                        connectionListener?.onOpen(connectionBox.element!!, response)
                    }
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                // Text and binary messages both mark the record active before it is passed on.
                connectionBox.element!!.markActive()
                connectionListener?.onMessage(connectionBox.element!!, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                connectionBox.element!!.markActive()
                connectionListener?.onMessage(connectionBox.element!!, bytes)
            }

            // Closing and closed events are passed straight through without changing the record.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                connectionListener?.onClosing(connectionBox.element!!, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                connectionListener?.onClosed(connectionBox.element!!, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                connectionBox.element!!.markActive()
                // A failure after a successful open keeps the costTime measured at open. A failure
                // before that measures costTime up to now.
                when (connectionBox.element!!.getState()) {
                    2 -> {
                        // A failure can come with no response, so the code is recorded as 0.
                        connectionBox.element!!.responseCode(response?.code ?: 0).webSocket(null)
                            .state(4)
                    }
                    else -> {
                        connectionBox.element!!.responseCode(response?.code ?: 0).webSocket(null)
                            .costTime(System.currentTimeMillis() - connectionBox.element!!.getStartTime())
                            .state(3)
                    }
                }
                connectionListener?.onFailure(connectionBox.element!!, t, response)
                // The continuation may already have been resumed by onOpen or cancelled, and
                // resuming it a second time would throw.
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        })
        // If the calling coroutine is cancelled, the record's cancel is called; the element is
        // always set before this point.
        continuation.invokeOnCancellation {
            connectionBox.element?.cancel()
        }
    }

    /**
     * Parallel connect to multi-urls.
     * If any url connect successfully, return the connection.
     */
    suspend fun parallelConnect(
        appId: String, urls: List<String>, client: OkHttpClient,
        connectionListener: ConnectionListener?,
    ): WebSocketConnection? {
        LogUtils.info(tag, "parallelConnect() appId=$appId, urls=$urls")
        // Holds the chosen connection across emit calls and is returned at the end.
        val selectedConnection: Ref.ObjectRef<WebSocketConnection?> = Ref.ObjectRef()
        selectedConnection.element = null
        // flatMapMerge runs the per-url flows concurrently, and buffer(1) lets producers run one
        // value ahead of the collector. collect returns only when every flow has finished, so the
        // call waits for the slowest url even after one has succeeded.
        urls.asFlow()
            .flatMapMerge { url ->
                connect(appId, url, client, connectionListener)
            }
            .filter { it != null } // Don't emit null connection.
            .buffer(1) // Cache only one result.
            .collect(object : FlowCollector<WebSocketConnection?> {
                override suspend fun emit(connection: WebSocketConnection?) {
                    // The first non-null connection to arrive is returned and later ones are
                    // cancelled. With no urls, or no success, the result is null.
                    if (selectedConnection.element == null) {
                        selectedConnection.element = connection
                    } else {
                        // Later successful connections are cancelled so that only the chosen
                        // socket stays in use.
                        connection?.cancel()
                    }
                }
            })

        return selectedConnection.element
    }

    /**
     * Connects to a single url and emits the resulting connection, or null on failure.
     */
    suspend fun connect(
        appId: String,
        url: String,
        client: OkHttpClient,
        connectionListener: ConnectionListener?,
    ): Flow<WebSocketConnection?> = channelFlow {
        // syncConnect suspends until the handshake gives a result, so this flow emits exactly one
        // value, which may be null, and then completes.
        val connection = syncConnect(appId, url, client, connectionListener)
        send(connection)
    }

    /**
     * The scope uses the constructor's context, which by default is CoroutineDispatchers' default
     * context.
     */
    override val coroutineContext: CoroutineContext
        get() = context

}
