/*
 * Forwards a request to open the room-info main screen, passing the live id, user id and list flag
 * unchanged.
 */
package com.zentezo.hy.live.component.roomInfo.main.util

import android.content.Context
import com.zentezo.hy.live.component.roomInfo.main.ui.activity.LiveRoomInfoMainActivity

/**
 * 房间信息主页跳转工具
 */
object RoomInfoMainNavigator {

    /**
     * 跳转到房间信息主页
     */
    fun start(context: Context, liveId: Long, userId: Long, isFromList: Boolean) {
        LiveRoomInfoMainActivity.start(context, liveId, userId, isFromList)
    }
}
