/*
 * Keeps an in-memory, process-wide map from liveId to mini-game info, where a missing entry means
 * no info.
 */
package com.zentezo.hy.live.service.roomOperation.manager

import com.zentezo.hy.live.service.roomOperation.bean.LiveMiniGameBean
import java.util.Hashtable

class LiveMiniGameInfoCacheManager {

    // 按liveId缓存小游戏信息
    private val gameInfoByLiveId = Hashtable<Long, LiveMiniGameBean?>()

    fun getGameInfo(liveId: Long) =
        if (gameInfoByLiveId.containsKey(liveId)) {
            // Null values are never stored, so this gives the same result as a plain lookup: the
            // cached bean or null.
            gameInfoByLiveId[liveId]
        } else {
            null
        }

    fun putGameInfo(liveId: Long, gameInfo: LiveMiniGameBean?) {
        // Hashtable 不接受 null 值，传 null 时移除缓存
        if (gameInfo == null) {
            gameInfoByLiveId.remove(liveId)
        } else {
            gameInfoByLiveId[liveId] = gameInfo
        }
    }

    companion object {
        private val instanceLazy by lazy {
            LiveMiniGameInfoCacheManager()
        }

        @JvmStatic
        fun getInstance(): LiveMiniGameInfoCacheManager = instanceLazy
    }
}
