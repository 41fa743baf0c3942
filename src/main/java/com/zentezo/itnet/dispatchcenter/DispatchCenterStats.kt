/*
 * Turns connection and request outcomes into ResourceRecords entries per appId. Push websocket
 * urls are added on failure and removed on success, while req-resp websocket and http urls are
 * only ever added, on failure. It also gives the wait after repeated dispatch requests, through
 * one shared instance.
 */
package com.zentezo.itnet.dispatchcenter

import com.zentezo.component.itnet.base.utils.LogUtils
import dispatchstore.ResourceRecords

/**
 * 调度结果的使用情况：连接失败的地址记入 ResourceRecords，下次请求调度中心时作为 exclude 排除；
 * push 地址连接成功则移出。请求调度中心失败后的冷却时间也在这里给出。
 */
class DispatchCenterStats private constructor() {
    private val logTag = "ITNET_DISPATCH.DispatchCenterStats"

    fun reportConnResult(success: Boolean, appId: String, url: String, code: Int) {
        LogUtils.debug(logTag, "reportConnResult() appId=$appId, url=$url, success=$success, code=$code")
        // An empty url is only logged and never reaches ResourceRecords.
        if (url.isEmpty()) {
            return
        }
        if (success) {
            ResourceRecords.removePushWs(appId, url)
        } else {
            ResourceRecords.addPushWs(appId, url)
        }
    }

    /**
     * req-resp 的 websocket 连接结果：所有地址都连不上时，记为排除
     */
    fun report(success: Boolean, appId: String, urls: List<String>, code: Int) {
        LogUtils.debug(logTag, "report() appId=$appId, urls=$urls, success=$success, code=$code")
        // A success records nothing and removes nothing, so urls added earlier stay listed.
        if (!success) {
            urls.forEach { ResourceRecords.addReqRespWs(appId, it) }
        }
    }

    /**
     * req-resp 的 http 请求结果：失败的地址记为排除
     */
    fun reportDispatch(success: Boolean, appId: String, urls: List<String>, errType: Int) {
        LogUtils.debug(logTag, "reportDispatch() appId=$appId, urls=$urls, success=$success, errType=$errType")
        if (!success) {
            urls.forEach { ResourceRecords.addReqRespHttp(appId, it) }
        }
    }

    /**
     * 连续请求 retryCount 次后距下一次请求需要等待的时间（毫秒），随次数线性增长
     */
    fun coolDownMillis(retryCount: Int): Long {
        // The wait is the step times retryCount, so 3 retries give three steps; a negative count
        // gives a negative product.
        return COOL_DOWN_STEP_MILLIS * retryCount
    }

    companion object {
        /**
         * 每多一次连续请求增加的冷却时间；取值未在代码中给出，取类型默认值 0
         */
        private const val COOL_DOWN_STEP_MILLIS = 0L

        /**
         * Created on first access under a lock, so concurrent first calls all get the same
         * instance.
         */
        val instance: DispatchCenterStats by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DispatchCenterStats()
        }
    }
}
