/*
 * Runs one tenant's push connection over an OkHttp WebSocket and passes incoming pushes to
 * observers. connect walks the configured addresses until one opens, then registers the device and
 * sends the subscribed topics and the last alias again. Replies are matched to waiting alias
 * callbacks by seq, and other frames with data become PushData for onPush. A generation counter,
 * bumped by connect and disConnect, lets listeners of older attempts see that they are stale.
 */
package com.zentezo.component.itnet.push

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.utils.LogUtils
import android.util.Base64
import com.zentezo.component.itnet.push.model.ConnConfig
import com.zentezo.component.itnet.push.model.ConnInfo
import com.zentezo.component.itnet.push.model.ConnStatus
import com.zentezo.component.itnet.push.model.PushData
import com.zentezo.component.itnet.push.observer.ConnStatusObserver
import com.zentezo.component.itnet.push.observer.PushObserver
import com.zentezo.component.net.websocket.observer.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * 租户的长连接推送客户端：登记推送的观察者与订阅的主题，收到的推送交给观察者。
 * 内部观察者（itnet 自身的，如 op 推送）先于业务观察者收到推送。
 */
class ITNetPush internal constructor(val appId: String, val hostApp: String = "") {

    /**
     * Internal lambdas receive appId, not the topic, as their first argument.
     */
    private val innerObservers = CopyOnWriteArrayList<(String?, PushData?) -> Unit>()
    private val observers = CopyOnWriteArrayList<(String?, PushData?) -> Unit>()
    /**
     * Being a set, it keeps one entry for a topic subscribed twice. Every entry is sent again each
     * time a socket opens.
     */
    private val topics = CopyOnWriteArraySet<String>()

    fun addPushObserver(observer: (topic: String?, data: PushData?) -> Unit) {
        // Unlike the PushObserver overload, this uses add, so the same lambda added twice is
        // called twice per push.
        observers.add(observer)
    }

    fun removePushObserver(observer: (topic: String?, data: PushData?) -> Unit) {
        observers.remove(observer)
    }

    fun addPushObserverInside(observer: (key: String?, data: PushData?) -> Unit) {
        innerObservers.add(observer)
    }

    fun subscribeTopic(topic: String) {
        topics.add(topic)
        LogUtils.info("ITNetPush", "[$appId] subscribe topic $topic")
        // Without a socket the topic is only recorded, and it goes out with the next successful
        // open.
        socket?.let { send(it, "subscribe", JSONObject().put("topic", JSONArray(listOf(topic)))) }
    }

    fun unsubscribeTopic(topic: String) {
        topics.remove(topic)
        LogUtils.info("ITNetPush", "[$appId] unsubscribe topic $topic")
        socket?.let { send(it, "unsubscribe", JSONObject().put("topic", JSONArray(listOf(topic)))) }
    }

    fun getSubscribedTopics(): Set<String> = topics.toSet()

    /**
     * 长连接收到一条推送时调用
     */
    fun onPush(data: PushData) {
        // The order is internal lambdas, then business lambdas, then PushObserver objects. When
        // called from handleMessage, these run on the thread that delivers WebSocket messages.
        innerObservers.forEach { it.invoke(appId, data) }
        observers.forEach { it.invoke(data.data?.topic, data) }
        pushObservers.forEach { it.onPush(appId, data) }
    }

    private val pushObservers = CopyOnWriteArrayList<PushObserver>()
    private val statusObservers = CopyOnWriteArrayList<ConnStatusObserver>()

    /** 等待服务端回复的别名请求，按 seq 存放 */
    private val pendingCallbacks = ConcurrentHashMap<Long, Callback>()
    /**
     * This counter is shared by all frames, so seqs start at 1 and never repeat. A reply with no
     * seq therefore reads as 0 and matches no callback.
     */
    private val seq = AtomicLong()

    /** 每次 connect/disConnect 加一，旧的连接尝试据此作废 */
    private val generation = AtomicLong()

    @Volatile
    private var socket: WebSocket? = null

