/*
 * Holds the process-wide network configuration for the long- and short-link stack and answers
 * routing questions from it. init stores an ITNetAllConf, builds the TCP access point from the
 * app-DNS hosts and ports, and then runs checkConType to apply or reset the cached connection-type
 * preference. The update methods merge selected fields of a CloudConfigBean into the stored
 * configuration, and the getters read them back. Anything that reads allNetConf needs init to have
 * run first, or the lateinit access throws; isInited lets callers check this. Each method brackets
 * its work with MethodTracer.start and end calls that use the same id on every return path.
 */
package com.dorvinia.cylavik.itnet.services.stn

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.configure.ConfigCenter
import com.zentezo.itnet.configure.cloudConfig.CloudConfigBean
import com.tencent.mmkv.MMKV
import com.dorvinia.cylavik.itnet.model.ITNetAllConf
import com.dorvinia.cylavik.itnet.model.NetTypeConf
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.DNSExtraInAddress
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddrHost
import com.dorvinia.cylavik.itnet.util.ITHttpUtils
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils
import com.dorvinia.socket.network.util.hexToDec

import com.zentezo.component.mmkv.MmkvSharedPreferences

object NetSource {
    /**
     * These two values are compared against cloudConfigBean.tcp.httpDNSFirst by isTcpRouterFirst
     * and isHttpRouterFirst.
     */
    const val TCPDNS_FIRST = 0
    const val TCPAPPDNS_FIRST = 1
    /**
     * In milliseconds: 600000 ms is 10 minutes.
     */
    const val DNS_CACHE_TIME = 600000L
    private val TAG = TAGUtils.TAG_BASE + ".NetSource"

    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var _allNetConf: ITNetAllConf
    var allNetConf: ITNetAllConf
        get() {
            MethodTracer.start(23214)
            val value = _allNetConf
            MethodTracer.end(23214)
            return value
        }
        set(value) {
            MethodTracer.start(23215)
            _allNetConf = value
            MethodTracer.end(23215)
        }

    /**
     * This is evaluated when the object is first touched, so the application context must already
     * be available at that point.
     */
    val mmkv: MMKV = MmkvSharedPreferences.getSharedPreferences(ApplicationUtils.getContext())

    /**
     * Volatile so that a write from one thread is visible to reads on other threads without
     * locking.
     */
    @Volatile
    var isReady = false

    @Volatile
    var isEndReport = false //是否已经上报过了

    /**
     * updateCommon resets this to null whenever a new common cloud config arrives.
     */
    var backUpCacheHosts: Array<ITNetAllConf.ShortLinkIp>? = null //短链接的备份ip

    val mustLongLinkOps = arrayListOf<Int>()

    var netCoreCallback: NetCoreCallback? = null

    private lateinit var _tcpRouter: InAddrHost //IT-net内部维护的长连接接入点
    var tcpRouter: InAddrHost
        get() {
            MethodTracer.start(23216)
            val value = _tcpRouter
            MethodTracer.end(23216)
            return value
        }
        set(value) {
            MethodTracer.start(23217)
            _tcpRouter = value
            MethodTracer.end(23217)
        }

    var serverConfig = ""
        set(value) {
            MethodTracer.start(23218)
            field = value
            MethodTracer.end(23218)
        }

    /**
     * The list is replaced only for a non-null, non-empty input, and then the method returns true.
     * For null or an empty array the previous ops are kept and the method returns false. Each
     * entry is converted with hexToDec before it is stored.
     */
    private fun updateLongLinkOps(longlinkOPs: Array<String>?): Boolean {
        MethodTracer.start(23213)
        if (longlinkOPs != null && longlinkOPs.isNotEmpty()) {
            mustLongLinkOps.clear()
            longlinkOPs.forEach {
                mustLongLinkOps.add(hexToDec(it))
            }
            mustLongLinkOps.forEach {
                NetUtil.info(NetUtil.logger, "$TAG 新的长链接op为$it")
            }
            MethodTracer.end(23213)
            return true
        }
        MethodTracer.end(23213)
        return false
    }

    fun init(netConf: ITNetAllConf) {
        MethodTracer.start(23223)
        allNetConf = netConf
        NetUtil.info(NetUtil.logger, "$TAG init() allNetConf is ${allNetConf.toString()}")
        //用appdns初始化路由
        tcpRouter = InAddrHost(
            allNetConf.longLink.tcpAppdns.hosts,
            allNetConf.longLink.tcpAppdns.ports,
            DNSExtraInAddress()
        )

        // This ensures tcp is non-null. Without it, the ?.run writes in checkConType would be
        // skipped and isTcpRouterFirst and isHttpRouterFirst would both return false.
        allNetConf.cloudConfigBean.tcp
            ?: run { allNetConf.cloudConfigBean.tcp = CloudConfigBean.LongLink() }
        NetUtil.info(NetUtil.logger, "$TAG init() the httpFirst is ${isTcpRouterFirst()}")
        checkConType()
        MethodTracer.end(23223)
    }

