package com.zentezo.hy.basic.router.provider.hyEffect

import com.zentezo.hy.basic.router.provider.IBaseService

/**
 * HYEffect 模块服务
 * HYEffect 模块注册该服务
 *
 */

interface BasicIHYEffectModuleService : IBaseService {

    /** 判断该内容是否需要过滤 Walrus 日志与 RDS 上报 */
    fun isFilterWalrusLogAndRDS(content: String?): Boolean

    /**
     * 处理PAG文件中的文本内容
     * @return 处理后的文本内容
     */
    fun processPagEffectText(text: String?) : String

    /**
     * 生成特效跟踪ID(礼物动画)
     * @return String 返回生成的跟踪ID
     */
    fun createGiftEffectTraceId(): String

    /**
     * 生成特效跟踪ID(普通动画)
     * @return String 返回生成的跟踪ID
     */
    fun createNormalEffectTraceId(): String

    /**
     * Trace ID for SVGA monitoring. It comes from its own method, separate from the gift and
     * normal effect trace IDs.
     */
    fun createSvgaMonitorTraceId(): String

    /**
     * 清除HYEffect模块的所有内存缓存
     */
    fun clearAllMemoryCache()
}
