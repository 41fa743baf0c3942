/*
 * Manages WebSocket connections for each appId. getWSConnection2 returns a connection from
 * ConnectionCache, or creates one under a per-appId Mutex, trying URLs one by one or in parallel
 * depending on config. The object passes itself as the ConnectionListener to every
 * WebSocketConnector. Each socket event therefore first updates ConnectionCache and the appId's
 * status, and is then forwarded to the registered listeners. Status changes are pushed to the
 * ConnectionObservers registered for that appId.
 */
package com.zentezo.itnet.lthrift.websocket

import com.zentezo.itnet.configure.ConfigCenter
import com.zentezo.itnet.lthrift.utils.CoroutineDispatchers
import com.zentezo.itnet.lthrift.utils.LThriftConstants
import com.zentezo.itnet.lthrift.websocket.ConnectStatus.*
import com.zentezo.component.itnet.base.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.ByteString
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CopyOnWriteArraySet

/**
 * WebSocket 连接管理类
 */
object WebSocketManager : ConnectionListener, CoroutineScope {
    private val TAG =  "${LThriftConstants.TAG}.WebSocketManager"

    /**
     * A CopyOnWriteArraySet, so the forEach loops in the callbacks iterate a snapshot while
     * listeners are added or removed, and adding the same listener twice keeps one entry.
     */
    private var listeners: MutableSet<ConnectionListener> = CopyOnWriteArraySet<ConnectionListener>()
    private val statuses = mutableMapOf<String, ConnectStatus>()
    private val observers = mutableMapOf<String, MutableSet<ConnectionObserver>>()
    /**
     * Only this map is guarded, through getMutex; statuses and observers are plain maps with no
     * locking.
     */
    private val mutexes = mutableMapOf<String, Mutex>()

    /**
     * 监听ws连接的状态
     */
    fun addObserver(appId: String, observer: ConnectionObserver) {
        // add returns a non-null Boolean, so the elvis branch runs only when the appId has no set
        // yet, and that branch creates the set with this observer.
        observers[appId]?.add(observer) ?: let {
            observers[appId] = mutableSetOf(observer)
        }
    }

