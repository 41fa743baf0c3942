/*
 * Base of the idl service clients: each client holds one ClientConfig (header, transfer protocol,
 * callback dispatcher), and enqueue hands that config with a Requester to TaskManager. The
 * companion keeps process-wide state per appId. Local urls go to PolicyRouter, and preConnect
 * opens one OkHttp websocket per appId, tracking the open socket and its ConnectStatus in
 * concurrent maps.
 */
package com.zentezo.itnet.lthrift

import androidx.fragment.app.FragmentManager
import com.zentezo.itnet.lthrift.service.Dispatcher
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.IHeader
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.PolicyRouter
import com.zentezo.itnet.lthrift.service.Requester
import com.zentezo.itnet.lthrift.service.TaskManager
import com.zentezo.itnet.lthrift.transport.LTransport
import com.zentezo.itnet.lthrift.websocket.ConnectStatus
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * idl 客户端的基类：各服务的 Client 经 [enqueue] 发出请求。
 * 发请求前须用 [setConfig] 或 [headerProvider] 给出请求头（appId、设备号、会话……）。
 *
 * @param fragmentManager 发起请求的页面，可为空
 */
open class ITClient @JvmOverloads constructor(
    protected val fragmentManager: FragmentManager? = null
) {

    /**
     * Volatile so that a config set on one thread is seen by enqueue on another; null until
     * setConfig or headerProvider runs.
     */
    @Volatile
    private var config: ClientConfig? = null

    fun setConfig(config: ClientConfig) {
        this.config = config
    }

    fun getConfig(): ClientConfig? = config

    /**
     * 以该请求头、其余为缺省值的配置
     */
    fun headerProvider(header: IHeader): ITClient {
        // Replaces any config set earlier, including one from setConfig, and copies in the
        // protocol and dispatcher chosen so far.
        config = ClientConfig.Builder().withHeader(header).withTransferProtocol(transferProtocol).build()
        config?.dispatcher = dispatcher
        return this
    }

    private var transferProtocol: TransferProtocol = TransferProtocol.NONE
    private var dispatcher: Dispatcher = Dispatcher.MAIN

    /**
     * 设置传输协议；在 [headerProvider] 之前或之后设置均生效
     */
    fun transferProtocol(protocol: TransferProtocol): ITClient {
        transferProtocol = protocol
        // With no config yet this only stores the value for headerProvider. A config already set
        // is changed in place, so any other client given the same ClientConfig object sees the
        // change too.
        config?.transferProtocol = protocol
        return this
    }

    /**
     * 设置回调所在线程；在 [headerProvider] 之前或之后设置均生效
     */
    fun observerOn(dispatcher: Dispatcher): ITClient {
        this.dispatcher = dispatcher
        config?.dispatcher = dispatcher
        return this
    }

    /**
     * 发出请求，结果经 callback 返回；返回的 Future 可取消该请求
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> enqueue(requester: Requester, callback: MethodCallback<T>?): Future {
        val clientConfig = config ?: throw ITException(
            ITException.PARAM_ERROR_EXCEPTION,
            "header is null, you should implement the IHeader interface!"
        )
        // The callback is cast unchecked to an Any? callback, so TaskManager must deliver a result
        // of the type T expects.
        return TaskManager.getTaskManager().enqueue2(clientConfig, requester, callback as MethodCallback<Any?>?)
    }

    companion object {
        /**
         * 各服务 Client 按页面（Context）缓存的实例；页面被回收后其项随之移除
         */
        @JvmStatic
        val clientMap: MutableMap<Any?, ITClient> = Collections.synchronizedMap(WeakHashMap<Any?, ITClient>())

        /**
         * 设置该 appId 的本地地址（服务端下发的地址优先，本地地址兜底）
         */
        @JvmStatic
        fun setURls(appId: String, urls: List<String>) {
            PolicyRouter.setPolicy(appId, urls, Policy.DISPATCH_FIRST)
        }

        /**
         * websocket 长连接开关，关闭时不建立长连接
         */
        @JvmStatic
        @Volatile
        var isWebSocketEnable: Boolean = false

        private val connectStatuses: MutableMap<String, ConnectStatus> = ConcurrentHashMap()
        private val webSockets: MutableMap<String, WebSocket> = ConcurrentHashMap()
        /**
         * One OkHttpClient, built on the first preConnect, serves every appId's websocket.
         */
        private val wsClient: OkHttpClient by lazy { OkHttpClient() }

        /**
         * 该 appId 的长连接状态；从未连接过为 IDL
         */
        @JvmStatic
        fun getConnectStatus(appId: String): ConnectStatus = connectStatuses[appId] ?: ConnectStatus.IDL

        /**
         * 以 [setURls] 给出的 ws 地址预先建立该 appId 的长连接，状态变化经 callback 返回
         */
        @JvmStatic
        fun preConnect(appId: String, callback: LTransport.ConnectCallback?) {
            // Only the first url PolicyRouter returns is used; with none, the status becomes IDL
            // and nothing connects.
            val url = PolicyRouter.getWsUrls(appId, emptyList()).firstOrNull()
            if (url == null) {
                updateStatus(appId, ConnectStatus.IDL, callback)
                return
            }
            updateStatus(appId, ConnectStatus.CONNECTING, callback)
            wsClient.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // Keeps one open socket per appId: a newer socket replaces the older one,
                    // which is closed with code 1000. The older socket's onClosed then finds the
                    // new socket still stored and reports CONNECTED.
                    webSockets.put(appId, webSocket)?.close(1000, null)
                    updateStatus(appId, ConnectStatus.CONNECTED, callback)
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    // The two-argument remove drops the entry only if it still holds this socket,
                    // so a replaced socket that closes cannot remove its successor.
                    webSockets.remove(appId, webSocket)
                    updateStatus(appId, if (webSockets.containsKey(appId)) ConnectStatus.CONNECTED else ConnectStatus.DISCONNECT, callback)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    webSockets.remove(appId, webSocket)
                    // A failure is handled like a close: the status becomes DISCONNECT only when
                    // no socket for this appId remains.
                    updateStatus(appId, if (webSockets.containsKey(appId)) ConnectStatus.CONNECTED else ConnectStatus.DISCONNECT, callback)
                }
            })
        }

        private fun updateStatus(appId: String, status: ConnectStatus, callback: LTransport.ConnectCallback?) {
            // The status is stored before the callback runs, so a getConnectStatus call made
            // inside the callback already returns the new value.
            connectStatuses[appId] = status
            callback?.onConnectStatusChanged(status)
        }
    }
}
