/*
 * Holds the state of one websocket connection and sends its control requests: device binding,
 * alias set and clear, topic subscribe and unsubscribe, and a repeating ping. Each request first
 * replaces any pending message of its type on a main-looper Handler, then sends JSON built by
 * SocketApiBuilder. If removeHandlerMessage does not cancel that message within timeoutSeconds,
 * the Handler reports it to timeOutObserver. The heartbeat is a self-reposting message that allows
 * three pings before reporting a timeout, unless resetHeartBeatCount is called in between. Builder
 * fills the fields before use, and disConnect closes the socket and clears the pending messages of
 * most types.
 */
package com.zentezo.component.net.websocket.impl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.zentezo.component.net.websocket.api.SocketApiBuilder
import com.zentezo.component.net.websocket.model.TopicInfo
import com.zentezo.component.net.websocket.observer.TimeOutObserver
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.TAGUtils
import okhttp3.WebSocket
import seq.SeqGenerator

class SocketContext {
    /**
     * Maps each subscribe or unsubscribe sequence number to the topics it carried. This class only
     * adds entries; removing them is left to users of getReqTopics().
     */
    private val reqTopics: Lazy<MutableMap<Long, List<TopicInfo>>> = lazy(ReqTopicsInitializer)
    /**
     * Pings sent since the last reset. Reaching 3 ends the heartbeat loop with a timeout report.
     */
    private var heartBeatCount = 0
    /**
     * Null means no open socket. In that case sendMessage drops outgoing text and the heartbeat
     * stops reposting.
     */
    var webSocket: WebSocket? = null

    /**
     * socket地址
     */
    var url: String? = null

    /**
     * 唯一标识
     */
    var appId: String = ""
        set(value) {
            MethodTracer.begin(13099)
            field = value
            MethodTracer.end(13099)
        }
    var deviceId: String = ""
        set(value) {
            MethodTracer.begin(13100)
            field = value
            MethodTracer.end(13100)
        }
    var hostApp: String = ""
        set(value) {
            MethodTracer.begin(13101)
            field = value
            MethodTracer.end(13101)
        }

    /**
     * 是否重连
     */
    var isReConnect = false

    /**
     * 设备别名集合
     */
    var alias: MutableSet<String>? = null

    /**
     *是否已经绑定别名
     */
    var isAliasBinding = false

    /**
     * 连接状态
     */
    var connStatus = 0

    /**
     * 连接耗时
     */
    var connCost: Long = 0

    /**
     * 连接时间
     */
    var connTime: Long = 0

    /**
     * 连接code
     */
    var connCode = -1

    /**
     * transactionId
     */
    var transactionId: String? = null

    /**
     * ping 时间
     */
    var pingInterval = DEFAULT_PING_INTERVAL

    /**
     * 超时时间 秒
     */
    var timeoutSeconds = DEFAULT_TIMEOUT_SECONDS

    /**
     * 监控 超时事件
     */
    var timeOutObserver: TimeOutObserver? = null

    /**
     * 建立连接开始时间
     */
    var connectStartTime: Long = 0L

    /**
     * 登陆设备开始时间
     */
    var regDeviceTime: Long = 0L
    var retryInterval: Long = 0L

    /**
     * 网络时延：设备注册往返耗时减去服务端处理耗时（毫秒）
     */
    var delayTime: Long = 0L

