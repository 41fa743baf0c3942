package com.dorvinia.cylavik.itnet.util

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.tcp.appdns.DNSInject
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * State of the long link's address lookups (which router failed, what each cost, which were
 * reported), the send time of each TCP task, the network environment and backup http router
 * hosts kept in NetSource.mmkv across starts, and plain http GETs.
 */
object ITHttpUtils {

    /**
     * The connection type and the time it was first saved for the current network environment.
     * A cacheTime of 0 means nothing has been saved yet.
     */
    data class NetWorkEnvironMentConf(val conType: Int, val cacheTime: Long)

    private const val KEY_NET_ENVIRONMENT_CON_TYPE = "NET_WORK_ENVIRONMENT_CON_TYPE"
    private const val KEY_NET_ENVIRONMENT_CACHE_TIME = "NET_WORK_ENVIRONMENT_CACHE_TIME"

    val EMPTY_IP_LIST: Array<InetAddress> = arrayOf()

    /**
     * Send time of each TCP task, keyed by the task id's decimal text, until its answer is read.
     */
    val taskMap: MutableMap<String, Long> = ConcurrentHashMap()

    @Volatile
    var mReportHttp = false

    @Volatile
    var mReportBackHttp = false

    @Volatile
    var mReportTCP = false

    @Volatile
    var reportDNSError = false

    @Volatile
    var tcpAppnds = false

    @Volatile
    var dnsResolveFailure = false

    @Volatile
    var httpAppdnsFailure = false

    @Volatile
    var backHttpAppdnsFailure = false

    @Volatile
    var tcpAppdnsFailure = false

    @Volatile
    var retryCount = 0

    @Volatile
    var tcpAppdnsTime = 0L

    @Volatile
    var dnsResolveTime = 0L

    @Volatile
    var httpAPPDnsTime = 0L

    @Volatile
    var backHttpAppDnsTime = 0L

    val netWorkEnvironMentConf: NetWorkEnvironMentConf
        get() = NetWorkEnvironMentConf(
            NetSource.mmkv.getInt(KEY_NET_ENVIRONMENT_CON_TYPE, 0),
            NetSource.mmkv.getLong(KEY_NET_ENVIRONMENT_CACHE_TIME, 0L)
        )

    fun saveNetWorkEnvironMentConf(conType: Int, cacheTime: Long) {
        NetSource.mmkv.putInt(KEY_NET_ENVIRONMENT_CON_TYPE, conType)
        NetSource.mmkv.putLong(KEY_NET_ENVIRONMENT_CACHE_TIME, cacheTime)
    }

    /**
     * The backup http router hosts last saved, in their saved order, or null if none were saved.
     */
    val bakHttpCache: Array<String>?
        get() {
            val saved = NetSource.mmkv.decodeString(NetSource.SERVER_CONFIG_BAK_HTTPDNS, null)
            if (saved.isNullOrEmpty()) return null
            val json = JSONArray(saved)
            return Array(json.length()) { json.getString(it) }
        }

    fun saveBakHttpCache(hosts: Array<String>) {
        NetSource.mmkv.encode(NetSource.SERVER_CONFIG_BAK_HTTPDNS, JSONArray(hosts.toList()).toString())
    }

    private val httpClient: OkHttpClient by lazy { TekiOkHttp.newBuilder().build() }

    /**
     * A GET of url with the given headers that fails after timeout ms; not yet executed.
     */
    @JvmStatic
    fun httpGetCall(url: String, headers: Map<String, String>?, timeout: Int): Call {
        val builder = Request.Builder().url(url)
        headers?.forEach { (name, value) -> builder.addHeader(name, value) }
        return httpClient.newBuilder()
            .callTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
            .build()
            .newCall(builder.build())
    }

    /**
     * The addresses of domain by HTTP DNS (the dns module's DNSPod resolver); none when the
     * module is absent or the query fails. reportData gets the query's cost in ms.
     */
    @JvmStatic
    fun queryHttpDns(domain: String, reportData: JSONObject): Array<InetAddress> {
        val start = NetUtil.now()
        val addrs = DNSInject.dndResolve(DNSInject.ResolveType.DNSPOD, domain).third
        reportData.put("cost", NetUtil.now() - start)
        return if (addrs.isEmpty()) EMPTY_IP_LIST else addrs
    }

    /**
     * The access points of a router's JSON answer: an array of {host, ip, port, type, ver}, the
     * shape the access points are saved in.
     */
    @JvmStatic
    fun formatJson2InAddress(json: String): List<InAddress> {
        val array = JSONArray(json)
        val list = ArrayList<InAddress>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            list.add(
                InAddress(
                    item.optString("host"),
                    item.optInt("port"),
                    item.optInt("type", 1),
                    InetAddress.getByName(item.optString("ip")),
                    item.optInt("ver", 4)
                )
            )
        }
        return list
    }
}
