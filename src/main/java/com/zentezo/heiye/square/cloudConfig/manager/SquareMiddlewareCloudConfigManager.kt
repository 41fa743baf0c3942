/*
 * Serves the "square" section of cloud-control config through one lazily created shared instance.
 * Each business getter casts getObj() to SquareCloudConfigBean and reads one field, so the getters
 * call getObj() on every call and keep no copy of the bean in this class. The mention and image
 * limits go through getConfig(), and the video preload check passes a user id list to isHitGray.
 */
package com.zentezo.heiye.square.cloudConfig.manager

import cloudconfig.SquareCloudConfigBean
import cloudconfig.SquareConfigInfo
import cloudconfig.SquareEntryBean
import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider

/**
 * 广场中间件云控配置管理
 */
class SquareMiddlewareCloudConfigManager : HYCloudConfigBaseProvider<SquareCloudConfigBean>() {
    companion object {

        /**
         * The lazy delegate's default mode is synchronized, so concurrent first calls to get()
         * share one instance.
         */
        private val instance by lazy {
            SquareMiddlewareCloudConfigManager()
        }

        @JvmStatic
        fun get(): SquareMiddlewareCloudConfigManager {
            return instance
        }
    }

    override fun getParseKey(): String = "square"

    /**
     * This override is empty, so a config change runs no extra work here.
     */
    override fun onConfigChange(oldConfig: SquareCloudConfigBean?, newConfig: SquareCloudConfigBean?) {
    }

    //------------business start------------


    /**
     * 获取云控配置的数量
     */
    fun getCount(): Int {
        // The cast throws if getObj() returns null or another type. The getters below do
        // the same cast and have no fallback.
        return (getObj() as SquareCloudConfigBean).count()
    }

    /**
     * 获取云控配置数量的限制
     */
    fun getLimit(): Int {
        return (getObj() as SquareCloudConfigBean).limit
    }

    /**
     * 获取云控配置配置
     */
    fun getConfig(): SquareConfigInfo {
        return (getObj() as SquareCloudConfigBean).config
    }

    /**
     * 获取云控配置入口段落关联的入口列表
     */
    fun getEntries(): List<SquareEntryBean> {
        return (getObj() as SquareCloudConfigBean).entry.entryList
    }

    /**
     * 获取云控配置入口某段落开关
     * true：开
     * false：关
     */
    fun isEntryOpen(): Boolean {
        return (getObj() as SquareCloudConfigBean).entry.isOpen
    }

    /**
     * 获取云控配置详情段落开关
     * true：开
     * false：关
     */
    fun isDetailOpen(): Boolean {
        return (getObj() as SquareCloudConfigBean).detail.isOpen
    }

    /**
     * 发布动态最多可@的人数
     */
    fun getTrendMentionMaxCount(): Int {
        // This reads through getConfig(), so it relies on the same cast.
        return getConfig().trendMentionMaxCount
    }

    /**
     * 发布动态图片的最大边长
     */
    fun getImageMaxSideLength(): Int {
        return getConfig().imageMaxSideLength
    }

    /**
     * 是否命中视频预加载优化灰度
     */
    fun isHitGrayVideoPreloadOpt(): Boolean {
        // The method's own name is the gray key, and the candidates come from the videoPreloadOpt
        // user id list.
        return isHitGray("isHitGrayVideoPreloadOpt", (getObj() as SquareCloudConfigBean).videoPreloadOpt.userIds)
    }

    //------------business end------------

}
