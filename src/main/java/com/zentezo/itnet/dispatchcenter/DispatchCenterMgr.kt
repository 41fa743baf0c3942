/*
 * Obtains per-app endpoint lists from a remote dispatch service and serves them from a cache. The
 * getters getPushUrls and getUrls2 read the cache first. The first time an appId is seen, they
 * call requestDispatchCenter synchronously and then read the cache again. requestDispatchCenter
 * builds a JSON body of expected and excluded resources and posts it to each configured domain in
 * turn until one answers. It parses the reply with parseResponse and saves code-0 results to the
 * cache. A shared retry count and last-request time gate repeated requests through a cool-down,
 * and a network listener clears the unknown-network cache when a network becomes available under
 * the name unknown.
 */
package com.zentezo.itnet.dispatchcenter

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentezo.itnet.configure.ConfigCenter
import com.zentezo.itnet.dispatchcenter.cache.IDispatchCenterCache
import com.zentezo.itnet.dispatchcenter.model.RespResources
import com.dorvinia.socket.network.http.HttpsUtils
import com.braratix.dns.util.http.ShortLinkOtherException
import com.braratix.dns.util.http.ShortLinkRequestException
import com.braratix.dns.util.http.ShortLinkResponseException
import com.braratix.dns.util.http.ShortLinkTimeoutException
import com.dorvinia.socket.network.receiver.NetStatusListener
import com.dorvinia.socket.network.receiver.NetStatusManager
import com.dorvinia.socket.network.receiver.NetType
import com.zentezo.component.itnet.base.utils.LogUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.NetWorkUtils
import com.dorvinia.socket.network.util.RDStatUtils

import java.util.concurrent.ConcurrentLinkedQueue

import org.json.JSONArray
import org.json.JSONObject

import dispatchconfig.DispatchCenterConfig
import dispatchstore.DispatchCenterCache
import dispatchstore.ResourceRecords
import timing.TimeUtils

/**
 * Callers reach this class only through instance, so retryCount, lastRequestTime, cache and
 * requestedAppIds are shared by every caller.
 */
class DispatchCenterMgr private constructor() {
    private val logTag = "ITNET_DISPATCH.DispatchCenterMgr"
    /**
     * Counts requests started since the last parsed reply and selects the cool-down length. It is
     * reset to 0 when a reply parses and after each first-time request made by the getters.
     */
    @Volatile
    private var retryCount = 0
    /**
     * Start time of the most recent attempt. It is reset to 0 when a reply parses, which lets the
     * next call pass the cool-down check unless coolDownMillis exceeds the current epoch millis.
     */
    @Volatile
    private var lastRequestTime = 0L
    @Volatile
    private var cache: IDispatchCenterCache = DispatchCenterCache()
    /**
     * Appended to each configured domain string with no separator added, so a domain ending in a
     * slash produces a double slash.
     */
    val resourcePath = "/v2/getResource"
    /**
     * AppIds that have already triggered their one automatic request from getPushUrls or getUrls2.
     * An appId is added before its request runs, so those getters do not retry a failed first
     * request.
     */
    private var requestedAppIds = ConcurrentLinkedQueue<String>()

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun registerNetListener() {
        NetUtil.logger.log(
            Log.DEBUG,
            logTag,
            "addNetListener!!!!!!!!!!!!!!"
        )
        // Only onAvailable acts; losing the network leaves the cache untouched.
        NetStatusManager.addListener(object : NetStatusListener {
            override fun onAvailable(type: NetType) {
                LogUtils.debug(logTag, "onAvailable()  netName=${NetWorkUtils.getNetName()}")
                // 网络名为 unknown 时清理 unknown 调度缓存
                if (NetWorkUtils.getNetName() == "unknown") {
                    LogUtils.debug(
                        logTag,
                        "addNetListener() cleanUnknownCache , netName=${NetWorkUtils.getNetName()}"
                    )
                    cache.cleanUnknownCache()
                }
            }

            override fun onLost() {
            }
        })
    }

