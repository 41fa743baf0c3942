/*
 * Orders the server URLs an app tries, mixing URLs set locally with URLs handed over by dispatch.
 * setPolicy records, per appId, which source goes first. getHttpUrls and getWsUrls filter both
 * sources by scheme and join them in that order. getOrderedUrls then puts the requested protocol's
 * list ahead of the other. The per-app table is shared state read on every lookup.
 */
package com.zentezo.itnet.lthrift.service

import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.itnet.lthrift.Policy
import com.zentezo.itnet.lthrift.TransferProtocol
import com.zentezo.itnet.lthrift.common.tag
import com.zentezo.itnet.lthrift.utils.UrlUtils

internal object PolicyRouter {

    private val logTag = tag + ".ITHost"

    /**
     * Keyed by appId; a second setPolicy for the same appId replaces the earlier policy and URL
     * list.
     */
    private val policyByAppId: HashMap<String, Pair<Policy, List<String>>> = HashMap()

    /**
     * 设置域名策略，默认是 【服务端下发】优先，【本地设置】兜底
     */
    fun setPolicy(appId: String, urls: List<String>, policy: Policy) {
        LogUtils.info(logTag, "appId=$appId, urls=$urls, policy=$policy")
        policyByAppId[appId] = Pair(policy, urls)
    }

    fun removePolicy(appId: String): Boolean {
        return policyByAppId.remove(appId) != null
    }

    fun getWsUrls(appId: String, dispatchUrl: List<String>): List<String> {
        val result = policyByAppId[appId]
        // Only LOCAL_FIRST puts local URLs ahead. DISPATCH_FIRST and an app with no registered
        // policy both put dispatch URLs first; with no policy, the local list passed to the filter
        // is null.
        return when (result?.first) {
            Policy.LOCAL_FIRST -> {
                UrlUtils.filterWSUrl(result.second) + UrlUtils.filterWSUrl(dispatchUrl)
            }
            Policy.DISPATCH_FIRST -> {
                UrlUtils.filterWSUrl(dispatchUrl) + UrlUtils.filterWSUrl(result.second)
            }
            else -> UrlUtils.filterWSUrl(dispatchUrl) + UrlUtils.filterWSUrl(
                result?.second
            )
        }
    }

    fun getHttpUrls(appId: String, dispatchUrl: List<String>): List<String> {
        val result = policyByAppId[appId]
        return when (result?.first) {
            Policy.LOCAL_FIRST -> {
                UrlUtils.filterHttpsUrl(result.second) + UrlUtils.filterHttpsUrl(dispatchUrl)
            }
            Policy.DISPATCH_FIRST -> {
                UrlUtils.filterHttpsUrl(dispatchUrl) + UrlUtils.filterHttpsUrl(result.second)
            }
            else -> UrlUtils.filterHttpsUrl(dispatchUrl) + UrlUtils.filterHttpsUrl(
                result?.second
            )
        }
    }


    /**
     * 获取排好序的 urls
     */
    fun getOrderedUrls(
        appId: String,
        transferProtocol: TransferProtocol,
        dispatchUrl: List<String>
    ): List<String> {
        // Duplicates are dropped within each scheme list before the lists are joined. Example:
        // with https [h1, h1] and ws [w1], WEBSOCKET gives [w1, h1] and any other protocol gives
        // [h1, w1].
        val httpsUrls = getHttpUrls(appId, dispatchUrl).distinct()
        val wssUrls = getWsUrls(appId, dispatchUrl).distinct()
        return when (transferProtocol) {
            TransferProtocol.WEBSOCKET -> {
                wssUrls + httpsUrls
            }
            else -> {
                httpsUrls + wssUrls
            }
        }
    }


}
