/*
 * Source-only annotation whose companion lists the Int codes for where a lucky bag claim starts:
 * the detail dialog, a countdown push, or a claim-result push.
 */
package com.zentezo.hy.live.component.roomPendant.define

/**
 *@描述 幸运礼物领取场景
 */
@Retention(value = AnnotationRetention.SOURCE)
annotation class LiveRoomPendantLuckyBagFetchScene {
    companion object {
        /**未知*/
        const val UNKNOWN = 0
        /**详情弹窗*/
        const val DIALOG_DETAIL = 1
        /**推送时间到*/
        const val PUSH_COUNT_DOWN = 2
        /**推送领取结果*/
        const val PUSH_FETCH_RESULT = 3
    }
}
