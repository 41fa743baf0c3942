/*
 * Builds the room floating-widget model from its protocol message: a list of rocket entries, an
 * optional password widget and an optional password bubble. parse hands each part to that bean's
 * own parse. isPasswordType checks only that the bubble is present, and isRocketType only that
 * action is non-empty, so both flags can be true at once, or both false.
 */
package com.zentezo.hy.live.component.roomPendant.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

import java.util.ArrayList

class LiveRoomFloatWidgetInfo {

    companion object {

        @JvmStatic
        fun parse(roomFloatWidget: LZModelsPtlbuf.structRoomFloatWidget): LiveRoomFloatWidgetInfo {
            val liveFloatWidgetInfo = LiveRoomFloatWidgetInfo()

            // action and liveId are copied without a presence check, so the protocol's default is
            // used when they are absent.
            liveFloatWidgetInfo.action = roomFloatWidget.action
            liveFloatWidgetInfo.liveId = roomFloatWidget.liveId
            // Each rocket entry is appended, in message order, to the list made at construction.
            roomFloatWidget.roomFloatWidgetInfoList?.forEach {
                liveFloatWidgetInfo.liveRoomRocketWidgetInfoList.add(LiveRoomRocketWidgetInfo.parse(it))
            }

            if (roomFloatWidget.hasPasswordWidget()) {
                liveFloatWidgetInfo.livePasswordFloatWidgetInfo = LivePasswordFloatWidgetInfo.parse(roomFloatWidget.passwordWidget)
            }
            if (roomFloatWidget.hasPasswordBubble()) {
                liveFloatWidgetInfo.livePasswordFloatBubbleWidgetInfo= LivePasswordFloatBubbleWidgetInfo.parse(roomFloatWidget.passwordBubble)
            }
            return liveFloatWidgetInfo
        }

    }

    var liveId: Long = 0L

    var liveRoomRocketWidgetInfoList = ArrayList<LiveRoomRocketWidgetInfo>()
        set(value) {
            field = value
        }

    var livePasswordFloatWidgetInfo: LivePasswordFloatWidgetInfo? = null
    var livePasswordFloatBubbleWidgetInfo: LivePasswordFloatBubbleWidgetInfo? = null

    val isPasswordType: Boolean
        get() = livePasswordFloatBubbleWidgetInfo != null

    val isRocketType: Boolean
        get() = !action.isNullOrEmpty()

    var action: String? = null
}
