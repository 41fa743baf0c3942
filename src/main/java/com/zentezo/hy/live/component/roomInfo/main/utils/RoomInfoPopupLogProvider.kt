/*
 * A log provider whose only change from its base is a fixed tag string.
 */
package com.zentezo.hy.live.component.roomInfo.main.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class RoomInfoPopupLogProvider() : BasicAbstractLogProvider() {
    override fun getLogTag(): String = "房间信息弹出TAG"
}
