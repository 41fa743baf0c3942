/*
 * Keeps the addresses each module may try for one tenant and orders them by the latest measured
 * cost. Addresses come from setUrls, or else from the serverHost of the itnet component config for
 * the current environment. feedback records one cost per address, and getUrls returns a fresh list
 * sorted cheapest first, so the order can change between calls.
 */
package com.zentezo.component.itnet.dispatch.strategy.urldispatch.center

import com.zentezo.component.basetool.env.Environments
import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.base.appContext
import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.itnet.dispatch.strategy.urldispatch.UrlCenterChain
import com.zentezo.component.itnet.transport.interfaces.protocol.Request
import java.util.concurrent.ConcurrentHashMap

/**
 * 各业务模块可用的服务地址。地址按最近一次请求的耗时排序，快的在前。
 * 未设置的模块使用 itnet 组件配置中当前环境的 serverHost。
 */
class UrlCenter(private val appId: String) {

    enum class Module {
        REQ_RESP,
        HTTP,
        UPLOAD,
        PUSH
    }

    private val moduleUrls = ConcurrentHashMap<Module, List<String>>()
    private val costs = ConcurrentHashMap<String, Long>()

    /**
     * Read once per instance. A failed read, or a serverHost that is neither a string nor a list,
     * gives an empty list, and list entries that are not strings are dropped.
     */
    private val configUrls: List<String> by lazy {
        val host = runCatching {
            Environments.readComponentConfigSync(appContext, "itnet")
                ?.getServerConfigOnEnv(Environments.getEnv(appContext))
                ?.get("serverHost")
        }.getOrNull()
        when (host) {
            is String -> listOf(host)
            is List<*> -> host.filterIsInstance<String>()
            else -> emptyList()
        }
    }

    fun setUrls(module: Module, urls: List<String>) {
        moduleUrls[module] = urls.toList()
    }

    fun getUrls(module: Module): MutableList<String> {
        val urls = moduleUrls[module] ?: configUrls
        // An address with no recorded cost counts as 0, so untried addresses come first, and
        // sortedBy keeps ties in their given order. Example: with b=300, c=120 and a untried, the
        // result is a, c, b.
        return urls.sortedBy { costs[it] ?: 0L }.toMutableList()
    }

    /**
     * 记下一次请求在该地址上的耗时（失败时为其超时时长），供排序
     */
    fun feedback(request: Request, retryUrl: UrlCenterChain.UrlIteratorFormatter.RetryUrl?, costMillis: Long) {
        // Without a retry address there is no address to charge the cost to, so nothing is
        // recorded.
        val baseUrl = retryUrl?.baseUrl ?: return
        costs[baseUrl] = costMillis
        LogUtils.debug("UrlCenter", "[$appId] feedback ${request.identifier} $baseUrl cost=$costMillis")
    }
}

/**
 * 该租户的地址中心（首次使用时创建）
 */
fun ITNet.getUrlCenter(): UrlCenter = synchronized(this) {
    // Synchronizing on the tenant makes concurrent first calls share one instance, stored under
    // "urlCenter".
    properties["urlCenter"] as? UrlCenter ?: UrlCenter(identity.appId).also { properties["urlCenter"] = it }
}
