/*
 * Connects this client to a push service, subscribes to one topic per room, and passes incoming
 * room messages to registered callbacks after filtering them. Calls must come in order: setHost
 * supplies the WebSocket URL, and without it preConnect, subscribeTopic, unSubscribeTopic and
 * addObserver return early. setAppId and setRoomId then supply the identifiers, preConnect opens
 * the connection and subscribeTopic joins the room topic. Pushes arrive through onPush, are parsed
 * with Gson and go through processMsg, which checks them against the current room and a
 * per-notification-type cache before calling each callback. When the connection goes from
 * DISCONNECT back to CONNECTED, onConnStatus asks the server for missed messages, which pass the
 * same checks flagged as compensation.
 */
package com.dorvinia.cylavik.liveinteractive.itnetpush

import com.google.gson.Gson
import com.zentezo.component.net.websocket.impl.SubscribeResult
import com.zentezo.component.net.websocket.impl.TopicStatus
import com.zentezo.component.net.websocket.model.ConnInfo
import com.zentezo.component.net.websocket.model.ConnStatus
import com.zentezo.component.net.websocket.model.PushData
import com.zentezo.component.net.websocket.observer.ConnStatusObserver
import com.zentezo.component.net.websocket.observer.PushObserver
import com.zentezo.component.net.websocket.observer.TopicsObserver
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.itnet.remote.ITNetPushManager
import com.dorvinia.cylavik.liveutilities.EventReporter
import com.dorvinia.cylavik.lzlogan.Logz
import config.PushConnConfig
import org.json.JSONException
import org.json.JSONObject
import utils.MobileUtils

/**
 * A single process-wide instance that registers itself with the push manager as push,
 * connection-status and topic observer, so every field below is shared by all callers and
 * callbacks.
 */
object ITNetPushCenter : PushObserver, ConnStatusObserver, TopicsObserver {
    // 最后一次推送消息的时间
    private var lastProduceTs: Long = 0
    /**
     * 当前房间ID
     */
    private var roomId: String? = null

    /**
     * 当前用户ID
     */
    private var userId: Long = 0

    /**
     * 业务方appId
     */
    private var businessAppId: String? = null

    /**
     * WebSocket地址
     */
    private var wsUrl = ""

    /**
     * 补偿合并时处理的通知类型
     */
    private val notificationType: Int = 11

    /**
     * topic 前缀
     */
    private var topicPrefix = "rtc_common_rome_push_conn_status_sync"

    /**
     * 订阅topic
     */
    private var topic = ""

    /**
     * Push产品的AppId
     */
    private const val pushAppId = "YOUR_PUSH_APP_ID"

    /**
     * Push的连接状态
     */
    private var connStatus = ConnStatus.CONNECTING

    /**
     * 角色类型，默认主播
     */
    private var roleType = BaseRoleType.broadcaster

    /**
     * Listeners are called in insertion order for each accepted message; addMsgCallback removes a
     * callback before adding it, so each one appears at most once.
     */
    private val callbacks = ArrayList<PushMessageCallback>()

    /**
     * Created on first use; setHost hands it the HTTP hosts and requestCompensationMsg asks it for
     * missed messages.
     */
    private val server by lazy { PushServer() }

    /**
     * Stamped only in preConnect; onConnStatus subtracts it from the current time, e.g. started at
     * 1000 and CONNECTED at 1350 reports 350 ms.
     */
    private var connectStartTime = 0L
    /**
     * Stamped before each subscribe and unsubscribe request; onSubscribe reports the elapsed
     * milliseconds against it.
     */
    private var subscribeStartTime = 0L

    /**
     * 缓存的消息
     */
    private val cachedMsgs: MutableMap<Int, PushMsgInfo> = HashMap()


    fun getServer(): PushServer {
        return server
    }

