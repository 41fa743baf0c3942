/*
 * Source-only annotation whose companion lists the Int codes for what a lucky bag condition asks:
 * following the room, sending a gift, listening time, or commenting.
 */
package com.zentezo.hy.live.component.roomPendant.define

/**
 *@描述 幸运礼物活动达成条件
 */
@Retention(value = AnnotationRetention.SOURCE)
annotation class LiveRoomPendantLuckyBagConditionType {
    companion object {
        /**未知*/
        const val UNKNOWN = 0
        /**关注房间*/
        const val ATTENTION_ROOM = 1
        /**发送礼物*/
        const val SEND_GIFT = 2
        /**收听时长*/
        const val ROOM_LISTEN = 3
        /**发送评论*/
        const val SEND_COMMENT = 4
    }
}