    /** 最近一次设置的别名，重连后重新绑定 */
    @Volatile
    private var alias: List<String>? = null

    private val client by lazy { OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build() }

    fun addPushObserver(observer: PushObserver) {
        pushObservers.addIfAbsent(observer)
    }

    fun removePushObserver(observer: PushObserver) {
        pushObservers.remove(observer)
    }

    fun addConnStatusObserver(observer: ConnStatusObserver) {
        statusObservers.addIfAbsent(observer)
    }

    fun removeConnStatusObserver(observer: ConnStatusObserver) {
        statusObservers.remove(observer)
    }

    /**
     * 按顺序连接配置的地址，一个连不上就换下一个；全部失败时报 DISCONNECT
     */
    fun connect(config: ConnConfig) {
        // The counter is bumped first, so the previous attempt's listeners already count as stale
        // when the old socket closes.
        generation.incrementAndGet()
        socket?.close(1000, "reconnect")
        socket = null
        open(config.urls, 0)
    }

    fun disConnect() {
        generation.incrementAndGet()
        val current = socket
        socket = null
        current?.close(1000, "disconnect")
    }

    /**
     * 绑定别名；未连接时直接以 -101 失败
     */
    fun setAlias(alias: List<String>, callback: Callback?) {
        // The alias is stored even while disconnected, so the next open binds it, although the
        // callback fails with -101 now.
        this.alias = alias.toList()
        val current = socket
        if (current == null) {
            callback?.onFail(-101, "set alias error: connection is null, please connect before")
            return
        }
        // Duplicate names are dropped, and the set keeps first-seen order.
        sendAlias(current, "setAlias", JSONObject().put("alias", JSONArray(alias.toSet().toList())), callback)
    }

    fun clearAlias(callback: Callback?) {
        alias = null
        val current = socket
        if (current == null) {
            callback?.onFail(-1, "clear alias error: is disconnect")
            return
        }
        sendAlias(current, "unsetAlias", JSONObject(), callback)
    }

    private fun sendAlias(webSocket: WebSocket, service: String, data: JSONObject, callback: Callback?) {
        val requestSeq = send(webSocket, service, data)
        // A refused send fails the callback at once. Otherwise the callback waits under its seq
        // until a reply arrives or the opened connection closes or fails. With a null callback
        // nothing waits, and the reply is dropped.
        if (requestSeq < 0) {
            callback?.onFail(-1, "$service error: send failed")
        } else if (callback != null) {
            pendingCallbacks[requestSeq] = callback
        }
    }

    /** 发出一个请求帧，返回其 seq；发送失败时返回 -1 */
    private fun send(webSocket: WebSocket, service: String, data: JSONObject): Long {
        val requestSeq = seq.incrementAndGet()
        val frame = JSONObject().put("service", service).put("type", "req").put("seq", requestSeq).put("data", data)
        // OkHttp's send returns false when it will not queue the frame, for example while the
        // socket is closing. Example frame: service "subscribe", type "req", seq 1, plus the data
        // object.
        return if (webSocket.send(frame.toString())) requestSeq else -1L
    }

    private fun failPending(reason: String?) {
        // Each entry is removed before it is called, so a callback fires at most once even if its
        // reply arrives at the same time.
        pendingCallbacks.keys.forEach { key -> pendingCallbacks.remove(key)?.onFail(-1, reason) }
    }

    private fun notifyStatus(info: ConnInfo) {
        LogUtils.info("ITNetPush", "[$appId] $info")
        statusObservers.forEach { it.onConnStatus(appId, info) }
    }

