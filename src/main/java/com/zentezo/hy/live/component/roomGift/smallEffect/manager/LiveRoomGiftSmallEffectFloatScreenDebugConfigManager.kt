/*
 * Holds debug switches for the float-screen feature behind a lazily created shared instance. Each
 * toggle flips an in-memory flag and shows a short toast with the new value. The should/is queries
 * apply a flag only in debug builds. switchGrayStates flips two gray-release states through the
 * gray manager.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.manager

import com.zentezo.hy.common.polling.gray.protocol.HYGrayManagerProtocol
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.BuildConfig

/**
 * debug 配置
 */
class LiveRoomGiftSmallEffectFloatScreenDebugConfigManager {

    companion object {

        private val instanceLazy: Lazy<LiveRoomGiftSmallEffectFloatScreenDebugConfigManager> = lazy {
            LiveRoomGiftSmallEffectFloatScreenDebugConfigManager()
        }

        private fun getInstance(): LiveRoomGiftSmallEffectFloatScreenDebugConfigManager {
            return instanceLazy.value
        }

        fun get(): LiveRoomGiftSmallEffectFloatScreenDebugConfigManager {
            return getInstance()
        }
    }

    /**
     * In release builds this returns true whatever the flag holds; in debug builds it follows
     * toggleFullScreenReceive, starting from true.
     */
    fun shouldReceiveFullScreen(): Boolean = !BuildConfig.DEBUG || fullScreenReceiveEnabled

    fun shouldPushVersionEvent(): Boolean = !BuildConfig.DEBUG || versionPushEnabled

    /**
     * Unlike the two queries above, release builds always get false here; debug builds start false
     * until toggleDebugToast is called.
     */
    fun isDebugToastEnabled(): Boolean = BuildConfig.DEBUG && debugToastEnabled

    // 切换 LIVE_BROADCAST 与 LIVE_BROADCAST_ALL_ROOM 的灰度状态
    fun switchGrayStates() {
        val liveBroadcast = HYGrayManagerProtocol.get().getGrayState("LIVE_BROADCAST")
        val liveBroadcastAllRoom = HYGrayManagerProtocol.get().getGrayState("LIVE_BROADCAST_ALL_ROOM")
        // Only the value 1 is compared, so any other value counts as not 1. States (1, 1) switch
        // both, all-room first; (1, 0) switches only LIVE_BROADCAST_ALL_ROOM; (0, 0) switches
        // both, plain first.
        if (liveBroadcast.grayState == 1 && liveBroadcastAllRoom.grayState == 1) {
            HYGrayManagerProtocol.get().switchGrayState("LIVE_BROADCAST_ALL_ROOM")
            HYGrayManagerProtocol.get().switchGrayState("LIVE_BROADCAST")
        } else {
            if (liveBroadcast.grayState != 1) {
                HYGrayManagerProtocol.get().switchGrayState("LIVE_BROADCAST")
            }
            if (liveBroadcastAllRoom.grayState != 1) {
                HYGrayManagerProtocol.get().switchGrayState("LIVE_BROADCAST_ALL_ROOM")
            }
        }
    }

    // 全服广播飘屏接收
    private var fullScreenReceiveEnabled = true

    fun toggleFullScreenReceive() {
        fullScreenReceiveEnabled = !fullScreenReceiveEnabled
        toastShort("\u5168\u670d\u98d8\u5c4f\u63a5\u6536\u72b6\u6001\uff1a$fullScreenReceiveEnabled")
    }

    // 接收飘屏更新推送事件
    private var versionPushEnabled = true

    fun toggleVersionPush() {
        versionPushEnabled = !versionPushEnabled
        toastShort("\u5207\u6362\u63a5\u6536\u98d8\u5c4f\u66f4\u65b0\u63a8\u9001\u4e8b\u4ef6\u72b6\u6001\u4e3a\uff1a$versionPushEnabled")
    }

    // debug toast
    private var debugToastEnabled = false

    fun toggleDebugToast() {
        debugToastEnabled = !debugToastEnabled
        toastShort("\u663e\u793a debug \u6d4b\u8bd5 toast \u72b6\u6001\uff1a$debugToastEnabled")
    }
}