    /**
     * Runs on the main thread, and message.what is a SocketMsgType ordinal. PONG drives the
     * heartbeat; any other value is a request whose reply window ran out.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            MethodTracer.begin(12869)
            super.handleMessage(message)
            if (message.what == SocketMsgType.PONG.ordinal) {
                LogUtils.debug(TAG, "heartBeat appId:$appId,url:$url")
                // If webSocket is null here, nothing is sent and no next PONG is posted. The
                // heartbeat then stays stopped until startHeartBeat is called again.
                if (webSocket != null) {
                    webSocket!!.send(SocketApiBuilder.buildPingRequest())
                    //队列计数器
                    heartBeatCount++
                    //超过超时时间
                    if (heartBeatCount >= 3) {
                        // Example with the default 10000 ms interval and no reset: startHeartBeat
                        // runs at 0 s, and pings go out at 10, 20 and 30 s with counts 1, 2 and 3.
                        // At 30 s the observer is told and no further PONG is posted.
                        LogUtils.warn(
                            TAG,
                            "hear beat time:$heartBeatCount >=3 ,now disconnect and retry again appId=$appId,url=$url"
                        )
                        timeOutObserver?.onTimeout(this@SocketContext, message.what)
                    } else {
                        // Reposting only below the limit means the loop ends by itself after the
                        // third ping.
                        val msg = Message()
                        msg.what = SocketMsgType.PONG.ordinal
                        this.sendMessageDelayed(msg, pingInterval)
                    }
                }
            } else {
                // Only subscribeTopic attaches a seq. For other types, Message.getData() yields an
                // empty Bundle, getLong returns 0, and the observer receives "0".
                timeOutObserver?.onTimeout(
                    this@SocketContext,
                    message.what,
                    message.data?.getLong("seq")?.toString()
                )
            }
            MethodTracer.end(12869)
        }
    }

    /**
     * ping
     */
    fun startHeartBeat() {
        MethodTracer.begin(13107)
        LogUtils.info(
            TAG,
            "heartBeat() appId=$appId,url=$url,deviceId=$deviceId,pingTime=$pingInterval"
        )
        // Removing any queued PONG first keeps a single heartbeat loop even when this is called
        // repeatedly. heartBeatCount is not reset here, so counting continues from its prior value
        // unless resetHeartBeatCount or disConnect ran.
        handler.removeMessages(SocketMsgType.PONG.ordinal)
        val msg = Message()
        msg.what = SocketMsgType.PONG.ordinal
        handler.sendMessageDelayed(msg, pingInterval)
        MethodTracer.end(13107)
    }

    fun resetHeartBeatCount() {
        // Restores the three-ping allowance. A timeout is reported only when three pings go out
        // without this being called in between.
        heartBeatCount = 0
    }

    /**
     * 发送消息
     */
    fun sendMessage(msg: String) {
        MethodTracer.begin(13108)
        LogUtils.debug(TAG, "send msg:$msg")
        // With a null socket this does nothing: the text is logged but neither queued nor retried.
        webSocket?.run {
            send(msg)
        }
        MethodTracer.end(13108)
    }

    /**
     * 订阅 Topic
     */
    fun subscribeTopic(appId: String, topicInfos: List<TopicInfo>) {
        MethodTracer.begin(13110)
        LogUtils.info(TAG, "subscribeTopic() appId=$appId, topicInfos=$topicInfos")
        // The seq is drawn first, so the same value goes into the timeout Bundle, the request body
        // and the reqTopics key.
        val seq = SeqGenerator.nextSeq()
        // Only one subscribe timeout is pending at a time. A new call cancels the previous one, so
        // an earlier request is no longer reported if its reply never arrives.
        handler.removeMessages(SocketMsgType.SUBSCRIBE_TOPIC.ordinal)
        val msg = Message()
        msg.what = SocketMsgType.SUBSCRIBE_TOPIC.ordinal
        val data = Bundle()
        data.putLong("seq", seq)
        msg.data = data
        // timeoutSeconds is in seconds, so the default of 60 gives a 60000 ms delay.
        handler.sendMessageDelayed(msg, timeoutSeconds * 1000)
        val list: MutableList<String> = mutableListOf()
        topicInfos.forEach {
            it.makeRetry()
            list.add(it.topic)
        }
        val subscribeTopicReq = SocketApiBuilder.buildSubscribeRequest(seq, list)
        sendMessage(subscribeTopicReq)
        // Recorded after sending, keyed by seq, so the topic list can be found again from the
        // request's sequence number.
        getReqTopics()[seq] = topicInfos
        MethodTracer.end(13110)
    }

