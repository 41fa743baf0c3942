package com.zentezo.itnet.dispatchcenter

import com.zentezo.component.itnet.base.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 调度中心下发地址的连接结果统计：按 appId 和地址记录最近一次结果及成功、失败次数
 */
class DispatchCenterStats private constructor() {
    private val logTag = "ITNET_DISPATCH.DispatchCenterStats"

    class ConnResult(var success: Int = 0, var fail: Int = 0, var lastCode: Int = 0, var lastTime: Long = 0L)

    private val connResults = ConcurrentHashMap<String, ConcurrentHashMap<String, ConnResult>>()

    fun reportConnResult(success: Boolean, appId: String, url: String, code: Int) {
        val result = connResults.getOrPut(appId) { ConcurrentHashMap() }.getOrPut(url) { ConnResult() }
        synchronized(result) {
            if (success) result.success++ else result.fail++
            result.lastCode = code
            result.lastTime = System.currentTimeMillis()
        }
        LogUtils.debug(logTag, "reportConnResult() appId=$appId, url=$url, success=$success, code=$code, " +
            "successCount=${result.success}, failCount=${result.fail}")
    }

    companion object {
        val instance: DispatchCenterStats by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DispatchCenterStats()
        }
    }
}
