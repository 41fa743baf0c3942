/*
 * Source-only annotation whose companion lists the Int codes for a lucky bag award: unknown, gift
 * or coin.
 */
package com.zentezo.hy.live.component.roomPendant.define

/**
 *@描述 幸运礼物奖励类型
 */
@Retention(value = AnnotationRetention.SOURCE)
annotation class LiveRoomPendantLuckyBagAwardType {
    companion object {
        /**未知*/
        const val UNKNOWN = 0
        /**礼物*/
        const val GIFT = 1
        /**金币*/
        const val COIN = 2
    }
}
