package com.zentezo.hy.live.component.roomOperation.fenvaNia.manager

import com.zentezo.hy.live.component.roomOperation.main.manager.LiveRoomOperationMainGuideBubbleBaseDelayShowProvider

/**
 * 直播间小游戏引导气泡的管理延时类
 */
class LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager private constructor() : LiveRoomOperationMainGuideBubbleBaseDelayShowProvider() {

    /**
     * Key the base provider reads through getStorageKey for this bubble's show state.
     */
    override fun getStorageKey(): String = "KEY_SMALL_GAME_GUIDE_BUBBLE_SHOW_STATE"

    companion object {
        /**
         * Built lazily on first get(); the private constructor keeps it the sole instance.
         */
        private val instance by lazy { LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager() }
        fun get() = instance
    }
}
