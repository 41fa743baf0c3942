package com.zentezo.hy.common.video.preload.contract

import com.zentezo.hy.common.video.preload.HYVideoPreloadListener
import com.zentezo.hy.common.video.preload.bean.HYVideoPreloadBean
import com.zentezo.hy.common.video.preload.define.HYVideoPreloadPriority

/**
 * Batch adds need an explicit priority, while single adds default to LOW. cancelTask and isCached
 * address tasks by URL string, though a bean's url may be null.
 */
interface HYVideoPreloadContract {
    /**
     * 设置视频预加载任务状态监听
     */
    fun setVideoPreloadListener(listener: HYVideoPreloadListener)

    /**
     * 批量添加预加载任务队列
     * @param dataList 任务集合
     * @param priority 优先级
     */
    fun addPreloadTasks(dataList: List<HYVideoPreloadBean>, priority: HYVideoPreloadPriority)

    /**
     * 添加单个预加载任务
     * @param data 任务
     * @param priority 优先级，默认为 LOW
     */
    fun addPreloadTask(data: HYVideoPreloadBean, priority: HYVideoPreloadPriority = HYVideoPreloadPriority.LOW)

    /**
     * 取消指定URL的预加载任务
     */
    fun cancelTask(url: String)

    /**
     * 清空所有预加载任务
     */
    fun clearAll()

    /**
     * 获取所有已缓存的URL
     */
    fun getCachedUrls(): Set<String>

    /**
     * 查询指定URL是否已缓存
     */
    fun isCached(url: String): Boolean
}