    private fun open(urls: List<String>, index: Int) {
        // This is captured per attempt; the listener compares it to see whether connect or
        // disConnect has run since.
        val gen = generation.get()
        // Past the last address, DISCONNECT is reported with no url and code -1. An empty list
        // ends here at once, without any CONNECTING report.
        if (index >= urls.size) {
            notifyStatus(ConnInfo(ConnStatus.DISCONNECT, null, -1, "no address could be connected"))
            return
        }
        val url = urls[index]
        val request = try {
            // An address OkHttp cannot parse is logged and skipped without a CONNECTING report.
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            LogUtils.error("ITNetPush", "[$appId] bad address $url")
            open(urls, index + 1)
            return
        }
        notifyStatus(ConnInfo(ConnStatus.CONNECTING, url))
        client.newWebSocket(request, object : WebSocketListener() {
            private var opened = false

            override fun onOpen(webSocket: WebSocket, response: Response) {
                // A socket that opens after a newer connect or disConnect is closed and never
                // becomes current.
                if (gen != generation.get()) {
                    webSocket.close(1000, "disconnect")
                    return
                }
                opened = true
                socket = webSocket
                // Device registration goes out before topics and alias, and CONNECTED is reported
                // only after all of them are queued. A null device id is sent as an empty string.
                send(webSocket, "regDevice", JSONObject().put("appId", appId)
                    .put("deviceId", ITNet.CommonProperty.deviceID ?: "").put("hostApp", hostApp))
                if (topics.isNotEmpty()) {
                    send(webSocket, "subscribe", JSONObject().put("topic", JSONArray(topics.toList())))
                }
                alias?.let { sendAlias(webSocket, "setAlias", JSONObject().put("alias", JSONArray(it)), null) }
                notifyStatus(ConnInfo(ConnStatus.CONNECTED, url))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                handleMessage(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                handleMessage(bytes.utf8())
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // socket is cleared only if it still points at this one, so a stale listener
                // cannot drop a newer connection.
                if (socket === webSocket) socket = null
                if (opened) failPending(reason)
                notifyStatus(ConnInfo(ConnStatus.DISCONNECT, url, code, reason))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (socket === webSocket) socket = null
                // After opening, a failure is reported and no further address is tried.
                if (opened) {
                    failPending(t.message)
                    notifyStatus(ConnInfo(ConnStatus.DISCONNECT, url, -1, t.message))
                } else if (gen == generation.get()) {
                    open(urls, index + 1)
                }
            }
        })
    }

    /**
     * 带 service 的是请求的回复（别名请求按 seq 回调，status 0 为成功）；ping/pong 忽略；其余为推送，
     * data 里有 topic、payloadId 与 Base64 的 payload
     */
    private fun handleMessage(text: String) {
        val frame = try {
            JSONObject(text)
        } catch (e: JSONException) {
            LogUtils.error("ITNetPush", "[$appId] unreadable frame: ${e.message}")
            return
        }
        val service = frame.optString("service")
        if (service.isNotEmpty()) {
            // A reply with no waiting callback is dropped. A missing status reads as -1, which
            // counts as failure. Example: service setAlias, seq 3, status 0 calls onSuccess on
            // callback 3.
            val callback = pendingCallbacks.remove(frame.optLong("seq")) ?: return
            val status = frame.optInt("status", -1)
            if (status == 0) callback.onSuccess() else callback.onFail(status, frame.optString("msg", null))
            return
        }
        val type = frame.optString("type")
        if (type == "ping" || type == "pong") return
        val data = frame.optJSONObject("data") ?: return
        // Undecodable Base64 gives a null payload, and the push is still delivered. The isNull
        // checks turn a missing or JSON-null field into null.
        val payload = if (data.isNull("payload")) null else try {
            Base64.decode(data.optString("payload"), Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            null
        }
        onPush(PushData(PushData.TransData(
            if (data.isNull("topic")) null else data.optString("topic"),
            if (data.isNull("payloadId")) null else data.optString("payloadId"),
            payload
        )))
    }
}

/**
 * 该租户的推送客户端（首次使用时创建）
 */
fun ITNet.push(): ITNetPush = synchronized(this) {
    // Synchronizing on the tenant makes concurrent first calls share one instance, built with the
    // tenant's appId and hostApp and stored under "push".
    properties["push"] as? ITNetPush ?: ITNetPush(identity.appId, identity.hostApp).also { properties["push"] = it }
}
