/*
 * Manages WebSocket push connections per appId as one shared object: connect() checks the network
 * and, under a per-appId coroutine Mutex, either reuses the pooled connection or asks
 * SocketConnector for a new one with this object as its listener. Socket callbacks (onOpen,
 * onMessage, onClosed, onFailure, onTimeout) come back here; push frames go to the registered push
 * observers, while replies to device registration, alias, topic and heartbeat requests update the
 * alias and topic state kept in the maps below. Topic subscriptions live in topicsInfo with a
 * status per topic, and failed ones are resent through the topicTime timer, which calls handle().
 * Connection loss tells status observers and hands the appId to socketConnRetry, except after a
 * user disconnect or a surplus-connection close. Observers should be registered before connect()
 * so they see the connecting and connected statuses.
 */
package com.zentezo.component.net.websocket

import android.content.Context
import android.os.RemoteException
import android.text.TextUtils

import com.zentezo.component.net.websocket.impl.SocketConnRetry
import com.zentezo.component.net.websocket.impl.SocketConnectListener
import com.zentezo.component.net.websocket.impl.SocketConnector
import com.zentezo.component.net.websocket.impl.SocketContext
import com.zentezo.component.net.websocket.impl.SocketMessage
import com.zentezo.component.net.websocket.impl.SocketMsgType
import com.zentezo.component.net.websocket.impl.SocketPool
import com.zentezo.component.net.websocket.impl.TopicStatus
import com.zentezo.component.net.websocket.model.ConnConfige
import com.zentezo.component.net.websocket.model.ConnInfo
import com.zentezo.component.net.websocket.model.PushData
import com.zentezo.component.net.websocket.model.TopicInfo
import com.zentezo.component.net.websocket.observer.TimeOutObserver
import com.dorvinia.cylavik.base.websocket.observer.CallbackHandle
import com.dorvinia.cylavik.base.websocket.observer.ConnStatusObserverHandle
import com.dorvinia.cylavik.base.websocket.observer.ITopicsObserver
import com.dorvinia.cylavik.base.websocket.observer.PushObserverHandle
import com.dorvinia.socket.network.http.OkHttpManager
import com.dorvinia.socket.network.receiver.NetStatusManager
import com.dorvinia.socket.network.timer.TimerHandle
import com.dorvinia.socket.network.timer.TimerTask
import com.dorvinia.socket.network.util.CommErrorCode
import com.dorvinia.socket.network.util.CommErrorMsg
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils
import com.zentezo.itnet.dispatchcenter.DispatchCenterStats

import coroutine.CoroutineProvider
import rds.ConnectRds
import rds.SocketRdsImpl

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient
import okhttp3.Response

import okio.ByteString

import org.json.JSONObject

/**
 * One instance serves as the coroutine scope for launch calls, the socket listener passed to
 * parallelConnect, the timeout observer attached to connected contexts, and the TimerHandle for
 * topicTime.
 */