    /**
     * 取消订阅 Topic
     */
    fun unsubscribeTopic(appId: String, topicInfos: List<TopicInfo>) {
        MethodTracer.begin(13111)
        // An empty list returns before any timeout is posted or seq is drawn. subscribeTopic has
        // no such check and sends even an empty list.
        if (topicInfos.isEmpty()) {
            LogUtils.warn(
                TAG, "unsubscribeTopic(): topics is empty. appId=$appId, topics=$topicInfos"
            )
            MethodTracer.end(13111)
            return
        }
        LogUtils.info(TAG, "unsubscribeTopic() appId=$appId, topics=$topicInfos")
        handler.removeMessages(SocketMsgType.UNSUBSCRIBE_TOPIC.ordinal)
        val msg = Message()
        msg.what = SocketMsgType.UNSUBSCRIBE_TOPIC.ordinal
        // No seq Bundle is attached here, so this timeout reaches the observer as "0" rather than
        // the request's seq.
        handler.sendMessageDelayed(msg, timeoutSeconds * 1000)
        val seq = SeqGenerator.nextSeq()
        val list: MutableList<String> = mutableListOf()
        topicInfos.forEach {
            list.add(it.topic)
        }
        val unsubscribeTopicReq = SocketApiBuilder.buildUnsubscribeRequest(seq, list)
        sendMessage(unsubscribeTopicReq)
        // Shares the map with subscribeTopic, so entries of both kinds are keyed by seq alone.
        getReqTopics()[seq] = topicInfos
        MethodTracer.end(13111)
    }

    /**
     * 对设备绑定别名
     */
    fun bindAlias(isAliasBinding: Boolean) {
        MethodTracer.begin(13104)
        val aliasSet = alias
        // A null or empty alias set returns early. isAliasBinding and any pending SET_ALIAS
        // timeout are left unchanged.
        if (aliasSet.isNullOrEmpty()) {
            LogUtils.warn(TAG, "bindAlias() alias is empty!!")
            MethodTracer.end(13104)
            return
        }
        LogUtils.info(TAG, "bindAlias() appId=$appId, url=$url, alias=$alias")
        // Records the caller's flag before sending, so it stays set even if the request later
        // times out.
        this.isAliasBinding = isAliasBinding
        handler.removeMessages(SocketMsgType.SET_ALIAS.ordinal)
        val msg = Message()
        msg.what = SocketMsgType.SET_ALIAS.ordinal
        handler.sendMessageDelayed(msg, timeoutSeconds * 1000)
        sendMessage(SocketApiBuilder.buildAliasRequest(aliasSet.toTypedArray()))
        MethodTracer.end(13104)
    }

    /**
     * 绑定设备
     */
    fun bindDevice() {
        MethodTracer.begin(13103)
        LogUtils.info(TAG, "bindDevice() appId=$appId, url=$url, deviceId=$deviceId")
        handler.removeMessages(SocketMsgType.REG_DEVICE.ordinal)
        val msg = Message()
        msg.what = SocketMsgType.REG_DEVICE.ordinal
        handler.sendMessageDelayed(msg, timeoutSeconds * 1000)
        // Taken just before sending, on the monotonic elapsedRealtime clock, so the time elapsed
        // since the request is not affected by wall-clock changes.
        regDeviceTime = SystemClock.elapsedRealtime()
        sendMessage(SocketApiBuilder.buildDeviceRequest(appId, deviceId, hostApp))
        MethodTracer.end(13103)
    }

    fun removeHandlerMessage(what: Int) {
        MethodTracer.begin(13106)
        // PONG is never cancelled here, so this path cannot stop the heartbeat; only
        // startHeartBeat and disConnect remove it.
        if (SocketMsgType.PONG.ordinal != what) {
            handler.removeMessages(what)
        }
        MethodTracer.end(13106)
    }

    /**
     * 清除设备关联的别名
     */
    fun cleanAlias() {
        MethodTracer.begin(13105)
        LogUtils.info(TAG, "cleanAlias() appId=$appId, url=$url")
        handler.removeMessages(SocketMsgType.SET_UNALIAS.ordinal)
        val msg = Message()
        msg.what = SocketMsgType.SET_UNALIAS.ordinal
        handler.sendMessageDelayed(msg, timeoutSeconds * 1000)
        sendMessage(SocketApiBuilder.buildUnsetAliasRequest())
        MethodTracer.end(13105)
    }

    /**
     * 断开连接
     */
    fun disConnect(code: Int) {
        MethodTracer.begin(13109)
        // close() runs only when a socket is set, but the cleanup below runs either way.
        webSocket?.run {
            LogUtils.debug(TAG, "disConnect() appId=$appId, url=$url, code=$code")
            close(code, "disconnect socket")
        }
        webSocket = null
        heartBeatCount = 0
        handler.removeMessages(SocketMsgType.PONG.ordinal)
        handler.removeMessages(SocketMsgType.SET_UNALIAS.ordinal)
        handler.removeMessages(SocketMsgType.SET_ALIAS.ordinal)
        // SUBSCRIBE_TOPIC and UNSUBSCRIBE_TOPIC timeouts are not removed, so they can still reach
        // the observer after disconnecting.
        handler.removeMessages(SocketMsgType.REG_DEVICE.ordinal)
        MethodTracer.end(13109)
    }

