/*
 * Contract for storing one dispatch result per appId and reading it back, null when none is held.
 */
package com.zentezo.itnet.dispatchcenter.cache

import com.zentezo.itnet.dispatchcenter.model.RespResources

/**
 * 调度结果缓存，按 appId 与当前网络区分
 */
interface IDispatchCenterCache {
    fun getResources(appId: String): RespResources?

    fun save(resources: RespResources, appId: String)

    /**
     * 清理网络名为 unknown 时缓存的调度结果
     */
    fun cleanUnknownCache()
}
