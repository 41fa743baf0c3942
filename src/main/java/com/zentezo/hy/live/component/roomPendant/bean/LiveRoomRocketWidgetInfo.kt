/*
 * Holds one rocket entry of the room floating widget: picture URL, user portrait, ID, level,
 * nickname, remaining time and remaining charge. parse copies every field from the protocol entry
 * with no presence checks, so the defaults below, such as level 10, apply only to objects built
 * directly.
 */
package com.zentezo.hy.live.component.roomPendant.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 小火箭悬浮信息
 */
class LiveRoomRocketWidgetInfo {


    companion object {

        fun parse(widgetInfo: LZModelsPtlbuf.structRoomFloatWidgetInfo): LiveRoomRocketWidgetInfo {
            val rocketWidgetInfo = LiveRoomRocketWidgetInfo()
            // The protocol's pic field becomes rocketUrl, and its nickname field becomes nickName.
            rocketWidgetInfo.rocketUrl = widgetInfo.pic
            rocketWidgetInfo.portrait = widgetInfo.portrait
            rocketWidgetInfo.userId = widgetInfo.userId
            rocketWidgetInfo.level = widgetInfo.level
            rocketWidgetInfo.nickName = widgetInfo.nickname
            rocketWidgetInfo.leftTime = widgetInfo.leftTime
            rocketWidgetInfo.leftCharge = widgetInfo.leftCharge
            return rocketWidgetInfo
        }

    }


    //小火箭
    var rocketUrl: String = ""
        set(value) {
            field = value
        }

    //用户头像
    var portrait: String = ""
        set(value) {
            field = value
        }

    // 用户ID
    var userId: Long = 0

    // 用户等级
    var level: Int = 10

    // 用户昵称
    var nickName: String = ""
        set(value) {
            field = value
        }

    //剩余时间
    var leftTime: Int = 0

    //剩余充能
    var leftCharge: Int = 0

}
