package com.zentezo.hy.live.component.roomPendant.contract

import android.view.View

/**
 * What a live room page tells the pendants about its layout: the room type, the height of the
 * seat area and the container the H5 pendants sit in.
 */
interface LiveIRoomPendantDimenInfoContract {

    fun getLiveRoomType(): Int

    fun getRoomSeatViewHeight(): Int

    fun getH5ContainerView(): View?
}
