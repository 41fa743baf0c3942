/*
 * Keeps a single RoomInfoPopupLogProvider, created on first access to roomInfoMainLog and reused
 * after that.
 */
package com.zentezo.hy.live.component.roomInfo.main.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

@StabilityInferred(parameters = 0)
object LiveRoomInfoMainLogProvider {
    val roomInfoMainLog: BasicAbstractLogProvider by lazy { RoomInfoPopupLogProvider() }
}
