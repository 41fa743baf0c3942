/*
 * Builds network telemetry records and hands them to RDSAgent. Many post methods start from
 * getEventJsonObject, which carries over only the caller's transactionId, then add their own
 * fields and pass the object to the JSONObject overload of postEvent. That overload adds
 * reachability and a fixed version string, then sends the record from a coroutine on
 * Dispatchers.IO. The DNS methods and postWeakStatusEvent call RDSAgent directly instead. If
 * building a record throws, the error is logged, and most methods then report it as a separate
 * error event through postEventErrorEventExpection.
 */
package com.dorvinia.socket.network.util

import com.zentezo.component.itnet.base.utils.LogUtils
import android.content.Context

import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.socket.network.receiver.NetStatusManager
import audio.interactive.info.NetworkTypeUtil
import com.dorvinia.socket.network.util.NetUtil.info
import com.dorvinia.socket.network.util.NetUtil.logger
import com.dorvinia.socket.network.util.NetUtil.warn

import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * A singleton, so the flags and the coroutine context below are shared by every caller in the
 * process.
 */
object RDStatUtils {
    /**
     * Public event names are used by code outside this object; the private names further down are
     * only sent through the post methods here.
     */
    const val EVENT_NET_TCP_SOCKET_CONN = "EVENT_NET_TCP_SOCKET_CONN"   // socket连接指标
    const val EVENT_NET_DNS_RESOLVE = "EVENT_NET_DNS_RESOLVE"           // 自己实现的DNS解析
    const val EVENT_NET_DNS_PROBE = "EVENT_NET_DNS_PROBE"               // DNS解析结果探测打分
    const val EVENT_SUPPORT_LIBRARY_INFO = "EVENT_SUPPORT_LIBRARY_INFO" // 支持库信息上报
    const val EVENT_NET_BROADCAST_EXCEPTION = "EVENT_NET_BROADCAST_EXCEPTION"  // 广播接收出现异常
    const val EVENT_NET_WEAK_STATUS = "EVENT_NET_WEAK_STATUS"           // 长链弱网状态
    const val EVENT_NET_CHECK = "EVENT_NET_CHECK" // 网络检测上报
    const val EVENT_NET_PUSH = "EVENT_NET_PUSH" // 埋点 event push

    const val EVENT_NET_REACHABILITY_ACCESS = "EVENT_NET_REACHABILITY_ACCESS"  // 网络连接
    const val EVENT_NET_REACHABILITY_LOST = "EVENT_NET_REACHABILITY_LOST"      // 网络中断
    const val EVENT_NET_FOREGROUND = "EVENT_NET_FOREGROUND"  // 前后台切换埋点

    /**
     * These three codes match the literals checked in getCodeFromNetworkIsConnect (-1 and 1 in,
     * 1001 out), but that method compares raw numbers, so changing a constant here does not change
     * the remapping.
     */
    const val RDS_NET_ERR: Int = -1
    const val RDS_NET_TCP_RCODE_CONN_ERR: Int = 1 // tcp连接失败
    const val NET_ERR_CODE_UNREACHABLE: Int = 1001 // 无链接


    private const val EVENT_NET_FIRST_RESPONSE = "EVENT_NET_FIRST_RESPONSE"  //首包耗时

    private const val EVENT_NET_TCP_CHANNEL_REGIST = "EVENT_NET_TCP_CHANNEL_REGIST"  //长链接建联
    private const val EVENT_NET_TCP_APPSERVER_DISCONN = "EVENT_NET_TCP_APPSERVER_DISCONN"  //长链接断开原因＋耗时

    private const val EVENT_NET_TRANS_END_STAT = "EVENT_NET_TRANS_END_STAT"  //请求结束统计
    private const val EVENT_ERROR_EVENT_EXPECTION = "EVENT_ERROR_EVENT_EXPECTION"  //事件打点埋点异常
    private const val EVENT_NET_SVC_LIFE = "EVENT_NET_SVC_LIFE" //长连接service生命周期
    private const val EVENT_NET_OP_RESULT = "EVENT_NET_OP_RESULT" //长连接消息收发统计
    private const val EVENT_NET_HTTP_END = "EVENT_NET_HTTP_END"  //http请求结束统计
    private const val EVENT_NET_WEBSOCKET_CONN = "EVENT_NET_WEBSOCKET_CONN" //websocket建联
    private const val EVENT_NET_WEBSOCKET_END = "EVENT_NET_WEBSOCKET_END" //websocket请求结束
    private const val EVENT_NET_DISPATCH_CENTER_REQUEST = "EVENT_NET_DISPATCH_CENTER_REQUEST"  //调度中心调用情况