public object WSPushManager : CoroutineScope, SocketConnectListener,
    TimeOutObserver, TimerHandle {

    /**
     * Read once when the object starts; subscribeTopic and topicStatusNotify launch in this
     * context. Push delivery uses its own scope on Dispatchers.Default instead.
     */
    private val scopeContext = CoroutineProvider.context()

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    private var tag = TAGUtils.TAG_WEBSOCKET + ":WSPushManager"

    val socketRdsImpl: SocketRdsImpl by lazy {
        SocketRdsImpl()
    }

    /**
     * Connection-status observers keyed by appId. They are told about connecting, connected and
     * disconnect states from connect, onClosed, onFailure and notifyDisconnect. The map itself is
     * also handed to the SocketMessage reply handlers.
     */
    val connectListenerMap: HashMap<String, MutableList<ConnStatusObserverHandle>> by lazy {
        HashMap<String, MutableList<ConnStatusObserverHandle>>()
    }

    /**
     * Lists are created as CopyOnWriteArrayList in addPushObserver, so the background forEach in
     * paresPushMsg walks a snapshot even if observers are added or removed during delivery.
     */
    internal val pushObserverListMap: HashMap<String, MutableList<PushObserverHandle>> by lazy {
        HashMap<String, MutableList<PushObserverHandle>>()
    }

    /**
     * At most one pending set-alias callback per appId; a later setAlias for the same appId
     * replaces the earlier handle. It is read when the SET_ALIAS reply or its timeout arrives.
     */
    val setAliasCallback: HashMap<String, CallbackHandle> by lazy {
        HashMap<String, CallbackHandle>()
    }

    /**
     * Same rule as setAliasCallback, for clearAlias; read by the SET_UNALIAS reply handler and by
     * onTimeout.
     */
    val setUnAliasCallback: HashMap<String, CallbackHandle> by lazy {
        HashMap<String, CallbackHandle>()
    }

    /**
     * Holds reconnect state per appId: config is added in connect, removed in disconnect, retried
     * through retryConnect2 after failure or non-user close, and reset by resetRetryTime once
     * device registration or alias binding succeeds.
     */
    internal val socketConnRetry: SocketConnRetry by lazy {
        SocketConnRetry()
    }

    /**
     * A topic that is not AVAILABLE and whose retry count is above 3 (so 4 or more) is treated as
     * finally failed in retryTopicSubscribe.
     */
    private const val maxRetryCount = 3

    /**
     * Used twice: as the delay of the timer post in retryTopicSubscribe, and in handle() as the
     * minimum age of a topic's retryTime before it is resent.
     */
    private const val retryTimeoutMs = 5000L

    /**
     * Event id posted to topicTime and matched in handle(); the appId travels as the timer's
     * userData.
     */
    private const val retryEventId = 1000L

    val socketMessage: SocketMessage by lazy {
        SocketMessage()
    }

    val socketConnector: SocketConnector by lazy {
        SocketConnector()
    }

    /**
     * Aliases the server confirmed, per appId. They are stored on a SET_ALIAS reply, replaced with
     * an empty set on SET_UNALIAS, and cleared on user disconnect. Whether this set is empty
     * decides if a REG_DEVICE reply resubscribes topics.
     */
    val aliasMap: HashMap<String, MutableSet<String>> by lazy {
        HashMap<String, MutableSet<String>>()
    }

    /**
     * One Mutex per appId, so concurrent connect calls for the same appId run one after another
     * while different appIds proceed in parallel.
     */
    private val mutexMap = ConcurrentHashMap<String, Mutex>()

    /**
     * Wanted topic subscriptions per appId, each carrying its latest status, code, message and
     * retry data. Entries are added by subscribeTopic and removed by unsubscribeTopic, final
     * subscribe failure or user disconnect. The list filters incoming pushes and is the source for
     * resubscribeTopics and timer retries.
     */
    internal val topicsInfo: ConcurrentHashMap<String, MutableList<TopicInfo>> by lazy {
        ConcurrentHashMap<String, MutableList<TopicInfo>>()
    }

    /**
     * Topic observers per appId; sets, so adding the same observer twice keeps one entry.
     * topicStatusNotify calls each one only when a topic's status actually changes.
     */
    val topicObservers: ConcurrentHashMap<String, MutableSet<ITopicsObserver>> by lazy {
        ConcurrentHashMap<String, MutableSet<ITopicsObserver>>()
    }

    /**
     * Timer whose callback is this object; retryTopicSubscribe posts retryEventId to it and
     * handle() receives that event.
     */
    val topicTime: TimerTask by lazy {
        TimerTask().apply {
            callBack = this@WSPushManager
        }
    }


    /**
     * Throws NullPointerException for a missing appId or deviceId before anything is registered.
     * When offline, it reports a network-unavailable disconnect and returns, keeping the retry
     * config. Otherwise the pool check and the new connection attempt happen under the appId's
     * Mutex. A failed attempt ends in notifyDisconnect, which also starts a reconnect.
     */
    suspend fun connect(config: ConnConfige, isReConnect: Boolean = false) {
        LogUtils.info(tag, "connect() start connect, config=$config, isReConnect=$isReConnect")
        checkConnConfig(config)
        socketConnRetry.addRetryConfig(config) //添加 到重连配置管理器
        if (!NetStatusManager.isNetAvailable()) {
            connectListenerMap[config.appId]?.forEach {
                it.onConnStatus(
                    config.appId,
                    ConnInfo.makeDisConnectConnInfo(
                        CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
                        CommErrorMsg.ERROR_MSG_NETWORK_UNAVAILABLE))
            }
            reportConnectFailure(config)
            LogUtils.error(tag, "connect() connect error:net work unavailable. config=$config")
            return
        }
        // Holding this lock across the pool check and parallelConnect means a second concurrent
        // connect for the same appId looks at the pool only after the first has finished its
        // attempt.
        val currentMutex = getMutex(config.appId ?: "")
        currentMutex.withLock {
            val httpURL = SocketPool.getBestConnection(config.appId ?: "")
            // 2：已连接，1：连接中
            if (httpURL?.connStatus == 2
                || httpURL?.connStatus == 1
            ) {
                // A pooled connection in status 1 or 2 stops the call here. Both cases are
                // reported to observers as connected, so status 1 also yields
                // makeConnectedConnInfo.
                LogUtils.warn(
                    tag,
                    "connect warn: appId:" + config.appId + " is connected no need to again")
                connectListenerMap[config.appId ?: ""]?.forEach {
                    it.onConnStatus(config.appId, ConnInfo.makeConnectedConnInfo())
                }
                return
            }
            connectListenerMap[config.appId]?.forEach {
                it.onConnStatus(config.appId, ConnInfo.makeConnectingConnInfo())
            }
            // Passing this as listener routes every callback of the new connection back into this
            // object. A null result or any status other than 2 goes to the failure branch.
            val connContext = socketConnector.parallelConnect(
                config,
                buildRequest(config),
                isReConnect,
                this)
            // Only a context that comes back with status 2 gets this object as its timeout
            // observer here, so onTimeout is called for those contexts.
            if (connContext?.connStatus == 2) {
                connContext.timeOutObserver = this //如果状态是连接成功
            } else {
                // notifyDisconnect also calls retryConnect2, so a connect where every attempt
                // failed hands the appId to the reconnect logic.
                notifyDisconnect(config.appId ?: "", -1, "all connect fail")
            }
        }
    }

    /**
     * The retry config is removed before the close is requested, so socketConnRetry no longer
     * holds this appId's config when the close callback arrives. Code 3000 is the value onClosed
     * handles by notifying observers and clearing aliases and topics without a reconnect. Nothing
     * happens to the socket if the pool has no connection for the appId.
     */
    fun disconnect(appId: String) {
        LogUtils.debug(tag, "disConnect appId=$appId")
        socketConnRetry.cleanRetryConfig(appId)
        SocketPool.getBestConnection(appId)?.disConnect(3000) //用户主动断开
    }

    /**
     * Creates the appId's list on first use; the same handle is never added twice.
     */
    fun addConnStatusObserver(appId: String, handle: ConnStatusObserverHandle) {
        LogUtils.debug(tag, "addConnStatusObserver appId=$appId")
        if (connectListenerMap[appId] == null) {
            connectListenerMap[appId] = mutableListOf()
        }
        connectListenerMap[appId]?.let {
            if (!it.contains(handle)) {
                it.add(handle)
            }
        }
    }

    /**
     * Returns false when the appId has no observers or an empty list. Otherwise it returns whether
     * the given observer was found and removed.
     */
    fun removeConnStatusObserver(
        appId: String,
        observer: ConnStatusObserverHandle?,
    ): Boolean {
        LogUtils.debug(tag, "removeConnStatusObserver appId=$appId")
        val observers = connectListenerMap[appId]
        return if (!observers.isNullOrEmpty()) {
            observers.remove(observer)
        } else {
            false
        }
    }

    /**
     * Same as addConnStatusObserver, but the list is a CopyOnWriteArrayList because push delivery
     * iterates it on another thread.
     */
    fun addPushObserver(appId: String, handle: PushObserverHandle) {
        LogUtils.debug(tag, "addPushObserver appId=$appId,observer=$handle")
        if (pushObserverListMap[appId] == null) {
            pushObserverListMap[appId] = CopyOnWriteArrayList()
        }
        pushObserverListMap[appId]?.let {
            if (!it.contains(handle)) {
                it.add(handle)
            }
        }
    }

    fun removePushObserver(appId: String, observer: PushObserverHandle): Boolean {
        LogUtils.debug(tag, "removePushObserver appId=$appId")
        val observers = pushObserverListMap[appId]
        return if (!observers.isNullOrEmpty()) {
            observers.remove(observer)
        } else {
            false
        }
    }

    fun addTopicsObserver(appId: String, observer: ITopicsObserver) {
        if (topicObservers[appId] == null) {
            topicObservers[appId] = mutableSetOf(observer)
        } else {
            topicObservers[appId]?.add(observer)
        }
        LogUtils.debug(tag, "addTopicsObserver(): appId=$appId")
    }

    /**
     * The logged result is null when the appId has no observer set, and false when the observer
     * was not in it.
     */
    fun removeTopicsObserver(appId: String, observer: ITopicsObserver) {
        val result = topicObservers[appId]?.remove(observer)
        LogUtils.debug(tag, "removeTopicsObserver(): appId=$appId, resutl=$result")
    }

    /**
     * Checks run in this order: empty alias list (-100), no network (-9, also reported to stats),
     * no pooled connection (-101). Each failure is reported only through the handle. On success
     * the alias set is placed on the connection and bindAlias is called. The outcome comes later,
     * through the SET_ALIAS reply in handleSocketMessage or through onTimeout.
     */
    @Throws(RemoteException::class)
    fun setAlias(
        context: Context,
        appId: String,
        alias: List<String>,
        handle: CallbackHandle?,
    ) {
        LogUtils.debug(tag, "setAlias : appId=$appId,alias=$alias")
        if (alias.isEmpty()) {
            handle?.onFail(appId, -100, "alias isNullOrEmpty")
            return
        }
        if (!NetStatusManager.isNetAvailable()) {
            handle?.onFail(appId, -9, "connect error:net work is error")
            RDStatUtils.postSetAlias(appId,
                alias.toString(),
                CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
                CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
                CommErrorMsg.ERROR_MSG_NETWORK_UNAVAILABLE)
            return
        }
        val httpURL = SocketPool.getBestConnection(appId)
        if (null == httpURL) {
            handle?.onFail(appId, -101, "set alias error: connection is null,please connect before")
            return
        }
        // The list is copied into a set, so duplicates collapse: ["a","b","a"] becomes {"a","b"}.
        val set: MutableSet<String> = mutableSetOf()
        set.addAll(alias)
        httpURL.alias = set
        handle?.let {
            setAliasCallback[appId] = it
        }
        httpURL.bindAlias(false)
    }

    /**
     * Fails with code -1 when offline (also reported to stats) or when no connection is pooled.
     * Otherwise the handle is stored and cleanAlias is called; the SET_UNALIAS reply or a timeout
     * settles it.
     */
    @Throws(RemoteException::class)
    fun clearAlias(context: Context, appId: String, handle: CallbackHandle?) {
        LogUtils.debug(tag, "clearAlias : appId=$appId")
        if (!NetStatusManager.isNetAvailable()) {
            handle?.onFail(appId, -1, "connect error:net work is error")
            RDStatUtils.postClearAlias(appId,
                CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
                CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
                CommErrorMsg.ERROR_MSG_NETWORK_UNAVAILABLE)
            return
        }
        val httpURL = SocketPool.getBestConnection(appId)
        if (null == httpURL) {
            handle?.onFail(appId, -1, "clear alias error: is disconnect")
            return
        }
        handle?.let {
            setUnAliasCallback[appId] = it
        }
        httpURL.cleanAlias()
    }

    /**
     * TextUtils.isEmpty counts null as empty, so a null or "" appId or deviceId both throw before
     * connect touches any state.
     */
    private fun checkConnConfig(confige: ConnConfige) {
        if (TextUtils.isEmpty(confige.appId)) {
            LogUtils.error(tag, "connect error : appId can not empty")
            throw NullPointerException("connect error : appId can not empty")
        }
        if (TextUtils.isEmpty(confige.deviceId)) {
            LogUtils.error(tag, "connect error : deviceId can not empty")
            throw NullPointerException("connect error : deviceId can not empty")
        }
    }

    /**
     * A push whose topic is not in the appId's topicsInfo list is dropped, but only when such a
     * list exists and the push names a topic. An unparseable push is still delivered, as exception
     * push data built from the raw text. Observers are called in a new coroutine on
     * Dispatchers.Default, and the push is then reported to socketRdsImpl, possibly with a null
     * pushMsg.
     */
    private fun paresPushMsg(context: SocketContext?, data: String?) {
        LogUtils.info(tag, "paresPushMsg(): appId=" + context + ", data=" + data)
        val pushMsg = socketMessage.parsePushMsg(context, data)
        val appId = context?.appId
        if (pushMsg != null) {
            // 判断是否已取消订阅
            val pushTopic = pushMsg.data?.topic
            if (!pushTopic.isNullOrEmpty()) {
                // Example: topicsInfo["app"] holds only "news"; a push for "sports" returns here,
                // a push with no topic passes, and an appId with no list accepts every topic.
                topicsInfo[appId]?.let { topicsList ->
                    if (!topicsList.map { it.topic }.contains(pushMsg.data?.topic)) {
                        LogUtils.warn(tag,
                            "paresPushMsg(): the topic Unsubscribed！" + pushMsg.data?.topic)
                        return
                    }
                }
            }
            // 判断 长消息处理（payload 超过 512KB）
            if (pushMsg.data?.payload != null
                && pushMsg.data?.payload!!.size > 524288
            ) {
                // Oversized payloads (524289 bytes or more) are passed with the observer map to
                // parseLongPushMsgAndBack. Returning here skips both the callback launch and the
                // socketRdsImpl report below.
                socketMessage.parseLongPushMsgAndBack(appId, pushMsg, pushObserverListMap)
                return
            }
        }
        // 回调消息
        val bundle =
            if (pushMsg == null) PushData.makeExceptionPushData(data) else PushData.makePushData(
                pushMsg)
        // Each push gets its own coroutine, so observer callbacks run off the socket thread and
        // the report on the next line does not wait for them.
        CoroutineScope(Dispatchers.Default).launch {
            pushObserverListMap[appId]?.forEach {
                it.onPush(appId, bundle)
            }
        }
        socketRdsImpl.onPushMsg(context, pushMsg)
    }

    /**
     * Clears the context's pending handler message whose id is the type's ordinal. onTimeout
     * compares against the same ordinal, so a reply that arrives in time stops that type's timeout
     * path. Each reply handler below returns early when SocketMessage reports failure.
     */
    private fun handleSocketMessage(context: SocketContext?, content: String?) {
        val type = SocketMessage.parseMsgType2(content)
        context?.removeHandlerMessage(type.ordinal)
        when (type) {
            SocketMsgType.REG_DEVICE -> {
                if (!socketMessage.handleRegDeviceMsg(
                        context,
                        content,
                        aliasMap[context?.appId],
                        connectListenerMap)) return
                // Topics are resubscribed on a first connection, or on a reconnect for an appId
                // with no recorded aliases. Example: a reconnect with aliasMap {"u1"} skips this,
                // and the later SET_ALIAS reply with isAliasBinding set does the resubscribe
                // instead.
                if ((context != null && !context.isReConnect) || aliasMap[context?.appId]
                        .isNullOrEmpty()) {
                    socketConnRetry.resetRetryTime(context?.appId)
                    resubscribeTopics(context?.appId ?: "") //重新订阅 Topic
                }
            }
            SocketMsgType.SET_ALIAS -> {
                if (!socketMessage.handleSetAliasMsg(
                        context,
                        content,
                        setAliasCallback[context?.appId],
                        connectListenerMap)) return
                if (context != null) {
                    // The context's own alias set object is stored, so aliasMap and the context
                    // share it until SET_UNALIAS replaces the map entry.
                    context.alias?.let {
                        aliasMap[context.appId] = it
                    }
                }
                if (context != null && context.isAliasBinding) {
                    socketConnRetry.resetRetryTime(context.appId)
                    resubscribeTopics(context.appId) //重新订阅 Topic
                }
            }
            SocketMsgType.SET_UNALIAS -> {
                if (!socketMessage.handleCleanAliasMsg(
                        context,
                        content,
                        setUnAliasCallback[context?.appId])
                ) return
                // A fresh empty set replaces the entry instead of clearing the old one, so the set
                // that was shared with the context is left untouched. Nulling the context alias
                // then detaches it.
                aliasMap[context?.appId ?: ""] = mutableSetOf()
                context?.alias = null
            }

            SocketMsgType.SUBSCRIBE_TOPIC -> {
                parseSubscribeTopic(context, content)
            }
            SocketMsgType.UNSUBSCRIBE_TOPIC -> {
                parseUnsubscribeTopic(context, content)
            }
            SocketMsgType.PONG -> {
                // A PONG reply resets the context's heartbeat counter.
                context?.resetHeartBeatCount()
            }
            else -> {}
        }
    }

    /**
     * Pairs the reply with its request through "seq", taking the pending topics out of the
     * context's request map so a later timeout for the same seq finds nothing. The list is copied
     * so retryTopicSubscribe can remove items without touching the request map. A missing "status"
     * reads as 0 and so counts as success. Null or malformed JSON is caught and only logged.
     */
    private fun parseSubscribeTopic(context: SocketContext?, content: String?) {
        try {
            LogUtils.info(tag, "parseSubscribeTopic(): content=$content")
            val jsonObject = JSONObject(content)
            val status = jsonObject.optInt("status")
            val seq = jsonObject.optLong("seq")
            val msg = jsonObject.optString("msg")
            // 取出请求的Topic信息
            val subList = context?.getReqTopics()?.remove(seq)?.toMutableList()
            // When no pending request matched, the topic text sent to stats is the string "null".
            RDStatUtils.postSubscribeTopic(
                context?.appId ?: "",
                subList?.map { it.topic }.toString(),
                status,
                status,
                msg)
            if (status == 0) { // 订阅成功
                context?.let {
                    topicStatusNotify(it.appId,
                        subList?.map { info -> info.topic },
                        TopicStatus.AVAILABLE,
                        0,
                        null)
                }
            } else { // 订阅失败
                context?.let {
                    retryTopicSubscribe(it.appId, subList, status, msg)
                }
            }
        } catch (e: Exception) {
            LogUtils.error(tag, "parseSubscribeTopic() Error: ${e.message}")
        }
    }

    // 处理解除订阅的响应
    private fun parseUnsubscribeTopic(context: SocketContext?, content: String?) {
        try {
            LogUtils.debug(tag, "parseUnsubscribeTopic(): content=$content")
            val jsonObject = JSONObject(content)
            val status = jsonObject.optInt("status")
            val seq = jsonObject.optLong("seq")
            val msg = jsonObject.optString("msg")
            // 取出请求的Topic信息
            val topicsList = context?.getReqTopics()?.remove(seq)
            RDStatUtils.postUnsubscribeTopic(
                context?.appId ?: "",
                topicsList?.map { it.topic }?.toString(),
                status,
                status,
                msg)
        } catch (e: Exception) {
            LogUtils.error(tag, "parseUnsubscribeTopic() Error: ${e.message}")
        }
    }

    /**
     * Takes out of the given list every topic that is not AVAILABLE and has more than
     * maxRetryCount retries; those are reported INVALID and dropped from topicsInfo. If anything
     * remains, a timer retry is posted for the appId. Example: retries [1, 4], both PROCESSING,
     * means the 4 fails for good while the 1 keeps the list non-empty and posts the timer.
     * handle() chooses what to resend from topicsInfo, not from this list.
     */
    fun retryTopicSubscribe(
        appId: String,
        topicInfos: MutableList<TopicInfo>?,
        code: Int,
        msg: String?,
    ) {
        // Note: 处理 订阅最终失败情况
        val failTopicList = mutableListOf<TopicInfo>()
        val iterator = topicInfos?.iterator()
        while (iterator?.hasNext() == true) {
            val info = iterator.next()
            if (info.result.status != TopicStatus.AVAILABLE && info.retry > maxRetryCount) {
                failTopicList.add(info)
                iterator.remove()
            }
        }
        // 触发重试订阅机制
        if (topicInfos != null && topicInfos.size > 0) {
            LogUtils.debug(tag,
                "topicRetry(): retry subscribe topic after $retryTimeoutMs ms. size=${topicInfos.size}")
            topicTime.post(retryEventId, retryTimeoutMs, appId)
        }
        handleSubscribeFailure(appId, failTopicList, TopicStatus.INVALID, code, msg)
    }

    /**
     * Observers are notified before removal because topicStatusNotify only acts on topics still
     * present in topicsInfo; removing first would notify no one. An empty or null list does
     * nothing.
     */
    fun handleSubscribeFailure(
        appId: String,
        topics: List<TopicInfo>?,
        status: TopicStatus,
        code: Int,
        msg: String?,
    ) {
        if (!topics.isNullOrEmpty()) {
            LogUtils.info(tag,
                "subscribeOnFail(): topics=$topics, status=$status, code=$code, msg=$msg")
            topicStatusNotify(appId, topics.map { it.topic }, status, code, msg)
            topicsInfo[appId]?.removeAll(topics)
        }
    }

    // Note: 断连之后清理 内存关联的 Alias和Topic信息;
    private fun clearOnDisconnect(context: SocketContext?) {
        context?.let {
            aliasMap[it.appId]?.clear()
            topicStatusNotify(
                it.appId,
                topicsInfo[it.appId]?.map { info -> info.topic },
                TopicStatus.INVALID,
                CommErrorCode.PUSH_CODE_DISCONNECT,
                CommErrorMsg.PUSH_MSG_DISCONNECT)
            topicsInfo[it.appId]?.clear()
        }
    }

    /**
     * Sends the whole stored list in one request. It does nothing when the list is empty or no
     * connection is pooled.
     */
    fun resubscribeTopics(appId: String) {
        if (!topicsInfo[appId].isNullOrEmpty()) {
            val topics = topicsInfo[appId]
            SocketPool.getBestConnection(appId)?.subscribeTopic(appId, topics!!)
        }
    }

    /**
     * The duplicate check and the add are done under a lock on topicsInfo, so two calls for the
     * same topic store it once; duplicates are found with TopicInfo equality. The topic is stored
     * even when no connection exists. In that case observers hear PROCESSING, and the topic is
     * sent later by resubscribeTopics after device registration or alias binding.
     */
    fun subscribeTopic(appId: String, topic: String) {
        LogUtils.debug(tag, "subscribeTopic(): appId=$appId, topic=$topic")
        if (appId.isEmpty() || topic.isEmpty()) {
            LogUtils.error(tag, "subscribeTopic() Error: appId or topic is null")
            return
        }
        val topicInfo = TopicInfo(topic)
        synchronized(topicsInfo) {
            topicsInfo[appId]?.let {
                when {
                    // This return leaves subscribeTopic from inside the synchronized block, which
                    // releases the lock; no subscribe request is sent.
                    it.contains(topicInfo) -> {
                        LogUtils.warn(tag, "subscribeTopic() : the topic already subscribed. topic=$topic")
                        return
                    }
                }
            }
            if (topicsInfo[appId] == null) {
                topicsInfo[appId] = mutableListOf()
            }
            topicsInfo[appId]?.add(topicInfo)
        }
        launch {
            val connection = SocketPool.getBestConnection(appId)
            if (connection != null) {
                connection.subscribeTopic(appId, mutableListOf(topicInfo))
            } else {
                topicStatusNotify(appId,
                    mutableListOf(topic),
                    TopicStatus.PROCESSING,
                    CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
                    CommErrorMsg.PUSH_MSG_CONN_UNAVAILABLE)
            }
        }
    }

    /**
     * Each entry matching the topic is marked INVALID and removed locally before any request goes
     * out, so the local state changes even with no connection. An unknown topic leaves unsubList
     * empty, and a pooled connection still receives that empty list.
     */
    fun unsubscribeTopic(appId: String, topic: String) {
        val unsubList = mutableListOf<TopicInfo>()
        val iterator = topicsInfo[appId]?.iterator()
        while (iterator?.hasNext() == true) {
            val info = iterator.next()
            if (info.topic == topic) {
                topicStatusNotify(appId,
                    mutableListOf(info.topic),
                    TopicStatus.INVALID,
                    CommErrorCode.PUSH_CODE_TOPIC_UNSUBSCRIBE,
                    CommErrorMsg.PUSH_MSG_TOPIC_UNSUBSCRIBE)
                unsubList.add(info)
                iterator.remove()
            }
        }
        val connection = SocketPool.getBestConnection(appId)
        if (connection != null) {
            connection.unsubscribeTopic(appId, unsubList)
        } else {
            RDStatUtils.postUnsubscribeTopic(
                appId,
                topic,
                CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
                CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
                CommErrorMsg.PUSH_MSG_CONN_UNAVAILABLE)
        }
    }

    /**
     * For each topic name, every matching entry in topicsInfo[appId] is updated only if its status
     * differs. Repeating a status, such as PROCESSING twice, changes nothing and notifies no one.
     * Reaching AVAILABLE also resets the retry data. Names not in topicsInfo are ignored, and each
     * observer is called in its own coroutine.
     */
    internal fun topicStatusNotify(
        appId: String?,
        topics: List<String>?,
        status: TopicStatus,
        code: Int,
        msg: String?,
    ) {
        LogUtils.debug(tag,
            "topicStatusNotify(): appId=$appId, topics=$topics, status=$status, code=$code, msg=$msg")
        topics?.forEach { topic ->
            topicsInfo[appId]?.forEach { info ->
                if (info.topic == topic && info.result.status != status) {
                    info.result.status = status
                    info.result.code = code
                    info.result.msg = msg
                    if (status == TopicStatus.AVAILABLE) {
                        info.resetRetry()
                    }
                    topicObservers[appId]?.forEach { observer ->
                        launch {
                            notifyTopicObserver(observer, topic, appId!!, status, code, msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells the status observers and then always hands the appId to retryConnect2, so every caller
     * of this method also starts a reconnect.
     */
    fun notifyDisconnect(appId: String?, code: Int, msg: String?) {
        connectListenerMap[appId]?.forEach {
            it.onConnStatus(appId, ConnInfo.makeDisConnectConnInfo(code, msg))
        }
        socketConnRetry.retryConnect2(appId)
    }

    override fun onClosing(webSocket: SocketContext?, code: Int, reason: String?) {
        socketRdsImpl.onClosing(webSocket, code, reason)
        LogUtils.debug(tag, "onClosing")
    }

    // 在WebSocket连接已关闭并且不再接受传入消息时，调用此方法。
    override fun onClosed(context: SocketContext?, code: Int, reason: String?) {
        LogUtils.warn(tag,
            "onClosed() appId=${context?.appId}, url=${context?.url}, code=$code, reasion=$reason")
        socketRdsImpl.onClosed(context, code, reason)
        context?.let {
            SocketPool.removeConnection(it.appId, it)
        }
        // 排除正常关闭事件【WebSocket 连接保Active状态，内存中连接未主动断开，不响应断连和重连动作】
        if (code == 3002) {
            // ignore
        } else if (code == 3000) { // 用户主动断开
            context?.let {
                connectListenerMap[it.appId]?.forEach { connStatuse ->
                    connStatuse.onConnStatus(
                        context.appId, ConnInfo.makeDisConnectConnInfo(code, reason))
                }
                clearOnDisconnect(it)
            }
        } else {
            //非用户主动断连
            context?.let {
                connectListenerMap[it.appId]?.forEach { connStatuse ->
                    connStatuse.onConnStatus(
                        context.appId, ConnInfo.makeDisConnectConnInfo(code, reason))
                }
                socketConnRetry.retryConnect2(it.appId)
                topicStatusNotify(it.appId,
                    topicsInfo[it.appId]?.map { info -> info.topic },
                    TopicStatus.PROCESSING,
                    CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
                    CommErrorMsg.PUSH_MSG_CONN_UNAVAILABLE)
            }
        }
    }

    // 如果连接未能建立（出现严重问题时等），则调用此方法。
    override fun onFailure(context: SocketContext?, t: Throwable?, response: Response?) {
        LogUtils.error(tag,
            "onFailure: code:" + response?.code + ",errMsg:" + t?.message + " ,contextx:" + context)
        socketRdsImpl.onFailure(context, t, response)
        context?.let {
            if (SocketPool.removeConnection(it.appId, it)) { // 从连接池中移除成功
                notifyDisconnect(it.appId, -1, t?.message)
                topicStatusNotify(it.appId,
                    topicsInfo[it.appId]?.map { info -> info.topic },
                    TopicStatus.PROCESSING,
                    CommErrorCode.PUSH_CODE_CONN_UNAVAILABLE,
                    CommErrorMsg.PUSH_MSG_CONN_UNAVAILABLE)
            }
            DispatchCenterStats.instance.reportConnResult(false, it.appId, it.url ?: "", -1)
        }
    }

    // 当服务器发回消息时，调用此方法
    override fun onMessage(context: SocketContext?, data: String?) {
        // Push messages skip removeHandlerMessage, which only handleSocketMessage applies.
        if (SocketMessage.parseMsgType2(data) == SocketMsgType.PUSH) {
            this.paresPushMsg(context, data)
            return
        }
        this.handleSocketMessage(context, data)
    }

    override fun onMessage(context: SocketContext?, bytes: ByteString?) {
        // A push frame given as bytes is decoded as UTF-8 and goes through the same paresPushMsg
        // path as text frames; null bytes skip parsing.
        if (SocketMessage.parseMsgTypeBytes(bytes) == SocketMsgType.PUSH) {
            bytes?.let {
                val data = String(it.toByteArray(), Charsets.UTF_8)
                this.paresPushMsg(context, data)
            }
            return
        }
        val data = String(bytes?.toByteArray()!!, Charsets.UTF_8)
        this.handleSocketMessage(context, data)
    }

    // 当开启WebSocket连接时，调用此方法
    override fun onOpen(context: SocketContext?, response: Response?) {
        LogUtils.info(tag, "onOpen(链接成功) $context")
        context?.let { httpContext ->
            val added: Boolean
            synchronized(this) {
                val appId = httpContext.appId
                val url = httpContext.url
                val connection = SocketPool.getBestConnection(appId)
                // 连接池中已有已连接（2）的连接，关闭当前连接
                if (null != connection && (connection.connStatus == 2)) {
                    LogUtils.warn(
                        tag,
                        "onOpen() There are already available connections in the connection pool！appId=$appId, url=$url")
                    socketRdsImpl.onOpen(context, response)
                    context.disConnect(3002)
                    // This return leaves onOpen itself, because let is inline; the lock is
                    // released on the way out.
                    return
                }
                added = SocketPool.addConnection(
                    appId,
                    httpContext)
            }
            if (added) {
                httpContext.startHeartBeat() // 开启心跳
                httpContext.bindDevice() // 绑定设备
            }
            socketRdsImpl.onOpen(context, response)
            DispatchCenterStats.instance.reportConnResult(true, context.appId, context.url ?: "", response?.code ?: 0)
        }
    }

    // 当WebScoket执行open()方法时，调用此方法。
    override fun onStart(context: SocketContext?) {
        socketRdsImpl.onStart(context)
    }

    /**
     * type holds a SocketMsgType ordinal. For subscribe and unsubscribe timeouts, msg must hold
     * the request seq as a decimal number, since toLong throws on anything else. A set-alias
     * timeout fails the callback and closes with 3003, which onClosed treats as a reconnecting
     * close. A subscribe timeout feeds the retry path, and an unsubscribe timeout is only
     * reported.
     */
    override fun onTimeout(context: SocketContext, type: Int, msg: String?) {
        LogUtils.info(tag,
            "onTimeOut() type=" + type + ", appId=" + context.appId + ", url=" + context.url)
        if (type == SocketMsgType.SET_ALIAS.ordinal) { // 绑定别名超时
            setAliasCallback[context.appId]?.onFail(context.appId, -1, "set alias time out")
            // 绑定超时内存不应该立即断连，需要等待socket的onClose事件。
            context.disConnect(3003)
            RDStatUtils.postSetAlias(
                context.appId,
                context.alias?.toString(),
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT,
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT,
                CommErrorMsg.ERROR_MSG_REQUEST_TIMEOUT)
        } else if (type == SocketMsgType.SET_UNALIAS.ordinal) { // 解绑别名超时
            setUnAliasCallback[context.appId]?.onFail(context.appId, -1, "clean alias time out")
            RDStatUtils.postClearAlias(
                context.appId,
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT,
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT,
                CommErrorMsg.ERROR_MSG_REQUEST_TIMEOUT)
        } else if (type == SocketMsgType.SUBSCRIBE_TOPIC.ordinal) { // 订阅topic超时
            val seq = msg?.toLong()
            // If the reply already consumed this seq, subList is null. retryTopicSubscribe then
            // posts no timer, and stats receive the string "null".
            val subList = context.getReqTopics().remove(seq)?.toMutableList()
            retryTopicSubscribe(context.appId, subList,
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT, CommErrorMsg.ERROR_MSG_REQUEST_TIMEOUT)
            RDStatUtils.postSubscribeTopic(
                context.appId,
                subList?.map { it.topic }.toString(),
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT,
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT,
                CommErrorMsg.ERROR_MSG_REQUEST_TIMEOUT)
        } else if (type == SocketMsgType.UNSUBSCRIBE_TOPIC.ordinal) { // 退订topic,超时不触发重试
            LogUtils.warn(tag, "onTimeout(): unsubscribe timeout!")
            val seq = msg?.toLong()
            // Stats get the TopicInfo list's own toString here, while parseUnsubscribeTopic sends
            // only topic names.
            val unsubList = context.getReqTopics().remove(seq)
            RDStatUtils.postUnsubscribeTopic(
                context.appId,
                unsubList?.toString(),
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT,
                CommErrorCode.ERROR_CODE_REQUEST_TIMEOUT,
                CommErrorMsg.ERROR_MSG_REQUEST_TIMEOUT)
        } else { // 其他超时：断开连接
            // Timeouts of any other message type close the connection with 3003, so onClosed
            // notifies observers and reconnects.
            context.disConnect(3003)
        }
    }

    /**
     * Each report carries a fresh UUID with its dashes removed (32 hex characters) and the first
     * configured default host, or "" when the host list is null.
     */
    private fun reportConnectFailure(config: ConnConfige) {
        ConnectRds.reportConnect(
            config.appId ?: "",
            config.deviceId ?: "",
            UUID.randomUUID().toString().replace("-", ""),
            config.defaultHosts?.get(0) ?: "",
            3, // 网络不可用
            CommErrorCode.ERROR_CODE_NETWORK_UNAVAILABLE,
            CommErrorMsg.ERROR_MSG_NETWORK_UNAVAILABLE,
            false,
            0L)
    }

    /**
     * For retryEventId, userData is the appId. A topic is resent once its retryTime is at least
     * retryTimeoutMs old, and only that age is checked. Example: at now=20000, retryTime=16000
     * gives 4000 and is skipped, while retryTime=15000 gives 5000 and is resent. Other event ids
     * are ignored, and nothing is sent without a pooled connection.
     */
    override fun handle(event: Long, userData: String?) {
        when (event) {
            retryEventId -> {
                val retryMsgList = mutableListOf<TopicInfo>()
                topicsInfo[userData]?.forEach {
                    if (System.currentTimeMillis() - it.retryTime >= retryTimeoutMs) {
                        retryMsgList.add(it)
                    }
                }
                // 进行重新订阅
                if (retryMsgList.isNotEmpty()) {
                    SocketPool.getBestConnection(userData!!)?.subscribeTopic(userData, retryMsgList)
                }
            }
        }
    }

    /**
     * newBuilder derives from the shared OkHttp client, keeping its connection pool and dispatcher
     * while changing only the connect timeout. socketTimeOut is read as seconds: 10 becomes 10000
     * ms.
     */
    private fun buildRequest(config: ConnConfige): OkHttpClient {
        return OkHttpManager.okHttpClient.newBuilder().connectTimeout(
            config.socketTimeOut * 1000L, TimeUnit.MILLISECONDS).build()
    }

    /**
     * putIfAbsent settles a race between two first callers. The loser's new Mutex is dropped and
     * both lock the one stored in mutexMap.
     */
    private fun getMutex(appId: String): Mutex {
        var currentMutex = mutexMap[appId]
        if (currentMutex == null) {
            currentMutex = Mutex()
            currentMutex = mutexMap.putIfAbsent(appId, currentMutex) ?: currentMutex
        }
        return currentMutex
    }

}
