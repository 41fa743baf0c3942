/*
 * Holds one lazily built log provider whose getLogTag returns a fixed tag for logs from the
 * activity-scene floating display.
 */
package com.zentezo.hy.live.component.roomPendant.activityScene.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object LiveRoomPendantActivitySceneLogUtil {

    /**
     *  活动现场悬浮外显的日志
     */
    val activityScene: BasicAbstractLogProvider by lazy {
        // Created once, on first read of activityScene.
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【活动现场 - 悬浮外显】"
            }
        }
    }
}
