/*
 * Finds the device's public IP and location from a JSON endpoint, keeps the parsed result in
 * memory and the raw response in MMKV, and reports the IP to RDStatUtils. getNetIp looks in memory
 * first, then the MMKV entry, and makes an HTTP request only when a refresh is forced, no IP is
 * known or the network changed. innerReportMyip wraps getNetIp with up to two recursive retries
 * and falls back to the cached IP, or "UNKNOW", after that. start runs its own request on a new
 * thread for an external callback and leaves the memory copy and cache unchanged.
 */
package com.dorvinia.myip

import com.zentezo.component.basetool.common.isEmptyText
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.tencent.mmkv.MMKV
import com.dorvinia.myip.bean.LocationModel
import com.dorvinia.myip.interface_.MyIpCallback
import com.dorvinia.socket.network.http.HttpsUtils
import com.dorvinia.socket.network.http.ShortLinkBaseException
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.RDStatUtils
import kotlinx.coroutines.runBlocking
import audio.interactive.info.NetworkTypeUtil
import org.json.JSONException
import org.json.JSONObject
import storage.MmkvProvider
import java.net.HttpURLConnection

object MyIpUtils {

    const val EVENT_NET_HTTP_MYIP = "EVENT_NET_HTTP_MYIP"
    const val MYIP = "MYIP"
    private const val LOG_PREFIX = "ITRDSUtils myip: "
    /**
     * Last model produced by getNetIp or by innerReportMyip's cache fallback; it may hold an empty
     * model after a failed request.
     */
    var mLocationModel: LocationModel? = null

    /**
     * Created when the object is first accessed; the MYIP key holds the raw JSON of the last
     * successful response.
     */
    val mmkv: MMKV = MmkvProvider.getMmkv(ApplicationUtils.getContext())

    /**
     * Sequence number for reported events; it goes up only after an event posts without throwing.
     */
    private var connId = 0

    @Volatile
    private var retryCount = 0

    var myip = "https://myip.example/myip"


    /**
     * Returns null only for empty text; a non-zero "code", a missing "data" object or malformed
     * JSON all give a model with unset fields rather than null.
     */
    private fun jsonAsLocationModel(jsonStr: String): LocationModel? {
        MethodTracer.enter(24322)
        if (jsonStr.isEmptyText()) {
            MethodTracer.exit(24322)
            return null
        }
        val model = LocationModel()
        try {
            val suc = JSONObject(jsonStr)
            if (suc.has("code") && suc.getInt("code") == 0) {
                if (suc.has("data")) {
                    val data = suc.getJSONObject("data")
                    if (data.has("ip")) {
                        model.mIpAddress = data.getString("ip")
                    }
                    if (data.has("city")) {
                        model.mCity = data.getString("city")
                    }
                    if (data.has("country")) {
                        model.mCountry = data.getString("country")
                        NetUtil.info(NetUtil.logger, "国家为:${model.mCountry}")
                    }
                }
            }
        } catch (e: JSONException) {

        }
        MethodTracer.exit(24322)
        return model
    }

    /**
     * Treats each comma-separated piece as a character code, so "72,105" becomes "Hi"; a
     * non-numeric or empty piece makes toInt throw NumberFormatException.
     */
    fun asciiTransformString(value: String): String {
        MethodTracer.enter(24324)
        val split: Array<String> = value.split(",").toTypedArray()
        val buffer = StringBuffer()
        for (aq in split) {
            buffer.append(aq.toInt().toChar())
        }
        val result = buffer.toString()
        MethodTracer.exit(24324)
        return result
    }

    @Throws(JSONException::class)
    private fun postEvent(event: String, jsonObject: JSONObject) {
        MethodTracer.enter(24326)
        // Adds the current network type to every event before it is serialized and posted.
        jsonObject.put("network", NetworkTypeUtil.getNetworkType(ApplicationUtils.getContext()))
        RDStatUtils.postEvent(ApplicationUtils.getContext(), event, jsonObject.toString(), 0)
        MethodTracer.exit(24326)
    }