    /**
     * 更新ws长连接的状态
     */
    private fun updateStatus(appId: String, status: ConnectStatus) {
        // Only two transitions are allowed, CONNECTED to DISCONNECT and DISCONNECT to IDL, and
        // only once ConnectionCache holds no connection for the appId. For example, onClosed calls
        // DISCONNECT then IDL, so a CONNECTED appId with zero cached connections ends at IDL and
        // observers are notified twice. An appId that is still CONNECTING stays unchanged.
        when (status) {
            DISCONNECT -> {
                if (ConnectionCache.getConnectionCount(appId) == 0) {
                    statuses[appId]?.takeIf { it == CONNECTED }?.let {
                        statuses[appId] = status
                        observers[appId]?.forEach {
                            it.onConnectStatusChanged(status)
                        }
                    }
                }
            }
            IDL -> {
                if (ConnectionCache.getConnectionCount(appId) == 0) {
                    statuses[appId]?.takeIf { it == DISCONNECT }?.let {
                        statuses[appId] = status
                        observers[appId]?.forEach {
                            it.onConnectStatusChanged(status)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 创建 WebSocket 连接
     */
    internal suspend fun createConnection2(appId: String, urls: List<String>? = null, client: OkHttpClient): WebSocketConnection? {
        // Non-empty caller URLs take precedence; otherwise the URLs stored in ConnectionCache are
        // used.
        val urlList = if (!urls.isNullOrEmpty()) urls else {
            ConnectionCache.getUrls(appId)
        }
        if (urlList.isNullOrEmpty()) {
            LogUtils.error(TAG, "urls is empty!!!")
            return null
        }
        LogUtils.info(TAG, "createConnection() appId=$appId, urlList=$urlList")
        setConnectStatus(appId, CONNECTING)
        //串行还是直接连接
        val conn = if (!isDirectConnectEnabled()) {
            serialConnect2(appId, urlList, client)
        } else {
            WebSocketConnector().parallelConnect2(appId, urlList, client, this)
        }

        // A failed attempt returns the status to IDL rather than DISCONNECT.
        setConnectStatus(appId, if (conn != null) CONNECTED else IDL)
        return conn
    }

    fun getConnectStatus(appId: String): ConnectStatus {
        // An appId that has never connected reports IDL.
        return statuses[appId] ?: IDL
    }

    private fun getMutex(appId: String): Mutex {
        // Synchronized so that concurrent callers for one appId always get the same Mutex
        // instance.
        synchronized(mutexes) {
            var mutex = mutexes[appId]
            if (mutex == null) {
                mutex = Mutex()
                mutexes[appId] = mutex
            }
            return mutex
        }
    }

    /**
     * The background connection attempts launched in serialConnect2 run in this context.
     */
    override val coroutineContext: CoroutineContext
        get() = CoroutineDispatchers.instance.context()


    /**
     *  获取 WebSocket 连接
     */
    internal suspend fun getWSConnection2(appId: String, urls: List<String>? = null, client: OkHttpClient, listener: ConnectionListener?): WebSocketConnection? {
        // The listener stays registered after this call until removeListener, so it also receives
        // events from later connections.
        listener?.let {
            listeners.add(listener)
        }
        // Double-checked: the fast path skips the lock. Inside the lock the cache is read again,
        // so callers that queued behind a creator can pick up the connection that onOpen added,
        // instead of opening another.
        var conn = ConnectionCache.getConnection(appId)
        if (conn == null) {
            getMutex(appId).withLock {
                conn = ConnectionCache.getConnection(appId)
                if (conn == null) {
                    conn = createConnection2(appId, urls, client)
                }
            }
        }
        LogUtils.info(TAG, "getWSConnection() ${conn?.let { "success" } ?: "fail"}, appId=$appId, conn.url=${conn?.url}")
        return conn
    }

    /**
     * 是否启用直连模式
     */
    private fun isDirectConnectEnabled(): Boolean {
        // connectMode 1 selects parallel connect; a missing config or any other value means
        // serial.
        return ConfigCenter.getCurrentConfigBean()?.connectConfig?.connectMode == 1
    }

    /**
     * Unlike updateStatus, this writes the status and notifies observers without any check.
     */
    private fun setConnectStatus(appId: String, status: ConnectStatus) {
        statuses[appId] = status
        observers[appId]?.forEach {
            it.onConnectStatusChanged(status)
        }
    }

    /**
     * 移除WebSocketManager连接的监听器
     */
    fun removeObserver(appId: String, observer: ConnectionObserver? = null) {
        // With no observer given, every observer for the appId is dropped.
        observer?.let {
            observers[appId]?.remove(observer)
        } ?: let {
            observers.remove(appId)
        }
    }

    /**
     * 移除 WebSocketManager 的 ConnectionListener 监听
     */
    internal fun removeListener(listener: ConnectionListener) = listeners.remove(listener)

    /**
     * WebSocket 串行连接策略
     */
    private suspend fun serialConnect2(appId: String, urls: List<String>? = null, client: OkHttpClient): WebSocketConnection? {
        LogUtils.info(TAG, "serialConnect() appId=${appId}, urls=$urls")
        if (urls.isNullOrEmpty()) {
            LogUtils.warn(TAG, "serialConnect() urls is empty!!!")
            return null
        }
        // The copy lets tried URLs be removed without touching the caller's list.
        val urlList = ArrayList(urls)
        var conn: WebSocketConnection? = null
        val iterator = urlList.iterator()
        while (iterator.hasNext()) {
            val url = iterator.next()
            conn = WebSocketConnector().syncConnect3(appId, url, client , this)
            // Each tried URL is removed whether or not it connected. For example, with [a, b, c],
            // if a fails and b succeeds, the loop stops and [c] is left for the background
            // attempts.
            iterator.remove()
            if (conn != null) {
                break
            }
        }

        // 剩余的地址在后台继续尝试连接
        launch {
            urlList.forEach { url ->
                LogUtils.debug(TAG, "serialConnect() try connect other url. appId=$appId, url=$url")
                var connector = WebSocketConnector()
                connector.syncConnect3(appId, url, client , this@WebSocketManager)
            }
        }
        LogUtils.debug(TAG, "serialConnect() return connection. appId=$appId, url=${conn?.url}")
        return conn
    }

    // ConnectionListener 监听回调
    override fun onClosed(connection: WebSocketConnection?, code: Int, reason: String?) {
        LogUtils.info(TAG, "webSocket onClosed code:${code},reason:${reason}")
        connection?.let {
            // The connection is removed before updating the status so that the zero-count check in
            // updateStatus can pass. A null appId is keyed as an empty string.
            ConnectionCache.removeConnection(it.appId ?: "", it)
            updateStatus(it.appId ?: "", DISCONNECT)
            updateStatus(it.appId ?: "", IDL)
        }
        // Listeners are notified only after the cache and status have been updated.
        listeners.forEach {
            it.onClosed(connection, code, reason)
        }
    }

    override fun onClosing(connection: WebSocketConnection?, code: Int, reason: String?) {
        LogUtils.debug(TAG, "webSocket onClosing")
        listeners.forEach {
            it.onClosing(connection, code, reason)
        }
    }

    override fun onFailure(connection: WebSocketConnection?, throwable: Throwable?, response: Response?) {
        LogUtils.info(TAG, "webSocket onFailure code:${response?.code}, throwable=${throwable?.message}. appId=${connection?.appId}, url=${connection?.url}, taskId=${response?.headers?.get("client-seq")}")
        connection?.let {
            // Handled the same way as onClosed: the connection is dropped from the cache and the
            // status steps back toward IDL.
            ConnectionCache.removeConnection(it.appId ?: "", it)
            updateStatus(it.appId ?: "", DISCONNECT)
            updateStatus(it.appId ?: "", IDL)
        }
        listeners.forEach {
            it.onFailure(connection, throwable, response)
        }
    }

    override fun onMessage(connection: WebSocketConnection?, text: String?) {
        LogUtils.debug(TAG, "webSocket onMessage text：${text}")
        connection?.let {
            // Each text message refreshes this connection's entry in ConnectionCache.
            ConnectionCache.updateConnection(it.appId ?: "", it)
        }
        listeners.forEach { it.onMessage(connection, text) }
    }

    override fun onOpen(connection: WebSocketConnection?, response: Response?) {
        LogUtils.info(TAG, "webSocket onOpen. code=${response?.code}, url=${connection?.url}, connCost=${connection?.connCost}")
        // Only connections whose webSocket is set get cached.
        connection?.takeIf { it.webSocket != null }?.let {
            ConnectionCache.addConnection(it.appId ?: "", it)
            ConnectionCache.updateConnection(it.appId ?: "", it)
        }
        listeners.forEach {
            it.onOpen(connection, response)
        }
    }

    override fun onMessage(connection: WebSocketConnection?, bytes: ByteString?) {
        LogUtils.debug(TAG, "webSocket onMessage bytes")
        // A binary message refreshes the cache entry only when the connection's queueSize is 0.
        connection?.takeIf { it.queueSize() == 0L }?.let {
            ConnectionCache.updateConnection(it.appId ?: "", it)
        }
        listeners.forEach {

            it.onMessage(connection, bytes)
        }
    }
}
