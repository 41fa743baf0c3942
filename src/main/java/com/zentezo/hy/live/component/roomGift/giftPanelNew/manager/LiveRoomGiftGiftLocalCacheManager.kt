/*
 * Keeps one cached performance id in LivePrefs under a fixed key. savePerformanceId copies the
 * value stored under the current session user's key into it. getPerformanceId reads it back,
 * falling back to an empty string, and resetPerformanceId overwrites it with an empty string.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.manager

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import live.util.LivePrefs

/**
 * 礼物信息本地缓存
 *  目前只存储 performaince_id
 */
class LiveRoomGiftGiftLocalCacheManager {
    companion object {

        private const val KEY_LIVE_ROOM_GIFT_PERFORMAINCE_ID = "red_point_key_performaince_id"
        /**
         * Created lazily on the first get() call.
         */
        private val instance by lazy {
            LiveRoomGiftGiftLocalCacheManager()
        }

        fun get(): LiveRoomGiftGiftLocalCacheManager = instance
    }

    fun resetPerformanceId() {
        LivePrefs.putString3(KEY_LIVE_ROOM_GIFT_PERFORMAINCE_ID, "")
    }

    fun getPerformanceId(): String {
        return LivePrefs.getStringOrDefault(KEY_LIVE_ROOM_GIFT_PERFORMAINCE_ID, "")
    }

    fun savePerformanceId() {
        // 按当前会话用户区分的键
        val key = String.format("%s_%s", SessionManager.getInstance().getSessionUid(), "KEY_PERFORMAINCE_ID")
        LivePrefs.putString3(KEY_LIVE_ROOM_GIFT_PERFORMAINCE_ID, LivePrefs.getStringOrDefault(key, ""))
    }
}
