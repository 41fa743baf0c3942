/*
 * Reads and writes home tab selections and cached parent tab data in CommonPrefs through fixed
 * string keys. One shared instance is reached with get(). Second-level keys append the parent id,
 * so each parent tab keeps its own value.
 */
package com.zentezo.heiye.home.manager

import common.prefs.CommonPrefs

class LiveHomePageCacheManager private constructor() {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so the first get() from any thread builds the one
         * instance.
         */
        private val instance: LiveHomePageCacheManager by lazy {
            LiveHomePageCacheManager()
        }

        @JvmStatic
        fun get() = instance
    }

    fun getParentDefaultTabId(): String? {
        return CommonPrefs.instance.getString("parentDefaultTabId")
    }

    /**
     * Key example: parentId "12" gives "secondMarketTabId12"; an empty parentId falls back to the
     * bare prefix.
     */
    fun getSecondMarketTabId(parentId: String): String? {
        return CommonPrefs.instance.getString("secondMarketTabId$parentId")
    }

    fun setSecondMarketTabId(tabId:String,parentId: String) {
        CommonPrefs.instance.putString("secondMarketTabId$parentId", tabId)
    }

    fun getSecondDefaultTabId(parentId: String): String? {
        return CommonPrefs.instance.getString("secondDefaultTabId$parentId")
    }

    fun getParentMarketTabId():String{
        return CommonPrefs.instance.getString("parentMarketTabId")
    }

    fun setParentMarketTabId(tabId:String){
        CommonPrefs.instance.putString("parentMarketTabId",tabId)
    }

    fun getParentTabsDataV2(): String {
        return CommonPrefs.instance.getString("parentTabsDataV2")
    }

    fun setParentTabsDataV2(source: String) {
        CommonPrefs.instance.putString("parentTabsDataV2", source)
    }
}
