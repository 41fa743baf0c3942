/*
 * Keeps one process-wide, lazily created map from live id to fetched room info. Entries are added
 * or replaced here but never removed.
 */
package com.zentezo.hy.live.component.roomInfo.manager

import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean

/**
 * 直播间信息缓存管理
 */
class LiveRoomInfoCacheManager private constructor() {

    companion object {

        private val instanceHolder = lazy { LiveRoomInfoCacheManager() }

        private fun getInstance(): LiveRoomInfoCacheManager {
            return instanceHolder.value
        }

        @JvmStatic
        fun get() = getInstance()
    }

    //缓存列表
    private val cacheMap = lazy {
        LinkedHashMap<Long, LiveFetchRoomInfoBean>()
    }

    /**
     * 缓存房间信息
     */
    fun cacheRoomInfo(liveId: Long, infoBean: LiveFetchRoomInfoBean) {
        // Caching the same liveId again replaces the earlier bean but keeps its original insertion
        // position in the LinkedHashMap.
        getCacheMap()[liveId] = infoBean
    }

    fun getCacheMap(): MutableMap<Long, LiveFetchRoomInfoBean> {
        return cacheMap.value
    }

    /**
     * 获取缓存的房间信息
     */
    fun getCachedRoomInfo(liveId: Long): LiveFetchRoomInfoBean? {
        // A missing liveId yields null, the same result a plain lookup would give.
        return if (getCacheMap().containsKey(liveId)) {
            getCacheMap()[liveId]
        } else {
            null
        }
    }
}
