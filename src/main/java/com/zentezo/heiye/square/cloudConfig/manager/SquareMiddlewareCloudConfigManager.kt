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
         * Created on the first get() call; lazy's default mode is synchronized, so threads share
         * one instance.
         */
        private val instance by lazy {
            SquareMiddlewareCloudConfigManager()
        }

        @JvmStatic
        fun get(): SquareMiddlewareCloudConfigManager {
            return instance
        }
    }

    override fun getConfigKey(): String = "square"

    /**
     * Changes are ignored here; each getter reads the current config again on every call.
     */
    override fun onConfigChanged(oldConfig: SquareCloudConfigBean?, newConfig: SquareCloudConfigBean?) {
    }

    //------------business start------------


    /**
     * 获取云控配置的数量
     */
    fun getCount(): Int {
        // The cast throws if getCloudConfig() returns null or another type. The getters below do
        // the same cast and have no fallback.
        return (getCloudConfig() as SquareCloudConfigBean).count()
    }

    /**
     * 获取云控配置数量的限制
     */
    fun getLimit(): Int {
        return (getCloudConfig() as SquareCloudConfigBean).limit
    }

    /**
     * 获取云控配置配置
     */
    fun getConfig(): SquareConfigInfo {
        return (getCloudConfig() as SquareCloudConfigBean).config
    }

    /**
     * 获取云控配置入口段落关联的入口列表
     */
    fun getEntries(): List<SquareEntryBean> {
        return (getCloudConfig() as SquareCloudConfigBean).entry.entryList
    }

    /**
     * 获取云控配置入口某段落开关
     * true：开
     * false：关
     */
    fun isEntryOpen(): Boolean {
        return (getCloudConfig() as SquareCloudConfigBean).entry.isOpen
    }

    /**
     * 获取云控配置详情段落开关
     * true：开
     * false：关
     */
    fun isDetailOpen(): Boolean {
        return (getCloudConfig() as SquareCloudConfigBean).detail.isOpen
    }

    //------------business end------------

}