    fun checkConType() {
        MethodTracer.start(23233)
        val netWorkEnvironMentConf = ITHttpUtils.netWorkEnvironMentConf
        // 259200000 ms is 72 hours. A cache saved 80 hours ago therefore takes the reset branch.
        if (NetUtil.now() - netWorkEnvironMentConf.cacheTime >= 259200000) { //判断缓存是否过期，过期则移除缓存
            NetUtil.info(NetUtil.logger, "$TAG checkConType() cache is timeout,need clear")
            // Only the stored value is rewritten here: 0 (equal to TCPDNS_FIRST) when TCP is
            // currently first, otherwise TCPAPPDNS_FIRST. The in-memory httpDNSFirst is left
            // unchanged.
            if (isTcpRouterFirst()) ITHttpUtils.saveNetWorkEnvironMentConf(
                0,
                0
            ) else ITHttpUtils.saveNetWorkEnvironMentConf(TCPAPPDNS_FIRST, 0)
        } else { //未过期,加载到内存里
            val contype = netWorkEnvironMentConf.conType
            NetUtil.info(NetUtil.logger, "$TAG checkConType() use cache contype，the contype is $contype")
            // Any non-zero cached conType maps to httpDNSFirst 1. For example, a conType of 2 is
            // loaded as 1.
            if (contype == 0) {
                allNetConf.cloudConfigBean.tcp?.run { httpDNSFirst = 0 }
            } else {
                allNetConf.cloudConfigBean.tcp?.run { httpDNSFirst = 1 }
            }
        }
        MethodTracer.end(23233)
    }

    /**
     * Only lists that are present in the incoming config replace the current ones. Exceptions,
     * including an uninitialized allNetConf, are logged and swallowed.
     */
    fun updateTCPConfig(cloudConfigBean: CloudConfigBean) {
        MethodTracer.start(23220)
        try {
            cloudConfigBean.tcp?.httpAppDnsURLs?.let {
                allNetConf.longLink.httpAppDns = it.toTypedArray()
            }
            cloudConfigBean.tcp?.backUpHttpAppDnsURLs?.let {
                allNetConf.longLink.bakHttpAppDns = it.toTypedArray()
            }
            NetUtil.info(NetUtil.logger, "$TAG updateTCPConfig() success")
        } catch (e: Exception) {
            NetUtil.info(NetUtil.logger, "$TAG updateTCPConfig() exception,the exception is ${e.message}")
        }
        MethodTracer.end(23220)
    }

    /**
     * Both fields are copied as they are, even when the incoming bean holds its defaults.
     */
    fun updateCommon(cloudConfigBean: CloudConfigBean) {
        MethodTracer.start(23219)
        try {
            backUpCacheHosts = null
            allNetConf.cloudConfigBean.reportOPResult = cloudConfigBean.reportOPResult
            allNetConf.cloudConfigBean.linkType = cloudConfigBean.linkType
            NetUtil.info(NetUtil.logger, "$TAG updateCommon() success,linktype is ${allNetConf.cloudConfigBean.linkType}")
        } catch (e: Exception) {
            NetUtil.info(NetUtil.logger, "$TAG updateCommon() exception，message is ${e.message}")
        }
        MethodTracer.end(23219)
    }

    fun updateDNSConfig(cloudConfigBean: CloudConfigBean) {
        MethodTracer.start(23221)
        try {
            // When allNetConf.dns is null, the assignments are skipped and the !! in the log
            // message throws. The catch then logs an exception instead of success.
            cloudConfigBean.dns?.run {
                allNetConf.dns?.maxInterval = maxInterval
                allNetConf.dns?.minInterval = minInterval
                NetUtil.info(NetUtil.logger, "$TAG updateDNSConfig() success,maxInterval is ${allNetConf.dns?.maxInterval!!},minInterval is ${allNetConf.dns?.minInterval!!}")
            }
        } catch (e: Exception) {
            NetUtil.info(NetUtil.logger, "$TAG updateDNSConfig() exception,the exception message is ${e.message}")
        }
        MethodTracer.end(23221)
    }

    /**
     * Unlike the other update methods, this one has no try block, so an uninitialized allNetConf
     * propagates to the caller.
     */
    fun updateHTTPConfig(cloudConfigBean: CloudConfigBean) {
        MethodTracer.start(23222)
        NetUtil.info(NetUtil.logger, "$TAG updateHTTPConfig() befor update allNetConf.shortLinkHttpHosts=${allNetConf.shortLinkHttpHosts.joinToString()}")
        cloudConfigBean.http?.proxy?.shortLinkURLs?.let {
            allNetConf.shortLinkHttpHosts = it.toTypedArray()
            NetUtil.info(NetUtil.logger, "$TAG updateHTTPConfig() update allNetConf.shortLinkHttpHosts=${allNetConf.shortLinkHttpHosts.joinToString()}")
        }
        MethodTracer.end(23222)
    }

    val isInited: Boolean
        get() = ::_allNetConf.isInitialized

