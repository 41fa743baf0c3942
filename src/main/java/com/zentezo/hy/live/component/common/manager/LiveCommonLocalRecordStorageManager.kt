/*
 * Singleton that keeps red-dot and feature flags in CommonPrefs. The cross-room PK and charm red
 * dots each store a "cleared" flag, and a dot shows while its flag is false. The cross-room PK
 * fun-play flag is stored separately for each live room. The PK dot also requires that flag for
 * the current room.
 */
package com.zentezo.hy.live.component.common.manager

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import common.prefs.CommonPrefs

class LiveCommonLocalRecordStorageManager {

    companion object {

        private val instanceLazy = lazy { LiveCommonLocalRecordStorageManager() }

        private fun getInstance() = instanceLazy.value

        fun get() = getInstance()
    }

    fun setFunCrossRoomPkRedDot(value: Boolean) {
        CommonPrefs.instance.putBoolean(
            "KEY_RED_DOT_FUN_CROSS_ROOM_PK", value
        )
    }

    /**
     * Example: cleared false and the current room flag true gives true; if either changes, the
     * result is false.
     */
    fun shouldShowCrossRoomPkRedDot(): Boolean =
        !CommonPrefs.instance.getBoolean("KEY_RED_DOT_FUN_CROSS_ROOM_PK", false) && hasCrossRoomPkFunPlay()

    fun setCharmRedDotClear(value: Boolean) {
        CommonPrefs.instance.putBoolean("KEY_RED_DOT_CLEAR_CHARM", value)
    }

    fun shouldShowCharmRedDot(): Boolean = !CommonPrefs.instance.getBoolean(
            "KEY_RED_DOT_CLEAR_CHARM", false
    )

    fun setCrossRoomPkFunPlay(value: Boolean) {
        // The key ends with the current liveId, so liveId 42 uses
        // "KEY_HAS_CROSS_ROOM_PK_FUN_PLAY42" and each room is stored separately.
        CommonPrefs.instance.putBoolean("KEY_HAS_CROSS_ROOM_PK_FUN_PLAY" + LivePlayerHelper.instance.liveId, value)
    }

    fun hasCrossRoomPkFunPlay(): Boolean = CommonPrefs.instance.getBoolean("KEY_HAS_CROSS_ROOM_PK_FUN_PLAY" + LivePlayerHelper.instance.liveId, false)
}
