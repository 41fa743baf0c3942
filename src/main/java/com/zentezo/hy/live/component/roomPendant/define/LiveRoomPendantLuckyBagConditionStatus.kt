/*
 * Source-only annotation whose companion lists the Int codes for a lucky bag condition: unknown,
 * not yet met, or met.
 */
package com.zentezo.hy.live.component.roomPendant.define

/**
 *@描述  幸运礼物达成条件状态
 */
@Retention(value = AnnotationRetention.SOURCE)
annotation class LiveRoomPendantLuckyBagConditionStatus {
    companion object {
        /**未知*/
        const val UNKNOWN = 0
        /**未达成*/
        const val UNCOMPLETED = 1
        /**已达成*/
        const val COMPLETED = 2
    }
}