    /**
     * Returns true only when both httpRouter and tcpRouter are disabled. If httpRouter is enabled,
     * the result is false whatever tcpRouter says.
     */
    fun onlyBackHttp(): Boolean {
        MethodTracer.start(23224)
        return if (allNetConf.longLink.enableNetTypes.httpRouter) {
            MethodTracer.end(23224)
            false
        } else {
            val b = !allNetConf.longLink.enableNetTypes.tcpRouter
            MethodTracer.end(23224)
            b
        }
    }

    fun getShortLinkHttpHosts(): Array<String> {
        MethodTracer.start(23225)
        val shortLinkHttpHosts = allNetConf.shortLinkHttpHosts
        MethodTracer.end(23225)
        return shortLinkHttpHosts
    }

    /**
     * Reads the "itnet_config" cloud config directly from ConfigCenter instead of allNetConf. Only
     * values 1 to 3 are accepted. Null, 0, negative values or anything above 3 (for example 5)
     * yield DEFAULT_CHANNEL_TYPE 1. The apply block ends the trace for both the normal and the
     * exception result.
     */
    fun getChannelType(): Int {
        MethodTracer.start(23226)
        val cloudConfig = ConfigCenter.getCloudConfig("itnet_config")
        return try {
            val linkType = cloudConfig?.linkType
            if (linkType == null || linkType == 0 || linkType > 3 || linkType < 0) DEFAULT_CHANNEL_TYPE else linkType
        } catch (e: Exception) {
            DEFAULT_CHANNEL_TYPE
        }.apply {
            MethodTracer.end(23226)
        }
    }

    fun getTypeConf(): NetTypeConf {
        MethodTracer.start(23227)
        val enableNetTypes = allNetConf.longLink.enableNetTypes
        MethodTracer.end(23227)
        return enableNetTypes
    }

    fun getHttpRouter(): Array<String> {
        MethodTracer.start(23228)
        val httpAppDns = allNetConf.longLink.httpAppDns
        MethodTracer.end(23228)
        return httpAppDns
    }

    /**
     * Fallback order: the configured backup list if it is non-empty, then the cached list from
     * ITHttpUtils, and otherwise an empty array.
     */
    fun getHttpRouterBak(): Array<String> {
        MethodTracer.start(23229)
        return if (allNetConf.longLink.bakHttpAppDns.isNotEmpty()) {
            val bakHttpAppDns = allNetConf.longLink.bakHttpAppDns
            MethodTracer.end(23229)
            bakHttpAppDns
        } else {
            val bakHttpCache = ITHttpUtils.bakHttpCache
            NetUtil.info(NetUtil.logger, "$TAG  httpRouterBak cache is ${bakHttpCache?.joinToString()}")
            if (bakHttpCache != null) {
                MethodTracer.end(23229)
                bakHttpCache
            } else {
                val ss = arrayOf<String>()
                MethodTracer.end(23229)
                ss
            }
        }
    }

    fun isReportOp(): Boolean {
        MethodTracer.start(23230)
        val b = allNetConf.cloudConfigBean.reportOPResult == 1
        MethodTracer.end(23230)
        return b
    }


    /**
     * This is false when tcp is null or when httpDNSFirst holds any other value, for example 1 or
     * 2.
     */
    fun isTcpRouterFirst(): Boolean {
        MethodTracer.start(23231)
        val b = allNetConf.cloudConfigBean.tcp?.httpDNSFirst == TCPDNS_FIRST
        MethodTracer.end(23231)
        return b
    }

    /**
     * Like isTcpRouterFirst, this is false for a null tcp. For any httpDNSFirst other than 0 or 1,
     * both checks return false.
     */
    fun isHttpRouterFirst(): Boolean {
        MethodTracer.start(23232)
        val b = allNetConf.cloudConfigBean.tcp?.httpDNSFirst == TCPAPPDNS_FIRST
        MethodTracer.end(23232)
        return b
    }

    const val DNS_MIN_TIMEOUT = 1000
    const val DNS_GOOD_TIMEOUT = 3000
    const val TCP_MIN_TIMEOUT = 1000
    const val TCP_GOOD_TIMEOUT = 5000

    /**
     * Always returns TCP_GOOD_TIMEOUT, 5000, regardless of the minimum constant.
     */
    val tcpTimeout: Int
        get() = TCP_GOOD_TIMEOUT

    const val DEFAULT_CHANNEL_TYPE = 1
    const val PROXY_TIME = 800
    /**
     * One minute in milliseconds: 60 × 1000 = 60000.
     */
    const val ONE_MINUTE = 60 * 1000

    const val PUSH_SERVER_SP_NAME = "PUSH_SERVER_SP_NAME"
    const val SERVER_CONFIG_BAK_HTTPDNS = "SERVER_CONFIG_BAK_HTTPDNS"

    /**
     * Connection modes for sockets: 0 for serial and 1 for concurrent.
     */
    const val SOCKET_CONN_TYPE_SERIAL = 0
    const val SOCKET_CONN_TYPE_CONCURRENT = 1

}