    override fun toString(): String {
        MethodTracer.begin(13112)
        val str = "context(url=$url, appId='$appId', deviceId='$deviceId', " +
                " connCost=$connCost, connStatus=$connStatus)"
        MethodTracer.end(13112)
        return str
    }

    /**
     * The first call creates the map through ReqTopicsInitializer. Later calls return that same
     * mutable map, so changes made by callers are visible here.
     */
    fun getReqTopics(): MutableMap<Long, List<TopicInfo>> {
        MethodTracer.begin(13102)
        val value = reqTopics.value
        MethodTracer.end(13102)
        return value
    }

    companion object {
        private var TAG = TAGUtils.TAG_WEBSOCKET + ":SocketContext"

        /**
         * Values for connStatus. This class never changes connStatus by itself; it is set through
         * the property or Builder.
         */
        const val STATUS_DISCONNECTED = 1
        const val STATUS_CONNECTING = 2
        const val STATUS_CONNECTED = 3
        const val STATUS_AUTHED = 4
        const val STATUS_FAILED = 5

        /**
         * The delay between pings, in milliseconds, unlike DEFAULT_TIMEOUT_SECONDS, which is in
         * seconds.
         */
        private const val DEFAULT_PING_INTERVAL = 10 * 1000L
        private const val DEFAULT_TIMEOUT_SECONDS = 60L
    }

    internal class Builder {
        /**
         * Every with call mutates this one instance, and build returns it as is. Repeated build
         * calls therefore hand out the same SocketContext, and later with calls still change it.
         */
        private val context = SocketContext()

        fun withUrl(url: String) = apply {
            MethodTracer.begin(12661)
            context.url = url
            MethodTracer.end(12661)
        }

        fun withAppId(appId: String) = apply {
            MethodTracer.begin(12660)
            context.appId = appId
            MethodTracer.end(12660)
        }

        fun withDeviceId(deviceId: String) = apply {
            MethodTracer.begin(12662)
            context.deviceId = deviceId
            MethodTracer.end(12662)
        }

        fun withHostApp(hostApp: String) = apply {
            MethodTracer.begin(12659)
            context.hostApp = hostApp
            MethodTracer.end(12659)
        }

        fun withConnStatus(connStatus: Int) = apply {
            MethodTracer.begin(12665)
            context.connStatus = connStatus
            MethodTracer.end(12665)
        }

        fun withConnCode(connCode: Int) = apply {
            MethodTracer.begin(12666)
            context.connCode = connCode
            MethodTracer.end(12666)
        }

        fun withConnTime(connTime: Long) = apply {
            MethodTracer.begin(12667)
            context.connTime = connTime
            MethodTracer.end(12667)
        }

        fun withConnCost(connCost: Long) = apply {
            MethodTracer.begin(12668)
            context.connCost = connCost
            MethodTracer.end(12668)
        }

        fun withTransactionId(transactionId: String) = apply {
            MethodTracer.begin(12669)
            context.transactionId = transactionId
            MethodTracer.end(12669)
        }

        /**
         * Null, zero or negative values are ignored and the current interval is kept. For example,
         * withPingInterval(0) leaves the default 10000 ms.
         */
        fun withPingInterval(time: Long?) = apply {
            MethodTracer.begin(12663)
            if (time != null) {
                if (time > 0) {
                    context.pingInterval = time
                }
            }
            MethodTracer.end(12663)
        }

        /**
         * The same rule applies to timeouts: withTimeoutSeconds(-5) or null leaves the default 60
         * seconds.
         */
        fun withTimeoutSeconds(socketTimeOut: Long?) = apply {
            MethodTracer.begin(12664)
            if (socketTimeOut != null) {
                if (socketTimeOut > 0) {
                    context.timeoutSeconds = socketTimeOut
                }
            }
            MethodTracer.end(12664)
        }

        fun withReConnect(isReConnect: Boolean) = apply {
            MethodTracer.begin(12670)
            context.isReConnect = isReConnect
            MethodTracer.end(12670)
        }

        fun build(): SocketContext {
            return context
        }
    }
}
