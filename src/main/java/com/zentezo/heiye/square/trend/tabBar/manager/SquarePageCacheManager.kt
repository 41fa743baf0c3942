/*
 * Keeps one lazily created shared instance that reads and writes the parent tab data as a raw
 * string under the same "parentTabsData" key in CommonPrefs. getParentTabsData returns null when
 * nothing has been stored.
 */
package com.zentezo.heiye.square.trend.tabBar.manager

import common.prefs.CommonPrefs

/**
 * 广场页面cachemanger
 */
class SquarePageCacheManager{
    companion object {

        /**
         * 单例
         */
        private val instance by lazy {
            SquarePageCacheManager()
        }

        /**
         * 获取实例
         */
        fun get(): SquarePageCacheManager {
            return instance
        }
    }

    /**
     * 获取父tabs数据
     */
    fun getParentTabsData(): String? {
        return CommonPrefs.instance.getString("parentTabsData")
    }

    /**
     * 设置父tabs数据
     */
    fun setParentTabsData(source: String) {
        CommonPrefs.instance.putString("parentTabsData", source)
    }
}