    companion object {
        val instance: DispatchCenterMgr by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DispatchCenterMgr()
        }
    }

    fun getPushUrls(appId: String): List<String> {
        // When disabled, no request is made and an empty list is returned regardless of what the
        // cache holds.
        if (!DispatchCenterConfig.state.isEnabled) {
            LogUtils.debug(logTag, "getPushUrls() dispatchCenter is not enable. appId=${appId}")
            return ArrayList()
        }

        // The cache is read before any request, and read again after the first request for an
        // appId so that call returns the fresh result.
        val resources = cache.getResources(appId)
        var push = resources?.data?.push

        if (!requestedAppIds.contains(appId)) {
            requestedAppIds.offer(appId)
            NetUtil.logger.log(
                Log.DEBUG,
                logTag,
                "requestDispatchCenter first time"
            )
            requestDispatchCenter(appId)
            // Keeps the earlier cached value if the request stored nothing new for this appId, for
            // example on cool-down (-4), on a non-zero reply code or when every domain failed.
            push = cache.getResources(appId)?.data?.push ?: push
            // Resets the count raised by this request, so a later explicit request is gated by
            // coolDownMillis(0) while lastRequestTime stays set.
            retryCount = 0
        }
        LogUtils.debug(logTag, "getPushUrls() dispatchCenter urls=${push}")
        return push ?: mutableListOf()
    }

    /**
     * 获取调度中心的配置
     */
    @Synchronized
    fun requestDispatchCenter(appId: String): RespResources {
        LogUtils.info(
            logTag,
            "requestDispatchCenter() enable:${DispatchCenterConfig.state.isEnabled}, appId=${appId}"
        )
        // Starts with default values. If domains is null or empty, the loop never runs and this
        // default object is returned unchanged.
        var resources = RespResources()
        if (!DispatchCenterConfig.state.isEnabled) {
            resources.code = -2
            resources.msg = "dispatch center not enable"
            LogUtils.info(
                logTag,
                "requestDispatchCenter() return code:${resources.code},msg:${resources.msg}"
            )
            return resources
        }
        // Cool-down gate. With a cool-down of, say, 30000 ms for the current retryCount, a call
        // made 10000 ms after the last attempt returns -4 without touching the network.
        if (System.currentTimeMillis() - lastRequestTime < DispatchCenterStats.instance.coolDownMillis(
                retryCount
            )
        ) {
            resources.code = -4
            resources.msg = "dispatch center is cool down time"
            LogUtils.info(
                logTag,
                "requestDispatchCenter() return code:${resources.code},msg:${resources.msg}"
            )
            return resources
        }
        // Both values are updated before any domain is tried, so an attempt that later fails or
        // throws still counts toward the next cool-down.
        retryCount++
        lastRequestTime = System.currentTimeMillis()

        val startTime = TimeUtils.currentTime()

        val headers = mutableMapOf<String, String>()
        // deviceId must be non-null. The !! sits outside the try, so a null throws
        // NullPointerException to the caller after retryCount and lastRequestTime have already
        // advanced.
        headers["device-id"] = ConfigCenter.getCurrentConfigBean().deviceId!!
        headers["app-id"] = appId
        headers["itnet-sdk-version"] = "5.4.2"
        headers["platform"] = "android"

        val requestBody = buildRequestBody(appId)
        // The body bytes are built once and reused for every domain, while the log and stats calls
        // rebuild the body from ResourceRecords each time.
        val reqs = requestBody.toString().toByteArray(Charsets.UTF_8)

        // Domains are tried in list order, and the first one that completes without an exception
        // ends the method.
        ConfigCenter.getCurrentConfigBean().dispatchConfig?.domains?.forEachIndexed { index, host ->
                LogUtils.info(
                    logTag,
                    "--------> 请求调度服务第${index + 1}个域名 开始 url:${host + (resourcePath)}"
                )
                try {
                    LogUtils.info(
                        logTag,
                        "全量已排除的短连接资源:${buildRequestBody(appId).getJSONObject("exclude")},请求head内容${headers}，请求的body内容,排除的短连接资源最多只取最近4个:${
                            buildRequestBody(appId)
                        }"
                    )
                    val respBody = HttpsUtils.postForJson(host + resourcePath, reqs, headers)
                    // A null response body throws here and is handled by the generic catch as code
                    // -3.
                    val parseResult = parseResponse(respBody!!)
                    // parseResponse reports a malformed reply as -3 instead of throwing.
                    // Rethrowing sends it through the failure path, so the next domain is tried.
                    if (parseResult.code == -3) throw IllegalStateException(parseResult.msg)
                    // Any other code, zero or not, is returned to the caller and stops the loop;
                    // only code 0 is written to the cache.
                    resources = parseResult
                    if (parseResult.code == 0) {
                        // 调度结果缓存
                        cache.save(resources, appId)
                    }
                    RDStatUtils.postEventDispatchCenterRequest(
                        startTime,
                        host,
                        1,
                        "5.4.2",
                        "[\"req-resp\", \"push\"]",
                        getExcludeMsg(appId),
                        parseResult.code,
                        parseResult.msg,
                        "[\"req-resp\", \"push\"]",
                        getExpectMsg(resources),
                        Gson().toJson(resources.data.push)
                    )

                    // Any reply that parses clears the backoff completely, even when its code is
                    // non-zero.
                    retryCount = 0
                    lastRequestTime = 0L

                    LogUtils.info(logTag, "--------> 请求调度服务第${index + 1}个域名结束 成功")
                    return resources
                } catch (e: ShortLinkTimeoutException) {
                    // Each ShortLink exception carries its own code. If every domain fails, the
                    // method returns the code and message of the last one.
                    resources.code = e.code
                    resources.msg = e.message
                } catch (e: ShortLinkRequestException) {
                    resources.code = e.code
                    resources.msg = e.message
                } catch (e: ShortLinkResponseException) {
                    resources.code = e.code
                    resources.msg = e.message
                } catch (e: ShortLinkOtherException) {
                    resources.code = e.code
                    resources.msg = e.message
                } catch (e: Exception) {
                    resources.code = -3
                    resources.msg = e.message.toString()
                }

                // Failure stat with result 0 and empty expect and push fields, sent once for each
                // failed domain before moving on.
                RDStatUtils.postEventDispatchCenterRequest(
                    startTime,
                    host,
                    0,
                    "5.4.2",
                    "req-resp",
                    getExcludeMsg(appId),
                    resources.code,
                    resources.msg,
                    "",
                    "",
                    ""
                )
                LogUtils.info(
                    logTag,
                    "--------> 请求调度服务第${index + 1}个域名结束 失败  code:${resources.code}，msg:${resources.msg}"
                )
            }

        LogUtils.info(logTag, "--------> 请求调度服务所有域名结束 全部失败}")

        return resources
    }

    private fun getExcludeMsg(appId: String): String {
        // Rebuilds the whole body only to extract exclude, so the result reflects ResourceRecords
        // at the moment of the call.
        return buildRequestBody(appId).getJSONObject("exclude").toString()
    }

    private fun getExpectMsg(resources: RespResources): String {
        // Uses the list's toString form, so http and ws entries appear together in one bracketed
        // list.
        return resources.data.reqResp.toString()
    }

    /**
     * Example: if only reqRespHttp returns [a], the body is
     * {expect:{req-resp:[http,ws],push:[ws]},exclude:{req-resp:{http:[a]},push:{}}}. A null list
     * omits its key, but the req-resp and push objects under exclude are always present.
     */
    fun buildRequestBody(appId: String): JSONObject {
        val jsonObject = JSONObject()

        // expect 的内容
        val expect = JSONObject()
        expect.put("req-resp", JSONArray("[\"http\", \"ws\"]"))
        expect.put("push", JSONArray("[\"ws\"]"))

        // exclude 的内容
        val exclude = JSONObject()
        val reqResp = JSONObject()
        ResourceRecords.reqRespHttp(appId)?.let {
            reqResp.put("http", JSONArray(it.toTypedArray()))
        }
        ResourceRecords.reqRespWs(appId)?.let {
            reqResp.put("ws", JSONArray(it.toTypedArray()))
        }
        exclude.put("req-resp", reqResp)
        val push = JSONObject()
        ResourceRecords.pushWs(appId)?.let {
            push.put("ws", JSONArray(it.toTypedArray()))
        }
        exclude.put("push", push)

        jsonObject.put("expect", expect)
        jsonObject.put("exclude", exclude)
        return jsonObject
    }

    // 只返回req-resp
    fun getUrls2(appId: String): List<String>? {
        // When disabled, only the configured app's appId receives fallbackUrls. Any other appId
        // receives null, and this is the only path that returns null.
        if (!DispatchCenterConfig.state.isEnabled) {
            LogUtils.debug(logTag, "getUrls() dispatchCenter is not enable. appId=${appId}")
            return if (ConfigCenter.getCurrentConfigBean().appId.toString() == appId) {
                DispatchCenterConfig.state.fallbackUrls
            } else {
                null
            }
        }

        val resources = cache.getResources(appId)
        var urls: List<String>? = resources?.data?.reqResp

        if (urls.isNullOrEmpty()) {
            // 缓存为空时使用兜底地址
            if (ConfigCenter.getCurrentConfigBean().appId.toString() == appId) {
                LogUtils.debug(logTag, "getUrls() dispatchCenter cache is empty.")
                urls = DispatchCenterConfig.state.fallbackUrls
            }
        }

        if (!requestedAppIds.contains(appId)) {
            requestedAppIds.offer(appId)
            NetUtil.logger.log(
                Log.DEBUG,
                logTag,
                "requestDispatchCenter first time"
            )
            requestDispatchCenter(appId)
            // Unlike getPushUrls, a fresh list replaces urls only when it is non-empty, so the
            // fallback chosen above survives an empty or failed request.
            cache.getResources(appId)?.data?.reqResp?.takeIf { it.isNotEmpty() }?.let { urls = it }
            retryCount = 0
        }
        LogUtils.debug(logTag, "getUrls() dispatchCenter urls=${urls}")
        // An appId with neither a cached list nor a fallback receives an empty list.
        return urls ?: mutableListOf()
    }

    fun parseResponse(byteArray: ByteArray): RespResources {
        var resources = RespResources()
        try {
            val jsonParser = JsonParser()
            // Any parse or type error is caught below, leaving resources with whatever fields were
            // filled before the error and code -3.
            val jsonElement = jsonParser.parse(String(byteArray))
            val respBody = jsonElement.asJsonObject
            LogUtils.info(logTag, " respBody:${respBody}")
            respBody?.let {
                // Missing fields keep the RespResources defaults. A code that is not numeric
                // throws, and the result becomes -3.
                it.get("code")?.let {
                    resources.code = it.asInt
                }
                it.get("msg")?.let {
                    resources.msg = it.asString
                }
                // A data value that is not a JSON object is ignored, leaving both lists empty.
                it.get("data")?.let {
                    if (it is JsonObject) {
                        // http entries are appended before ws entries into the single reqResp
                        // list, so {http:[h1],ws:[w1]} becomes [h1, w1] and the two kinds are no
                        // longer distinguishable.
                        it.getAsJsonObject("req-resp")?.let {
                            val httpArray = it.getAsJsonArray("http")
                            httpArray?.let {
                                it.forEach {
                                    resources.data.reqResp.add(it.asString)
                                }
                            }

                            val wsArray = it.getAsJsonArray("ws")
                            wsArray?.let {
                                it.forEach {
                                    resources.data.reqResp.add(it.asString)
                                }
                            }
                        }

                        // Only ws push addresses are read; other keys under push are ignored.
                        it.getAsJsonObject("push")?.let {
                            val wsArray = it.getAsJsonArray("ws")
                            wsArray?.let {
                                it.forEach {
                                    resources.data.push.add(it.asString)
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            LogUtils.error(logTag, e)
            // Overwrites whatever code the reply carried. requestDispatchCenter treats -3 as a
            // signal to try the next domain.
            resources.code = -3
            resources.msg = e.message.toString()
        }

        return resources
    }

}