    private const val EVENT_NET_PUSH_SETALIAS = "EVENT_NET_PUSH_SETALIAS"  //pushsdk埋点
    private const val EVENT_NET_PUSH_CLEARALIAS = "EVENT_NET_PUSH_CLEARALIAS"  //pushsdk埋点
    private const val EVENT_NET_PUSH_SUBSCRIBETOPIC = "EVENT_NET_PUSH_SUBSCRIBETOPIC"  //pushsdk埋点
    private const val EVENT_NET_PUSH_UNSUBSCRIBETOPIC = "EVENT_NET_PUSH_UNSUBSCRIBETOPIC"  //pushsdk埋点
    private const val EVENT_NET_PUSH_MSG = "EVENT_NET_PUSH_MSG"  //pushsdk埋点
    private const val EVENT_NET_PUSH_CONNECT_STATUS = "EVENT_NET_PUSH_CONNECT_STATUS"  //pushsdk连接

    /**
     * Catches failures thrown inside coroutines launched by postEvent, such as a failing
     * RDSAgent.postEvent. Those failures happen after the caller's try block has returned, so only
     * this handler logs them.
     */
    val mCoHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        LogUtils.error("CoroutineUtils Exception:", exception)
    }
    /**
     * Each postEvent call builds a new CoroutineScope over this same context, so every launched
     * send is a child of one SupervisorJob. One failed send therefore does not cancel the others,
     * and cancelling this job would stop them all.
     */
    val coroutineContext: CoroutineContext = SupervisorJob().plus(mCoHandler)
    /**
     * These three flags are read only when postEventTransStat builds a record and when initConf
     * logs them. Changing them later affects only records built afterwards.
     */
    var isConcurrentDNS = true  //默认开启并发dns解析
    var isConcurrent = true  //默认开启并发模式
    var httpDNSFirst = true //默认优选httpdns

    //-1和1在无网络时转换成1001（无法链接）
    private fun getCodeFromNetworkIsConnect(code: Int): Int {
        if ((code == -1 || code == 1)) {
            return if (!NetWorkUtils.isNetWorkAvailable(ApplicationUtils.context)) {
                1001
            } else {
                code
            }
        }
        return code
    }


    /**
     * Always returns a new object and never modifies json. Of json's content, only transactionId
     * is copied. A missing key, a value optLong cannot read, or a stored -1 all yield -1, so the
     * key is left out. A null json yields an empty object.
     */
    private fun getEventJsonObject(json: JSONObject?): JSONObject {
        val dataObj = JSONObject()
        try {
            json?.apply {
                val transactionId = this.optLong("transactionId", -1)
                if (transactionId != -1L) dataObj.put("transactionId", transactionId)
            }
        } catch (e: Exception) {
            logger.warn("getEventJsonObject", e)
        }
        return dataObj
    }

    /**
     * Sets only httpDNSFirst. isConcurrent and isConcurrentDNS keep their current values and are
     * just logged.
     */
    fun initConf(httpDNSFirst: Boolean) {
        this.httpDNSFirst = httpDNSFirst
        logger.info("the httpFirst=$httpDNSFirst,the isConcurrent=$isConcurrent,the isConcurrentDNS=$isConcurrentDNS")
    }


    fun setTraceId(traceId: String) {
        RDSAgent.setTraceId(traceId)
    }

    fun setUserId(userId: String) {
        RDSAgent.setUserId(userId)
    }

    fun setBizId(bid: String) {
        RDSAgent.setBizId(bid)
    }

    /**
     * A null IP is ignored, so the value RDSAgent held before is not cleared.
     */
    fun setMyip(myip: String?) {
        if (myip != null) {
            RDSAgent.setMyip(myip)
        }
    }

    /**
     * Returns at once; the work runs later on an IO thread. It writes isReachable (1 or -1) and
     * itnetVersion into the caller's own JSONObject, so a caller that reuses the object will see
     * those keys. If the send throws, the exception goes to mCoHandler, not to the caller's catch.
     */
    fun postEvent(event: String, json: JSONObject) {
        CoroutineScope(coroutineContext).launch(Dispatchers.IO) {
            val t = System.currentTimeMillis()
            json.put("isReachable", if (NetStatusManager.isNetAvailable()) 1 else -1)
            json.put("itnetVersion", "5.4.2")
            RDSAgent.postEvent(ApplicationUtils.context, event, json.toString(), 0)
            LogUtils.debug(
                "EVENT_NET_",
                "rds cost ${System.currentTimeMillis() - t}.thread:${Thread.currentThread().name} ========"
            )
        }
    }

    /**
     * A synchronous pass-through. Unlike the overload above, it adds no reachability or version
     * fields, and it drops the event silently when context or event is null. json may be null and
     * is passed on unchanged.
     */
    fun postEvent(context: Context?, event: String?, json: String?, dir: Int) {
        if (context != null && event != null) {
            RDSAgent.postEvent(context, event, json, dir)
        }
    }

    /**
     * Unlike most methods here, a failure is only logged and printed, not reported as an error
     * event.
     */
    fun postSocketConnEvent(
        json: JSONObject?,
        socketcost: Long,
        port: Int,
        host: String?,
        index: Int,
        conType: Int,
        status: Int
    ) {
        // The JSON put calls here throw only for unusual values such as non-finite numbers, so the
        // catch mostly guards getEventJsonObject and the put calls, not the send itself.
        try {
            val dataObj = getEventJsonObject(json)

            dataObj.put("socketcost", socketcost)
            dataObj.put("index", index)
            dataObj.put("port", port)
            dataObj.put("host", host)
            dataObj.put("conType", conType)
            dataObj.put("status", status)
            postEvent(EVENT_NET_TCP_SOCKET_CONN, dataObj)
        } catch (e: Exception) {
            logger.warn("postSocketConnEvent", e)
            e.printStackTrace()
        }
    }

    /**
     * Bypasses the JSONObject postEvent, so this record gets no isReachable or itnetVersion keys
     * and is not moved to a coroutine here. The arguments are captured by the anonymous callback,
     * which builds a new map each time get() is called.
     */
    fun postEventDNSResolve(
        transactionId: String,
        status: Int,
        domain: String,
        model: String,
        resultIPs: String,
        cost: Long,
        errMsg: String,
        ipVersion: String
    ) {
        RDSAgent.postEvent(EVENT_NET_DNS_RESOLVE, object : RDSAgent.ReceiveMapParamsCallback {
            override fun get(): Map<String, Any> {
                return mapOf(
                    "transactionId" to transactionId,
                    "status" to status,
                    "domain" to domain,
                    "model" to model,
                    "resultIPs" to resultIPs,
                    "cost" to cost,
                    "errMsg" to errMsg,
                    "ipVersion" to ipVersion
                )
            }
        })
    }

    /**
     * Like postEventDNSResolve: the map is built when RDSAgent calls get().
     */
    fun postEventDnsProbe(
        domain: String,
        ip: String,
        testType: String,
        testPort: String,
        avg: Double,
        standardDeviation: Double,
        score: Double
    ) {
        // All arguments are non-null, so every key in the map is always present.
        RDSAgent.postEvent(EVENT_NET_DNS_PROBE, object : RDSAgent.ReceiveMapParamsCallback {
            override fun get(): Map<String, Any> {
                return mapOf(
                    "domain" to domain,
                    "ip" to ip,
                    "testType" to testType,
                    "testPort" to testPort,
                    "avg" to avg,
                    "standardDeviation" to standardDeviation,
                    "score" to score
                )
            }
        })
    }

    /**
     * A failure is logged and then reported under this event's own name, so the error record shows
     * which event could not be built.
     */
    fun postEventLibraryInfo(
        json: JSONObject?,
        libraryName: String,
        libraryVersion: Int,
        componentVersion: String,
        appName: String,
        libraryCofScore: Int,
        libraryCofDetail: String,
        appVer: Int
    ) {
        try {
            val datObj = getEventJsonObject(json).apply {
                put("libraryName", libraryName)
                put("libraryVersion", libraryVersion)
                put("componentVersion", componentVersion)
                put("appName", appName)
                put("libraryCofScore", libraryCofScore)
                put("libraryCofDetail", libraryCofDetail)
                put("appVer", appVer)
            }
            postEvent(EVENT_SUPPORT_LIBRARY_INFO, datObj)
        } catch (e: Exception) {
            logger.warn("postEventLibraryInfo", e)
            postEventErrorEventExpection(EVENT_SUPPORT_LIBRARY_INFO, e.message)
        }
    }

    fun postEventFirstRsp(json: JSONObject?, time: Long, cost: Int) {
        try {
            // time and cost are stored as passed; this method does no timing of its own.
            val dataObj = getEventJsonObject(json).apply {
                put("time", time)
                put("cost", cost)
            }
            postEvent(EVENT_NET_FIRST_RESPONSE, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventFirstRsp", e)
            postEventErrorEventExpection(EVENT_NET_FIRST_RESPONSE, e.message)
        }
    }

    /**
     * Any true value maps to "v6" and false maps to "v4", matching the ipVersion string that
     * postEventDNSResolve expects.
     */
    fun ipv6Version(isIPV6: Boolean): String {
        return if (isIPV6) "v6" else "v4"
    }

    fun postEventProxyReg(
        json: JSONObject?,
        hostType: Int,
        host: String?,
        index: Int,
        port: Int,
        pver: Int,
        cost: Long,
        rcode: Int,
        connectionId: Long,
        errMsg: String?
    ) {
        // With JSONObject.put, a null host or errMsg removes the key rather than storing a null.
        // Such records simply lack those fields.
        try {
            val dataObj = getEventJsonObject(json).apply {
                put("hostType", hostType)
                put("host", host)
                put("index", index)
                put("port", port)
                put("pver", pver)
                put("cost", cost)
                // rcode goes through the offline remap, so for example a connection failure code
                // of 1 while the device has no network is stored as 1001.
                put("rcode", getCodeFromNetworkIsConnect(rcode))
                put("connectionId", connectionId)
                put("errMsg", errMsg)
            }
            postEvent(EVENT_NET_TCP_CHANNEL_REGIST, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventProxyReg", e)
            postEventErrorEventExpection(EVENT_NET_TCP_CHANNEL_REGIST, e.message)
        }
    }

    fun postEventProxyDisconn(
        json: JSONObject?,
        hostType: Int,
        host: String?,
        port: Int,
        pver: Int,
        cost: Long,
        reason: String?
    ) {
        try {
            // Unlike postEventProxyReg, this record has no index or connectionId, and the reason
            // string is stored as given with no code remapping.
            val dataObj = getEventJsonObject(json).apply {
                put("hostType", hostType)
                put("host", host)
                put("port", port)
                put("pver", pver)
                put("cost", cost)
                put("reason", reason)
            }
            postEvent(EVENT_NET_TCP_APPSERVER_DISCONN, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventProxyDisconn", e)
            postEventErrorEventExpection(EVENT_NET_TCP_APPSERVER_DISCONN, e.message)
        }
    }

    /**
     * Only errMsg is added, so a null errMsg leaves a record that holds at most transactionId.
     */
    fun postBroadcastExceptionEvent(json: JSONObject?, errMsg: String?) {
        try {
            val dataObj = getEventJsonObject(json).apply {
                put("errMsg", errMsg)
            }
            postEvent(EVENT_NET_BROADCAST_EXCEPTION, dataObj)
        } catch (e: Exception) {
            logger.warn("postBroadcastExceptionEvent", e)
            postEventErrorEventExpection(EVENT_NET_BROADCAST_EXCEPTION, e.message)
        }
    }

    fun postWeakStatusEvent(
        json: JSONObject?,
        isEnterWeak: Int,
        isFirstEnter: Int,
        weakDuration: Long,
        weakWorkReason: Int
    ) {
        try {
            // The network type is read when the record is built, not when the weak state began.
            val dataObj = getEventJsonObject(json).apply {
                put("isEnterWeak", isEnterWeak)
                put("isFirstEnter", isFirstEnter)
                put("weakDuration", weakDuration)
                put("weakWorkReason", weakWorkReason)
                put("network", NetworkTypeUtil.getNetworkType(ApplicationUtils.context))
            }
            // Posts synchronously on the caller's thread through RDSAgent directly. This record
            // therefore lacks isReachable and itnetVersion, and a failure is only logged and
            // printed.
            RDSAgent.postEvent(ApplicationUtils.context, EVENT_NET_WEAK_STATUS, dataObj.toString(), 0)
        } catch (e: Exception) {
            logger.warn("postWeakStatusEvent", e)
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun postEventNetCheck(json: JSONObject) {
        try {
            postEvent(EVENT_NET_CHECK, json)
        } catch (e: Exception) {
            logger.warn("postEventTransStat", e)
            postEventErrorEventExpection(EVENT_NET_CHECK, e.message)
        }
    }

    @JvmStatic
    fun postEventPingCheck(
        task: String?,
        id: Long?,
        host: String?,
        protocol: String,
        vendor: String,
        resource_type: String,
        maxDelay: Float,
        minDelay: Float,
        averageDelay: Float,
        medianDelay: Float,
        tp25Delay: Float,
        tp75Delay: Float,
        delayJitter: Float,
        lossRate: Float
    ) {
        try {
            // Starts from an empty object because no json is passed in. Several keys differ from
            // the parameter names: averageDelay is stored as mean_delay and lossRate as loss. A
            // null task, id or host leaves that key out.
            val dataObj = getEventJsonObject(null).apply {
                put("task", task)
                put("id", id)
                put("host", host)
                put("protocol", protocol)
                put("vendor", vendor)
                put("resource_type", resource_type)
                put("max_delay", maxDelay)
                put("min_delay", minDelay)
                put("mean_delay", averageDelay)
                put("median_delay", medianDelay)
                put("tp25_delay", tp25Delay)
                put("tp75_delay", tp75Delay)
                put("delay_jitter", delayJitter)
                put("loss", lossRate)
            }
            // Shares the EVENT_NET_CHECK name with postEventNetCheck, so consumers must tell the
            // two kinds of record apart by their keys.
            postEvent(EVENT_NET_CHECK, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventTransStat", e)
            postEventErrorEventExpection(EVENT_NET_CHECK, e.message)
        }
    }

    /**
     * 埋点网络数据
     *
     * @param hcCache   httpConn缓存命中
     * @param dnsCache  dns缓存命中
     * @param rcode 返回码，-1和1在无网络时转换成1001
     */
    fun postEventTransStat(
        json: JSONObject?,
        hcCache: Int,
        dnsCache: Int,
        cost: Long,
        rcode: Int,
        conType: Int
    ) {
        //用于统计 dns 缓存命中 和 httpConn回收率
        try {
            // The three flags are copied at this moment, so a later initConf call does not change
            // records that are already queued.
            val dataObj = getEventJsonObject(json).apply {
                put("hcCache", hcCache)
                put("dnsCache", dnsCache)
                put("cost", cost)
                put("conType", conType)
                // Applies the same offline remap as postEventProxyReg, for example -1 while
                // offline is stored as 1001.
                put("rcode", getCodeFromNetworkIsConnect(rcode))
                put("httpFirst", httpDNSFirst)
                put("isConcurrentDNS", isConcurrentDNS)
                put("isConcurrent", isConcurrent)
            }

            postEvent(EVENT_NET_TRANS_END_STAT, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventTransStat", e)
            postEventErrorEventExpection(EVENT_NET_TRANS_END_STAT, e.message)
        }
    }

    fun postEventNetLost(json: JSONObject?, connId: Int, cost: Int) {
        try {
            // connId and cost are stored as given; the lost event carries no network type, unlike
            // postEventNetAccess.
            val dataObj = getEventJsonObject(json).apply {
                put("connId", connId)
                put("cost", cost)
            }
            postEvent(EVENT_NET_REACHABILITY_LOST, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventTransStat", e)
            postEventErrorEventExpection(EVENT_NET_REACHABILITY_LOST, e.message)
        }
    }

    fun postEventNetAccess(json: JSONObject?, connId: Int, network: String?) {
        try {
            // A null network removes the key, so an access record may carry only connId.
            val dataObj = getEventJsonObject(json).apply {
                put("connId", connId)
                put("network", network)
            }
            postEvent(EVENT_NET_REACHABILITY_ACCESS, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventTransStat", e)
            postEventErrorEventExpection(EVENT_NET_REACHABILITY_ACCESS, e.message)
        }
    }

    /**
     * No caller json is taken, so this record never has a transactionId.
     */
    fun postEventSvcState(connected: Boolean, cost: Long) {
        try {
            val dataObj = getEventJsonObject(null).apply {
                put("connected", connected)
                put("cost", cost)
            }
            postEvent(EVENT_NET_SVC_LIFE, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventTransStat", e)
            postEventErrorEventExpection(EVENT_NET_SVC_LIFE, e.message)
        }
    }

    /**
     * 埋点长连接消息收发数据
     */
    fun postEventOpState(
        json: JSONObject?,
        op: Int,
        status: Int,
        errType: Int,
        errCode: Int,
        totalCost: Long,
        transferCost: Long,
        queueCost: Long,
        sendCost: Long,
        recvCost: Long,
        sendSize: Int,
        recvSize: Int,
        sendSpeed: Long,
        recvSpeed: Long,
        cryptCost: Long
    ) {
        try {

            // Every value is a primitive, so only the transactionId copied from json can be
            // absent. No speeds or costs are derived here; they are stored exactly as passed.
            val dataObj = getEventJsonObject(json).apply {
                put("op", op)
                put("status", status)
                put("errType", errType)
                put("errCode", errCode)
                put("totalCost", totalCost)
                put("transferCost", transferCost)
                put("queueCost", queueCost)
                put("sendCost", sendCost)
                put("recvCost", recvCost)
                put("sendSize", sendSize)
                put("recvSize", recvSize)
                put("sendSpeed", sendSpeed)
                put("recvSpeed", recvSpeed)
                put("cryptCost", cryptCost)
            }
            postEvent(EVENT_NET_OP_RESULT, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventOpState", e)
            postEventErrorEventExpection(EVENT_NET_OP_RESULT, e.message)
        }
    }

    fun postEventHttpEnd(
        domain: String?,
        ip: String?,
        path: String?,
        dnsCost: Long,
        sslCost: Long,
        connCost: Long,
        callCost: Long,
        sslStatus: Int,
        connStatus: Int,
        callStatus: Int,
        isReuse: Boolean,
        sendSize: Long,
        recvSize: Long,
        errMsg: String?,
        retry: Int,
        transactionId: String?,
        appId: String?
    ) {
        try {
            // A null or empty transactionId is replaced by a random UUID with its dashes removed,
            // a 32-character hex string. Every HTTP end record therefore carries a non-empty id,
            // though the generated one matches no other event.
            val finalTransactionId =
                if (transactionId.isNullOrEmpty()) UUID.randomUUID().toString().replace("-", "") else transactionId
            // Built from a new object rather than getEventJsonObject, so the transactionId here
            // always comes from the parameter, not from a JSON input.
            val dataObj = JSONObject().apply {
                put("domain", domain)
                put("ip", ip)
                put("path", path)
                put("dnsCost", dnsCost)
                put("sslCost", sslCost)
                put("connCost", connCost)
                put("callCost", callCost)
                put("sslStatus", sslStatus)
                put("connStatus", connStatus)
                put("callStatus", callStatus)
                put("isReuse", isReuse)
                put("sendSize", sendSize)
                put("recvSize", recvSize)
                put("errMsg", errMsg)
                put("retry", retry)
                put("transactionId", finalTransactionId)
                put("appId", appId)
            }
            postEvent(EVENT_NET_HTTP_END, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventHttpEnd", e)
            postEventErrorEventExpection(EVENT_NET_HTTP_END, e.message)
        }
    }

    /**
     * Reports another event's failure. If this method itself fails, it only logs, so a failure
     * here cannot loop back into further error events.
     */
    fun postEventErrorEventExpection(eventId: String, errMsg: String?) {
        try {
            val dataObj = JSONObject().apply {
                put("eventId", eventId)
                put("errMsg", errMsg)
            }
            postEvent(EVENT_ERROR_EVENT_EXPECTION, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventErrorEventExpection", e)
        }
    }

    fun postEventWebSocketConn(domain: String?, connCost: Long, connStatus: Int, retry: Int, errorMsg: String?,
                               connTime: Long) {
        try {
            // A null domain or errorMsg leaves that key out of the record.
            val dataObj = JSONObject().apply {
                put("domain", domain)
                put("connCost", connCost)
                put("connStatus", connStatus)
                put("retry", retry)
                put("errorMsg", errorMsg)
                put("connTime", connTime)
            }
            postEvent(EVENT_NET_WEBSOCKET_CONN, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventWebSocketConn", e)
            postEventErrorEventExpection(EVENT_NET_WEBSOCKET_CONN, e.message)
        }
    }

    /**
     * sendSize and recvSize are nullable, so a null size leaves its key out. errMsg is stored
     * under the key errorMsg.
     */
    fun postEventWebSocketEnd(taskId: Long, domain: String?, path: String?, callCost: Long, callStatus: Int,
                              isReuse: Boolean, sendSize: Long?, recvSize: Long?, errMsg: String?) {
        try {
            val dataObj = JSONObject().apply {
                put("taskId", taskId)
                put("domain", domain)
                put("path", path)
                put("callCost", callCost)
                put("callStatus", callStatus)
                put("isReuse", isReuse)
                put("sendSize", sendSize)
                put("recvSize", recvSize)
                put("errorMsg", errMsg)
            }
            postEvent(EVENT_NET_WEBSOCKET_END, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventWebSocketEnd", e)
            postEventErrorEventExpection(EVENT_NET_WEBSOCKET_END, e.message)
        }
    }

    fun postEventDispatchCenterRequest(transactionId: Long, domain: String?, status: Int,
                                       itnet_sdk_version: String, req_expect: String, exclude: String,
                                       code: Int, msg: String, resp_expect: String,
                                       req_resp: String?, push: String) {
        try {
            // Two keys differ from their parameters: req_expect is stored as req_expects and
            // resp_expect as resp_expects. A null domain or req_resp leaves that key out.
            val dataObj = JSONObject().apply {
                put("transactionId", transactionId)
                put("domain", domain)
                put("status", status)
                put("itnet_sdk_version", itnet_sdk_version)
                put("req_expects", req_expect)
                put("exclude", exclude)
                put("code", code)
                put("msg", msg)
                put("resp_expects", resp_expect)
                put("req_resp", req_resp)
                put("push", push)
            }
            postEvent(EVENT_NET_DISPATCH_CENTER_REQUEST, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventDispatchCenterRequest", e)
            postEventErrorEventExpection(EVENT_NET_DISPATCH_CENTER_REQUEST, e.message)
        }
    }

    fun postPushEvent(taskId: Int, cmdId: Int, length: Int) {
        try {
            // Starts empty because no json is given, so the record holds only these three counters
            // plus the fields postEvent adds.
            val dataObj = getEventJsonObject(null).apply {
                put("taskId", taskId)
                put("cmdId", cmdId)
                put("length", length)
            }
            postEvent(EVENT_NET_PUSH, dataObj)
        } catch (e: Exception) {
            logger.warn("postPushEvent", e)
            postEventErrorEventExpection(EVENT_NET_PUSH, e.message)
        }
    }

    fun postEventNetForeground(json: JSONObject?, isForeground: Boolean) {
        try {
            // Any transactionId in json is kept, so a foreground switch can be tied to the
            // transaction that was active.
            val dataObj = getEventJsonObject(json).apply {
                put("isForeground", isForeground)
            }
            postEvent(EVENT_NET_FOREGROUND, dataObj)
        } catch (e: Exception) {
            logger.warn("postEventNetForeground", e)
            postEventErrorEventExpection(EVENT_NET_FOREGROUND, e.message)
        }

    }

    fun postPushStatus(appId: String, deviceId: String, transactionId: String, host: String, connStatus: Int,
                       errorCode: Int, errorMsg: String?, isRetry: Boolean,
                       connCost: Long) {

        try {
            // JSONObject.put returns the same object, so this chain builds one record. A null
            // errorMsg drops that key.
            val dataObj = JSONObject()
                .put("appId", appId)
                .put("deviceId", deviceId)
                .put("host", host)
                .put("connStatus", connStatus)
                .put("errorCode", errorCode)
                .put("transactionId", transactionId)
                .put("errorMsg", errorMsg)
                .put("isRetry", isRetry)
                .put("connCost", connCost)

            postEvent(EVENT_NET_PUSH_CONNECT_STATUS, dataObj)
        } catch (e: Exception) {
            logger.warn("postPushStatus", e)
            postEventErrorEventExpection(EVENT_NET_PUSH_CONNECT_STATUS, e.message)
        }
    }

    fun postPushMsg(appId: String, deviceId: String?, alias: String?, seq: String, payloadId: String?,
                    timeDelay: Long, topic: String?, pushDelay: Long) {
        try {
            // payloadId, alias, deviceId and topic are nullable, and each one that is null is left
            // out of the record.
            val dataObj = JSONObject()
                .put("appId", appId)
                .put("deviceId", deviceId)
                .put("alias", alias)
                .put("seq", seq)
                .put("timeDelay", timeDelay)
                .put("payloadId", payloadId)
                .put("topic", topic)
                .put("pushDelay", pushDelay)
            postEvent(EVENT_NET_PUSH_MSG, dataObj)
        } catch (e: Exception) {
            logger.warn("postPushMsg", e)
            postEventErrorEventExpection(EVENT_NET_PUSH_MSG, e.message)
        }
    }

    fun postSetAlias(appId: String, alias: String?, baseCode: Int, errorCode: Int, errorMsg: String?) {
        try {
            // The catch logs under the tag postPushMsg, so a failure here is easiest to tell apart
            // by the event name passed to postEventErrorEventExpection.
            val dataObj = JSONObject()
                .put("appId", appId)
                .put("alias", alias)
                .put("baseCode", baseCode)
                .put("errorCode", errorCode)
                .put("errorMsg", errorMsg)
            postEvent(EVENT_NET_PUSH_SETALIAS, dataObj)
        } catch (e: Exception) {
            logger.warn("postPushMsg", e)
            postEventErrorEventExpection(EVENT_NET_PUSH_SETALIAS, e.message)
        }
    }

    fun postClearAlias(appId: String, baseCode: Int, errorCode: Int, errorMsg: String?) {
        try {
            // Has the same fields as postSetAlias but no alias, since clearing takes no alias
            // argument.
            val dataObj = JSONObject()
                .put("appId", appId)
                .put("baseCode", baseCode)
                .put("errorCode", errorCode)
                .put("errorMsg", errorMsg)

            postEvent(EVENT_NET_PUSH_CLEARALIAS, dataObj)
        } catch (e: Exception) {
            logger.warn("postPushMsg", e)
            postEventErrorEventExpection(EVENT_NET_PUSH_CLEARALIAS, e.message)
        }
    }

    fun postSubscribeTopic(appId: String, topics: String?, baseCode: Int, errorCode: Int, errorMsg: String?) {
        try {
            // topics is stored as one string exactly as passed; this method does no splitting or
            // joining.
            val dataObj = JSONObject()
                .put("appId", appId)
                .put("topics", topics)
                .put("baseCode", baseCode)
                .put("errorCode", errorCode)
                .put("errorMsg", errorMsg)
            postEvent(EVENT_NET_PUSH_SUBSCRIBETOPIC, dataObj)
        } catch (e: Exception) {
            logger.warn("postPushMsg", e)
            postEventErrorEventExpection(EVENT_NET_PUSH_SUBSCRIBETOPIC, e.message)
        }
    }

    fun postUnsubscribeTopic(appId: String, topics: String?, baseCode: Int, errorCode: Int, errorMsg: String?) {
        try {
            // Builds the same fields as postSubscribeTopic and differs only in the event name, so
            // consumers rely on that name to tell subscribe from unsubscribe.
            val dataObj = JSONObject()
                .put("appId", appId)
                .put("topics", topics)
                .put("baseCode", baseCode)
                .put("errorCode", errorCode)
                .put("errorMsg", errorMsg)
            postEvent(EVENT_NET_PUSH_UNSUBSCRIBETOPIC, dataObj)
        } catch (e: Exception) {
            logger.warn("postPushMsg", e)
            postEventErrorEventExpection(EVENT_NET_PUSH_UNSUBSCRIBETOPIC, e.message)
        }
    }

}
