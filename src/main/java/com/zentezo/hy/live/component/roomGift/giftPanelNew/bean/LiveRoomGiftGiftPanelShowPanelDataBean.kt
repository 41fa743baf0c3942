/*
 * Mutable parameters used when opening the gift panel: the room, receiver, anchor, product and
 * group to preselect, plus source flags. groupIndex and pageIndex start at -1, openSource starts
 * at 3 and loading is shown by default.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class LiveRoomGiftGiftPanelShowPanelDataBean {

    companion object {
        const val TAG = "LiveRoomGiftGiftPanelRuntimeData"
    }

    var liveId = 0L
    var receiverUserId = 0L
    var productId: Long = 0
    @LiveGiftGroupSourceLevel
    var level = 0
    var jockyId: Long = 0
    var giftReceiveStatus: Int = 0
    var groupId: Long = 0
    var source: Int = 0
    var openSource: Int = 3
    var groupIndex: Int = -1
    var pageIndex: Int = -1
    var isNeedShowLoading: Boolean = true
    var groupSource = LiveGiftGroupSourceLevel.DEFAULT_SELECTED

    /**
     * SOURCE retention means the allowed values, 0 for cached and 1 for manual click or request,
     * are checked only by lint and are not enforced at runtime.
     */
    @IntDef(LiveGiftGroupSourceLevel.DEFAULT_SELECTED, LiveGiftGroupSourceLevel.NORMAL_SELECTED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveGiftGroupSourceLevel {
        companion object {
            /**
             * cache 的
             */
            const val DEFAULT_SELECTED = 0

            /**
             * 手动点击或者请求
             */
            const val NORMAL_SELECTED = 1
        }
    }
}
