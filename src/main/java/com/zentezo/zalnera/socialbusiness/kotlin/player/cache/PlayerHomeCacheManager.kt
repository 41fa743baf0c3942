/*
 * Keeps a cache of the first items of the 播友圈 home page, stored as one JSON entry under a fixed
 * key, with an in-memory copy. saveCache trims the input and posts the write through
 * MainThreadHelper. getCache(block) first hands over the in-memory list if it has items. It then
 * reloads the stored entry through RxDB, rebuilds the ItemBeans, replaces the in-memory list and
 * calls block again. getCache() with no argument reads only the in-memory list, so it stays empty
 * until an async load succeeds.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.cache

import base.app.core.component.utils.thread.MainThreadHelper
import base.sdk.common.library.data.persist.storage.cache.CacheDbHelper
import base.sdk.common.library.data.persist.storage.cache.CacheEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerPageCachePack
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

/**
 * <p>
 *     播友圈首页缓存工具
 * <p/>
 *
 */
object PlayerHomeCacheManager {

    /**
     * Shared in-memory copy, filled only by handleCacheData and read by both getCache overloads.
     */
    private val cacheData: MutableList<ItemBean> by lazy {
        mutableListOf()
    }

    private val gson: Gson by lazy {
        Gson()
    }

    private const val PAGE_LIMIT = 20
    private const val CACHE_KEY = "find_player_dynamic_cache"

    private fun getShareKey(): String {
        return CACHE_KEY
    }

    fun saveCache(result: List<PlayerPageCachePack>) {
        if (result.isEmpty()) return
        val preSourceData = mutableListOf<PlayerPageCachePack>()
         // Only the first PAGE_LIMIT packs are kept. For example, 35 packs keep indexes 0 to 19,
         // while 5 packs are all kept.
         if(result.size>=PAGE_LIMIT){
             for (i in 0 until PAGE_LIMIT) {
                 preSourceData.add(result[i])
             }
         }else{
             preSourceData.addAll(result)
         }
        // result 查询非空
        MainThreadHelper.post {
            persistCache(preSourceData)
        }
    }


    /**
     * 获取已缓存的items
     */
    fun getCache(): List<ItemBean> {
        return cacheData
    }

    /**
     * 加载播友图首页缓存
     */
    fun loadCache() {
        // The callback is empty, so this call only refreshes the in-memory list.
        getCache {
        }
    }

    private fun persistCache(sourceData: MutableList<PlayerPageCachePack>) {
        // new一个新的list,对sourceData中没有jsonStr的进行滤除
        val tmpSourceData = mutableListOf<PlayerPageCachePack>()
        for (playerPageDataPack in sourceData) {
            //如果presenter的每个itembean都有缓存
            playerPageDataPack.displayCache()
            if (playerPageDataPack.jsonStr.isNullOrEmpty()) {
                continue
            } else {
                tmpSourceData.add(playerPageDataPack)
            }
        }
        var json = ""
        // If serialization throws, an empty string is stored, and it replaces the previous entry
        // under the same key.
        runCatching {
            json = gson.toJson(tmpSourceData)
        }.onFailure {
            json = ""
        }
        val cache = CacheEntity()
        cache.key = getShareKey()
        cache.value = json
        Logz.tag("FindPlayerDynamicViewModel").i("fetchSavePageDynamicConfigCache...")
        CacheDbHelper.getInstance().insertOrUpdate(cache)
    }

    private class CacheLoadListener(val callback: (List<ItemBean>) -> Unit) : RxDB.RxGetDBDataListener<List<ItemBean>> {

        private fun loadItems(): MutableList<ItemBean> {
            var entity = CacheDbHelper.getInstance().query(getShareKey())
            val beans = mutableListOf<PlayerPageCachePack>()
            val itemBeans = mutableListOf<ItemBean>()
            if (entity != null) {
                // The TypeToken keeps the generic list type, so Gson builds PlayerPageCachePack
                // objects rather than plain maps.
                val type = object : TypeToken<MutableList<PlayerPageCachePack>>() {}.type
                val eitem = gson.fromJson<MutableList<PlayerPageCachePack>>(entity.value, type)
                // Gson returns null for an empty stored value, which happens after a failed
                // serialization; this check skips it.
                if (!eitem.isNullOrEmpty()) {
                    beans.addAll(eitem)
                }
            }
            beans.forEach {
                // Packs whose cache is null are skipped; return@forEach only moves on to the next
                // pack.
                itemBeans.add(it.cache?:return@forEach)
            }
            return itemBeans
        }

        override fun getData(): List<ItemBean> {
            return loadItems()
        }

        override fun onSucceed(data: List<ItemBean>?) {
            handleCacheData(data)
        }

        override fun onFail() {}

        private fun handleCacheData(list: List<ItemBean>?) {
            // A null result leaves the in-memory list unchanged and skips the callback. An empty
            // list clears the in-memory list and calls the callback with it.
            list?.let {
                it.apply {
                    val result = this
                    //保存缓存到内存
                    cacheData.clear()
                    cacheData.addAll(result)
                    Logz.tag("FindPlayerDynamicViewModel").i("getCache size" + cacheData.size)
                    // The callback gets the shared list itself, not a copy, so later loads change
                    // what it holds.
                    callback(cacheData)
                }
            }
        }
    }

    /**
     * 获取播友圈首页内容缓存
     */
    fun getCache(block: (List<ItemBean>) -> Unit) {
        // block can run twice: once now with the in-memory items, and again after the database
        // load succeeds.
        if (cacheData.isNotEmpty()) {
            block(cacheData)
        }
        val listener = CacheLoadListener(block)
        RxDB.getDataAsync(listener)
    }

    /**
     * 清除播友圈存储中的缓存
     */
    fun clearCache() {
        RxDB.runAsync(ClearCacheTask())
    }

    private class ClearCacheTask : RxDB.RxDBTask<Boolean>() {

        override fun execute(): Boolean {
            return clearCacheInDb()
        }

        /**
         * Only the stored entry is deleted; the in-memory list keeps its items until a later load
         * replaces them.
         */
        private fun clearCacheInDb(): Boolean {
            // 删除数据库中的缓存条目
            CacheDbHelper.getInstance().delete(getShareKey())
            return true
        }
    }

}