    /**
     * 清空房间号
     */
    fun reset() {
        // Clearing the room first makes isValid reject anything that arrives during teardown; the
        // cache is cleared last, so the next room starts with no per-type history.
        setRoomId(null)
        getServer().clear()
        unSubscribeTopic()
        cachedMsgs.clear()
    }

    /**
     * 订阅topic
     */
    fun subscribeTopic(channelName: String): ITNetPushCenter {
        // Subscribing depends on the connection that preConnect builds from this URL, so setHost
        // must have run first.
        if (wsUrl.isEmpty()) {
            Logz.tag("ITNetPushCenter").e("subscribeTopic. wsUrl is null")
            return this
        }
        // The business app id is part of the topic name, so nothing is subscribed without it;
        // unlike the URL check, this returns without logging.
        if (businessAppId.isNullOrEmpty()) {
            return this
        }
        // Removing before adding means repeated subscribeTopic calls leave one topic-observer
        // registration from this object.
        ITNetPushManager.removeTopicsObserver(pushAppId, this)
        ITNetPushManager.addTopicsObserver(pushAppId, this)

        // topic格式：前缀_businessAppId_roomId
        this.topic = topicPrefix + "_" + this.businessAppId + "_" + channelName
        Logz.tag("ITNetPushCenter").i("subscribeTopic roomId=$channelName, topic=$topic")
        try {
            val jsonEvent = JSONObject()
            jsonEvent.put("subTopic", topic)
            jsonEvent.put("subStartEvent", 1)
            jsonEvent.put("info", "push start subscribe=${topic}")
            EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Set just before the request, so the time onSubscribe reports covers only the subscribe
        // round trip.
        subscribeStartTime = System.currentTimeMillis()
        ITNetPushManager.subscribeTopic(pushAppId, topic)
        return this
    }

    /**
     * 取消订阅
     */
    private fun unSubscribeTopic() {
        if (wsUrl.isEmpty()) {
            Logz.tag("ITNetPushCenter").e("unSubscribeTopic. wsUrl is null")
            return
        }
        // Only a previously built topic is released; topic is not cleared afterwards, so a second
        // call sends the unsubscribe again.
        if (topic.isNotEmpty()) {
            try {
                val jsonEvent = JSONObject()
                jsonEvent.put("subTopic", topic)
                jsonEvent.put("info", "unSubscribe ${topic}")
                EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // This reuses the subscribe timer, so an onSubscribe result arriving after an
            // unsubscribe is measured from this point.
            subscribeStartTime = System.currentTimeMillis()
            ITNetPushManager.unsubscribeTopic(pushAppId, topic)
        }
    }

    /**
     * 预初始化方法
     */
    fun preConnect(): ITNetPushCenter {
        try {
            if (wsUrl.isEmpty()) {
                Logz.tag("ITNetPushCenter").e("ITNet Push. preConnect. wsUrl is null")
                return this
            }
            // The return value decides whether this call starts a connection; if it is false, only
            // the log line below runs and connStatus is left as it was.
            val isAllowConnect = ITNetPushManager.addConnStatusObserver(pushAppId, this)
            if (isAllowConnect) {
                // Reset to CONNECTING so that the next CONNECTED or DISCONNECT report counts as a
                // change in onConnStatus.
                connStatus = ConnStatus.CONNECTING
                // Re-registers the push and status observers before connect is called; it also
                // drops the topic observer, which only subscribeTopic adds back.
                addObserver()
                // The connection config uses the push app id, this device's id and the single
                // WebSocket URL kept by setHost.
                val itnetPSConnInfo = PushConnConfig.Builder()
                    .setHostApp("")
                    .setAppId(pushAppId)
                    .setDeviceId(MobileUtils.getDeviceId())
                    .setHosts(listOf(wsUrl))
                    .build()
                try {
                    val jsonEvent = JSONObject()
                    jsonEvent.put("pushHost", wsUrl)
                    jsonEvent.put("hostApp", "")
                    jsonEvent.put("info", "push start connect ")
                    EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                connectStartTime = System.currentTimeMillis()
                ITNetPushManager.connect(itnetPSConnInfo)
            }

            Logz.tag("ITNetPushCenter").i("ITNet Push. preConnect. isAllowConnect = $isAllowConnect")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return this
    }

    fun setUserId(uId: Long): ITNetPushCenter {
        userId = uId
        Logz.tag("ITNetPushCenter").i("setUserId uId=$uId")
        return this
    }

    /**
     * isValid compares each message's roomId with this value, so null or empty makes every message
     * invalid.
     */
    fun setRoomId(channelName: String?): ITNetPushCenter {
        this.roomId = channelName
        Logz.tag("ITNetPushCenter").i("setRoomId roomId=$roomId")
        return this
    }

    /**
     * Both the topic name and compensation requests need this id; neither proceeds while it is
     * null or empty.
     */
    fun setAppId(appId: String?): ITNetPushCenter {
        businessAppId = appId
        Logz.tag("ITNetPushCenter").i("setAppId businessAppId=$appId")
        return this
    }

    /**
     * 设置ws 和 httpHost
     */
    fun setHost(wsUrls: List<String>?, httpHosts: List<String>?) {
        // Only the first WebSocket URL is kept; a null or empty list leaves the previous URL
        // unchanged.
        if (!wsUrls.isNullOrEmpty()) {
            wsUrl = wsUrls[0]
        }
        if (!httpHosts.isNullOrEmpty()) {
            // A null or empty host list leaves the server's hosts untouched.
            getServer().setHttpHosts(httpHosts)
        }
        Logz.tag("ITNetPushCenter").d("setHost. wsUrl = $wsUrl\". httpHost.size = ${httpHosts?.size}")
    }

    /**
     * 设置角色类型
     */
    fun setClientRole(roleType: BaseRoleType): ITNetPushCenter {
        // The role's name is sent as the role field of compensation requests.
        this.roleType = roleType
        Logz.tag("ITNetPushCenter").i("setClientRole. role:${this.roleType.getName()}")
        return this
    }

    /**
     * 添加消息回调
     */
    fun addMsgCallback(callback: PushMessageCallback): ITNetPushCenter {
        Logz.tag("ITNetPushCenter").i("ITNet Push. addMsgCallback")
        // Removing first stops the same callback from being added twice and getting every message
        // twice; false suppresses the removal log.
        removeMsgCallback(callback, false)
        callbacks.add(callback)
        return this
    }

    /**
     * 移除消息回调
     */
    fun removeMsgCallback(callback: PushMessageCallback, isLog: Boolean) {
        if (isLog) {
            Logz.tag("ITNetPushCenter").i("ITNet Push. removeMsgCallback")
        }
        // Removing a callback that was never added changes nothing.
        callbacks.remove(callback)
    }

    /**
     * 添加观察者
     */
    fun addObserver() {
        if (wsUrl.isNullOrEmpty()) {
            Logz.tag("ITNetPushCenter").e("addObserver. wsUrl is null")
            return
        }
        // Removing first stops registrations from stacking; this also removes the topic observer,
        // which is not re-added here.
        removeObserver(false)
        ITNetPushManager.addPushObserver(pushAppId, this)
        ITNetPushManager.addConnStatusObserver(pushAppId, this)
    }

    /**
     * 移除观察者
     */
    fun removeObserver(isLog: Boolean) {
        if (isLog) {
            Logz.tag("ITNetPushCenter").i("ITNet Push. removeObserver")
        }
        ITNetPushManager.removeConnStatusObserver(pushAppId, this)
        ITNetPushManager.removePushObserver(pushAppId, this)
        ITNetPushManager.removeTopicsObserver(pushAppId, this)
    }

    /**
     * 连接状态变化
     */
    override fun onConnStatus(pushAppId: String, connInfo: ConnInfo?) {
        Logz.tag("ITNetPushCenter").d("ITNet Push. pushAppId:$pushAppId. onConnStatus: ${connInfo?.status}")
        // Ignores other app ids, repeats of the status already held, and every CONNECTING report,
        // so only changes to CONNECTED or DISCONNECT are handled; a null connInfo passes and is
        // reported with status -1.
        if (pushAppId != ITNetPushCenter.pushAppId || connStatus == connInfo?.status || connInfo?.status == ConnStatus.CONNECTING) {
            return
        }

        // -1 marks the duration that does not apply: CONNECTED fills only the first, DISCONNECT
        // only the second.
        var connectTimeoutMs = -1
        var connect_fail_timeout_ms = -1
        when (connInfo?.status) {
            ConnStatus.CONNECTED -> {
                // connectStartTime is set only in preConnect, so a later automatic reconnect
                // reports the time since that call.
                connectTimeoutMs = (System.currentTimeMillis() - connectStartTime).toInt()
                // Only a change from DISCONNECT to CONNECTED requests compensation; the first
                // connection comes from CONNECTING and does not. The default type 0 gives the
                // scene reConnect.
                if (connStatus == ConnStatus.DISCONNECT) {
                    requestCompensationMsg()
                }
                connStatus = ConnStatus.CONNECTED
            }

            ConnStatus.DISCONNECT -> {
                connect_fail_timeout_ms = (System.currentTimeMillis() - connectStartTime).toInt()
                Logz.tag("ITNetPushCenter")
                    .e("ITNet Push DISCONNECT. Error Code: ${connInfo?.code}. Error Msg:${connInfo?.msg}")
                connStatus = ConnStatus.DISCONNECT
            }

            else -> {}
        }
        try {
            val jsonEvent = JSONObject()
            // The status is reported by its enum ordinal, or -1 when connInfo is null.
            jsonEvent.put("pushConStatus", connInfo?.status?.ordinal ?: -1)
            jsonEvent.put("pushConTimeoutMs", connectTimeoutMs)
            jsonEvent.put("pushConFailTimeoutMs", connect_fail_timeout_ms)
            jsonEvent.put("pushConCode", connInfo?.code ?: -1)
            jsonEvent.put("pushConMsg", connInfo?.msg ?: "")
            jsonEvent.put("info", "push status=${connInfo?.status ?: -1}，connectTimeoutMs=${connectTimeoutMs}")
            EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 订阅情况回调
     */
    override fun onSubscribe(appId: String, topic: String, result: SubscribeResult) {
        Logz.tag("ITNetPushCenter").d("ITNet Push onSubscribe. status: ${result.status}. appId:$appId. topic:$topic. code:${result.code}. msg:${result.msg}")
        // PROCESSING is an intermediate state and is not reported, and other app ids are ignored;
        // the topic argument is not checked.
        if (appId != pushAppId || result.status == TopicStatus.PROCESSING) {
            return
        }
        var subscribeTimeoutMs = -1
        var subscribeFailTimeoutMs = -1
        when (result.status) {
            TopicStatus.AVAILABLE -> {

                // Elapsed time since subscribeStartTime, e.g. 1200 ms for a request at 5000 that
                // becomes available at 6200.
                subscribeTimeoutMs = (System.currentTimeMillis() - subscribeStartTime).toInt()
            }

            TopicStatus.INVALID -> {
                Logz.tag("ITNetPushCenter").e("ITNet Push onSubscribe fail.")
                subscribeFailTimeoutMs = (System.currentTimeMillis() - subscribeStartTime).toInt()
            }

            else -> {}
        }
        try {
            val jsonEvent = JSONObject()
            jsonEvent.put("subStatus", result.status.ordinal)
            // The event carries the stored topic, not the topic argument of this callback.
            jsonEvent.put("subTopic", this.topic)
            jsonEvent.put("subCode", result.code)
            jsonEvent.put("subMsg", result.msg)
            jsonEvent.put("subTimeoutMs", subscribeTimeoutMs)
            jsonEvent.put("subFailTimeoutMs", subscribeFailTimeoutMs)
            jsonEvent.put("info", "push subscribe status=${result.status.ordinal}， subTimeoutMs=$subscribeTimeoutMs")
            EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 监听推送消息
     */
    override fun onPush(pushAppId: String?, pushData: PushData?) {
        // Pushes for other app ids are dropped.
        if (pushAppId != ITNetPushCenter.pushAppId) {
            return
        }
        try {
            // Missing push data, payload or payload bytes all yield an empty string, which is
            // skipped below; bytes are decoded as UTF-8.
            val msg = if (pushData != null && pushData.payload != null && pushData.payload?.data != null) {
                String(pushData.payload?.data!!, Charsets.UTF_8)
            } else {
                ""
            }
            Logz.tag("ITNetPushCenter").d("收到推送:pushAppId=$pushAppId,payloadId=${pushData?.payload?.id},payload:$msg\n")
            if (msg.isNotEmpty()) {
                // The JSON is mapped straight onto PushMsgInfo; malformed JSON throws, is caught
                // below, and the message is dropped.
                val msgInfo = Gson().fromJson(msg, PushMsgInfo::class.java)
                // Live pushes are never compensation, so isValid applies the timestamp expiry
                // check to them.
                processMsg(msgInfo, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 向业务层分发处理推送消息
     */
    @Synchronized
    private fun processMsg(msgInfo: PushMsgInfo, isCompensation: Boolean = false) {
        // Synchronized, so live pushes and compensation replies never update lastProduceTs, check
        // the cache or dispatch at the same time.
        try {
            // Recorded before validation, so even a rejected message moves the compensation
            // starting point: messages at 100 then 80 make the next request start from 80.
            lastProduceTs = msgInfo.produceTs
            if (isValid(msgInfo, isCompensation)) {
                Logz.tag("ITNetPushCenter").i("processMsg isValid. msgId:${msgInfo.msgUuid}")
                // Callbacks run while the lock is held; an exception from one is caught below and
                // the remaining callbacks are skipped.
                callbacks.forEach {
                    it.onPushMessage(msgInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 校验消息体的正确性
     * @param curMsg 当前消息
     */
    private fun isValid(curMsg: PushMsgInfo, isCompensation: Boolean): Boolean {
        // Holds the rejection reason reported at the end; a failed room check leaves it empty, and
        // the message text is then used instead.
        var unValidMsg = ""
        try {
            // With no current room every message is rejected and reported with its source, 1 for
            // compensation and 0 for live.
            if (roomId.isNullOrEmpty()) {
                Logz.tag("ITNetPushCenter").e("isValid. msg is unValid. curCacheRoomId is null")
                try {
                    val jsonEvent = JSONObject()
                    jsonEvent.put("isValid", 0)
                    jsonEvent.put("unValidMsg", "当前用户不在房间")
                    jsonEvent.put("msgContent", curMsg.content)
                    jsonEvent.put("notificationType", curMsg.notificationType)
                    jsonEvent.put("produceTs", curMsg.produceTs)
                    jsonEvent.put("msgUUID", curMsg.msgUuid)
                    jsonEvent.put("pushMsgSource", if (isCompensation) "1" else "0")
                    jsonEvent.put("info", "${curMsg.msgUuid} from ${if (isCompensation) 1 else 0} is 0")
                    EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return false
            }
            val msgContent = curMsg.content
            // Null or empty content, content without a roomId, or a different roomId all fall
            // through to the generic rejection below.
            if (!msgContent.isNullOrEmpty()) {
                val msgObj = JSONObject(msgContent)
                // With a null fallback, optString returns null when roomId is absent, which the
                // next check rejects.
                val msgRoomId: String? = msgObj.optString("roomId", null)
                if (msgRoomId != null && msgRoomId == roomId) {
                    // The first message of each notification type is accepted and cached with no
                    // duplicate or timestamp checks.
                    if (!cachedMsgs.containsKey(curMsg.notificationType)) {
                        cachedMsgs[curMsg.notificationType] = curMsg
                        try {
                            val jsonEvent = JSONObject()
                            jsonEvent.put("isValid", 1)
                            jsonEvent.put("unValidMsg", "")
                            jsonEvent.put("msgContent", curMsg.content)
                            jsonEvent.put("notificationType", curMsg.notificationType)
                            jsonEvent.put("produceTs", curMsg.produceTs)
                            jsonEvent.put("msgUUID", curMsg.msgUuid)
                            jsonEvent.put("pushMsgSource", if (isCompensation) 1 else 0)
                            jsonEvent.put("info", "${curMsg.msgUuid} from ${if (isCompensation) 1 else 0} is 1")
                            EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return true
                    }

                    // Only the latest accepted message per notification type is kept, so every
                    // check compares against that one message.
                    val oldMsg = cachedMsgs[curMsg.notificationType]
                    if (oldMsg != null) {
                        val oldMsgObj = JSONObject(oldMsg.content)
                        val oldMsgRoomId: String? = oldMsgObj.optString("roomId", null)
                        var isNewMsg = true
                        // If the cached message belongs to another room, the new one is accepted
                        // outright and replaces it.
                        if (oldMsgRoomId == msgRoomId) {
                            when {
                                // Checks run in order: the same uuid means already handled, then
                                // the same content means a repeated command, and only then are
                                // timestamps compared.
                                oldMsg.msgUuid == curMsg.msgUuid -> {
                                    unValidMsg = "已处理该消息. uuid:${curMsg.msgUuid}"
                                    isNewMsg = false
                                }

                                oldMsg.content == curMsg.content -> {
                                    unValidMsg = "指令重复. msgContent:${curMsg.content}"
                                    isNewMsg = false
                                }

                                else -> {
                                    // 非补偿消息判断是否过期，补偿消息则与旧消息合并
                                    if (!isCompensation) {
                                        // A live message older than the cached one is stale and
                                        // equal timestamps pass, e.g. cached 200 rejects 150 but
                                        // accepts 200 or 250.
                                        if (oldMsg.produceTs > curMsg.produceTs) {
                                            unValidMsg =
                                                "消息已过期. oldMsg.produceTs:${oldMsg.produceTs}, curMsg.produceTs:${curMsg.produceTs}"
                                            isNewMsg = false
                                        }
                                    } else {
                                        //补偿合并消息
                                        mergeOldMsg(curMsg, oldMsg, isCompensation)
                                    }
                                }
                            }
                        }
                        // A compensation message reaches here with isNewMsg still true whatever
                        // its timestamp, so it replaces the cached entry once uuid and content
                        // differ.
                        if (isNewMsg) {
                            cachedMsgs[curMsg.notificationType] = curMsg
                            try {
                                val jsonEvent = JSONObject()
                                jsonEvent.put("isValid", 1)
                                jsonEvent.put("unValidMsg", "")
                                jsonEvent.put("msgContent", curMsg.content)
                                jsonEvent.put("notificationType", curMsg.notificationType)
                                jsonEvent.put("produceTs", curMsg.produceTs)
                                jsonEvent.put("msgUUID", curMsg.msgUuid)
                                jsonEvent.put("pushMsgSource", if (isCompensation) 1 else 0)
                                jsonEvent.put("info", "${curMsg.msgUuid} from ${if (isCompensation) 1 else 0} is 1")
                                EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            return true
                        }
                    }
                }
            }
            // Room mismatches set no reason, so the whole message text becomes the reported
            // reason.
            if (unValidMsg.isEmpty()) {
                unValidMsg = "curMsg:$curMsg"
            }
        } catch (e: Exception) {
            // Invalid JSON in either content lands here, and the message is then reported and
            // rejected.
            e.printStackTrace()
        }

        try {
            val jsonEvent = JSONObject()
            jsonEvent.put("isValid", 0)
            jsonEvent.put("unValidMsg", unValidMsg)
            jsonEvent.put("msgContent", curMsg.content)
            jsonEvent.put("notificationType", curMsg.notificationType)
            jsonEvent.put("produceTs", curMsg.produceTs)
            jsonEvent.put("msgUUID", curMsg.msgUuid)
            jsonEvent.put("pushMsgSource", if (isCompensation) 1 else 0)
            jsonEvent.put("info", "${curMsg.msgUuid} from ${if (isCompensation) 1 else 0} is 0")
            EventReporter.getInstance().report("EVENT_AUDIO_PUSH", jsonEvent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Logz.tag("ITNetPushCenter").e("isValid. msg:${curMsg.msgUuid} is unValid. $unValidMsg")
        return false
    }

    /**
     * 将补偿消息与新消息进行合并处理
     */
    private fun mergeOldMsg(curMsg: PushMsgInfo, oldMsg: PushMsgInfo, isCompensation: Boolean) {
        if (!isCompensation) return
        // Continues only when the cached message is newer, e.g. cached 300 with compensation 250
        // continues, while 300 or later returns.
        if (oldMsg.produceTs <= curMsg.produceTs) return
        // Continues only for the type held in notificationType or for type 1.
        if (curMsg.notificationType != notificationType && curMsg.notificationType != 1) return

        val oldContent: MsgContent =
            Gson().fromJson(oldMsg.content, MsgContent::class.java)
        val qDeviceStatusMap = HashMap<Int, PushMsgInfo?>()
        // 存在内容项时抛出空指针异常
        oldContent.items?.forEach {
            throw NullPointerException()
        }
        val curContent: MsgContent =
            Gson().fromJson(curMsg.content, MsgContent::class.java)
        curContent.items?.run {
            forEach {
                throw NullPointerException()
            }
            // The rewritten content is stored on curMsg, which isValid then caches and processMsg
            // delivers.
            curMsg.content = Gson().toJson(curContent)
        }
    }

    /**
     * 请求补偿消息
     */
    fun requestCompensationMsg(type: Int = 0) {
        try {
            Logz.tag("ITNetPushCenter").d("补偿请求：userId=$userId")
            // Copying the fields into locals lets the null checks below smart-cast them to
            // non-null strings.
            val appId = businessAppId
            val roomId = roomId
            // Without both ids no request is sent, e.g. when a reconnect happens after reset has
            // cleared the room.
            if (appId.isNullOrEmpty() || roomId.isNullOrEmpty()) {
                Logz.tag("ITNetPushCenter").e("requestCompensationMsg err. businessAppId:$appId, roomId:$roomId")
                return
            }
            val jsonObject = JSONObject()
            jsonObject.apply {
                put("roomId", roomId)
                put("userId", userId.toString())
                put("role", roleType.getName())
            }
            // Type 1 labels the request enterRoom and any other type reConnect; onConnStatus uses
            // the default 0.
            val scene = if (type == 1) "enterRoom" else "reConnect"
            // lastProduceTs goes as a string starting point together with the room, user and role
            // JSON.
            getServer().requestCompensation(appId, type, lastProduceTs.toString(), jsonObject.toString(), scene) {
                Logz.tag("ITNetPushCenter").i("补偿响应：msgInfos.size=${it.size}")
                it.forEach { msgInfo: PushMsgInfo ->
                    Logz.tag("ITNetPushCenter").d("补偿响应：msgInfo=${msgInfo.toString()}")
                    // Each returned message goes through the synchronized processMsg as
                    // compensation, one at a time in list order, and each also updates
                    // lastProduceTs.
                    processMsg(msgInfo, true)
                }
            }
        } catch (e: Exception) {
            // Failures while building or sending the request are printed and swallowed, so a
            // reconnect never throws from here.
            e.printStackTrace()
        }
    }
}