    /*
        上报网络http请求myip接口的行为
     */
    private fun reportNetHttpMyip(code: Int, msg: String?, cost: Long, url: String, ip: String?) {
        MethodTracer.enter(24325)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("connId", connId)
            jsonObject.put("url", url)
            jsonObject.put("statusCode", code)
            jsonObject.put("cost", cost)
            jsonObject.put("content", msg)
            postEvent(EVENT_NET_HTTP_MYIP, jsonObject)
            // Incremented only after postEvent succeeds, so a failed post reuses the same connId
            // next time.
            connId++
            NetUtil.info(NetUtil.logger, "ITRDSUtils myip: report EVENT_NET_HTTP_MYIP success")
        } catch (e: Exception) {
            // Errors are logged and swallowed, so reporting never breaks the IP lookup.
            NetUtil.warn(NetUtil.logger, "postEventNetHttpMyipErr", e)
        }
        MethodTracer.exit(24325)
    }

    /**
     * 获取缓存中的myip地址
     */
    fun getCacheMyIp(): String? {
        MethodTracer.enter(24323)
        // An empty or missing cache entry gives null, because jsonAsLocationModel returns null for
        // empty text.
        val result = mmkv.getString(MYIP, "")?.let { jsonAsLocationModel(it) }?.mIpAddress
        MethodTracer.exit(24323)
        return result
    }

    /**
     * 获取网络Ip
     *
     * @param reacquire 是否强制刷新而无视缓存
     * @param configIpUrl 可以指定使用的myip地址，为空时使用默认地址
     * @param isNetWorkChange 网络环境是否发生了切换。
     * （网络环境发生了切换时会重新请求，在成功获取到myip后才会上报数据埋点）
     */
    suspend fun getNetIp(
        reacquire: Boolean,
        configIpUrl: String,
        isNetWorkChange: Boolean,
    ): LocationModel? {
        MethodTracer.enter(24321)
        // The in-memory model wins over the cache; the cache is parsed only when mLocationModel is
        // null.
        var data = mLocationModel ?: mmkv.getString(MYIP, "")?.let { jsonAsLocationModel(it) }
        // A request is made if a refresh is forced, if no IP is known, or if the network changed.
        if (reacquire || data?.mIpAddress.isNullOrEmpty() || isNetWorkChange) {
            var code = HttpURLConnection.HTTP_OK
            var msg: String? = null
            val start = NetUtil.now()
            var result: String? = null
            val url = if (configIpUrl.isNotEmpty()) {
                configIpUrl
            } else {
                myip
            }
            NetUtil.info(
                NetUtil.logger,
                "${NetUtil.EVENTNET_TAG} myip url is ${myip}"
            )
            try {
                result = HttpsUtils.getForString(url, null)
                // The raw response is cached before parsing, whatever its "code" value.
                mmkv.putString(MYIP, result)
                NetUtil.info(NetUtil.logger, "getNetIp result=$result")
                // Only ShortLinkBaseException is caught below; any other exception propagates to
                // the caller.
                data = jsonAsLocationModel(result)
            } catch (e: ShortLinkBaseException) {
                code = e.code
                msg = e.message
                NetUtil.warn(
                    NetUtil.logger,
                    "getNetIp Error!",
                    e
                )
                // On failure an empty model replaces the previous data, so the older IP is lost
                // from memory too.
                data = LocationModel()
            }
            // Reports only after a request that produced an IP; on success msg is null, so the
            // response body becomes the event content.
            if (isNetWorkChange && !data?.mIpAddress.isNullOrEmpty()) {
                NetUtil.info(
                    NetUtil.logger,
                    "ITRDSUtils myip:  report EVENT_NET_HTTP_MYIP event"
                )
                reportNetHttpMyip(
                    code,
                    msg ?: result,
                    NetUtil.now() - start,
                    url,
                    data?.mIpAddress,
                )
            }
        }
        // Set even when no request was made, so a model read from the cache is promoted into
        // memory.
        mLocationModel = data

        data?.let { model ->
            ApplicationUtils.setMCountry(model.mCountry)
            NetUtil.info(NetUtil.logger, "mLocationModel is=$mLocationModel")
        }

        MethodTracer.exit(24321)
        return data
    }


    suspend fun innerReportMyip(reacquireRefresh: Boolean, isNetWorkChange: Boolean) {
        MethodTracer.enter(24320)
        val data = getNetIp(reacquireRefresh, "", isNetWorkChange)
        // An empty IP here means the fetch failed or returned no "ip" field.
        if (data?.mIpAddress.isEmptyText()) {
            // 这里采用递归进行网络重试，并且把这次的网络切换类型传递给下一次
            retryCount++
            NetUtil.info(
                NetUtil.logger,
                String.format(
                    "${LOG_PREFIX}the retryCount is %d",
                    retryCount
                )
            )
            // The counter reaches 1 and 2 on the first two failures, which recurse; the third
            // consecutive failure makes it 3 and falls back to the cache. That gives three
            // attempts in all.
            if (retryCount <= 2) {
                if (isNetWorkChange) {
                    // The network-change flag is passed on, so every retry in the chain forces a
                    // new request and can report the event.
                    innerReportMyip(true, true)
                } else {
                    // This still makes a request, because the failed attempt left an empty IP in
                    // mLocationModel.
                    innerReportMyip(false, false)
                }
            } else {
                if (mLocationModel == null) {
                    // Runs only when memory is empty; otherwise the possibly empty model from the
                    // last failure is checked as it is.
                    mLocationModel = mmkv.getString(MYIP, "")?.let { jsonAsLocationModel(it) }
                }
                if (mLocationModel != null) {
                    if (mLocationModel?.mIpAddress.isEmptyText()) {
                        RDStatUtils.setMyip("UNKNOW")
                        NetUtil.info(
                            NetUtil.logger,
                            "${LOG_PREFIX}cache is null,report UKNOWN"
                        )
                    } else {
                        RDStatUtils.setMyip(mLocationModel?.mIpAddress)
                        NetUtil.info(NetUtil.logger, "${LOG_PREFIX}cache report success")
                    }
                } else {
                    RDStatUtils.setMyip("UNKNOW")
                    NetUtil.info(
                        NetUtil.logger,
                        "${LOG_PREFIX}cache is null,report UKNOWN"
                    )
                }
                retryCount = 0
            }
        } else {
            // On success the counter resets, so the next call to innerReportMyip starts a new
            // retry chain.
            RDStatUtils.setMyip(data?.mIpAddress)
            NetUtil.info(NetUtil.logger, "${LOG_PREFIX} network data report success")
            retryCount = 0
        }
        MethodTracer.exit(24320)
    }

    /**
     * 我的myip
     * @param reacquireRefresh 是否需要重新刷一遍myip
     * @param isNetWorkChange 网络环境是否改变，每次网络变换的时候都去请求下myip，请求myip失败的时候，使用缓存的myip
     */
    @Throws(InterruptedException::class)
    fun innerReportMyipRunBlock(reacquireRefresh: Boolean, isNetWorkChange: Boolean) {
        MethodTracer.enter(24319)
        // Blocks the calling thread until the whole retry chain has finished.
        runBlocking {
            innerReportMyip(reacquireRefresh, isNetWorkChange)
        }
        MethodTracer.exit(24319)
    }

    /**
     * 获取Myip并上报埋点数据
     */
    suspend fun reportMyip() {
        MethodTracer.enter(24318)
        innerReportMyip(false, false)
        MethodTracer.exit(24318)
    }


    fun start(
        callback: MyIpCallback,
        url: String = myip
    ) {
        MethodTracer.enter(24327)
        // The callback may fire twice: first at once with the in-memory model, then from the
        // background thread.
        mLocationModel?.let {
            callback.myipCallbackSuccess(it)
        }
        Thread {
            MethodTracer.enter(24137)
            try {
                var result: String? = null
                // An empty url falls back to the default endpoint.
                result = if (url.isEmpty()) {
                    HttpsUtils.getForString(myip, null)
                } else {
                    HttpsUtils.getForString(url, null)
                }
                NetUtil.info(NetUtil.logger, "user getNetIp result=$result")
                val model = jsonAsLocationModel(result)
                // The callback runs on the background thread, so callers must switch threads
                // themselves if they need to.
                model?.let {
                    callback.myipCallbackSuccess(it)
                }
            } catch (e: Exception) {
                NetUtil.warn(
                    NetUtil.logger,
                    "user getNetIp Error,callbackcache!",
                    e
                )
                // On any failure the callback still gets a result, either the in-memory model or
                // an empty LocationModel.
                if (mLocationModel != null) {
                    callback.myipCallbackSuccess(mLocationModel!!)
                } else {
                    callback.myipCallbackSuccess(LocationModel())
                }
            }
            MethodTracer.exit(24137)
        }.start()
        MethodTracer.exit(24327)
    }


}
