/*
 * Keeps a one-time flag in CommonPrefs recording whether the mini-game entrance red dot has been
 * shown, behind a lazily created singleton returned by get().
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.util

import common.prefs.CommonPrefs

class LiveRoomOperationFenvaNiaLocalStorageManager private constructor() {
    companion object {
        private val instance by lazy {
            LiveRoomOperationFenvaNiaLocalStorageManager()
        }

        @JvmStatic
        fun get(): LiveRoomOperationFenvaNiaLocalStorageManager {
            return instance
        }
    }

    /**
     * 是否已展示过【小游戏入口】右上角红点
     */
    fun isRedDotShown(): Boolean {
        // Reads false when the key was never written, so a fresh install reports the dot as not
        // yet shown.
        return CommonPrefs.getBoolean("SMALL_GAME_ENTRANCE_RED_DOT_SHOW_STATUS_V4", false)
    }

    /**
     * 标记【小游戏入口】右上角红点已展示过
     */
    fun markRedDotShown() {
        // Only ever writes true, and nothing here clears it; the key must match the one read
        // above.
        CommonPrefs.putBoolean(
            "SMALL_GAME_ENTRANCE_RED_DOT_SHOW_STATUS_V4",
            true,
        )
    }
}
