/*
 * Source-only annotation whose companion lists the Int codes for the lucky bag activity state:
 * unknown, running, finished, or user blacklisted.
 */
package com.zentezo.hy.live.component.roomPendant.define

@Retention(value = AnnotationRetention.SOURCE)
annotation class LiveRoomPendantLuckyBagStatus {
    companion object {
        /**未知*/
        const val UNKNOWN = 0
        /**活动进行中*/
        const val PLAYING = 1
        /**活动结束*/
        const val FINISH = 2
        /**用户被拉黑*/
        const val BLACK_LIST = 3
    }
}
