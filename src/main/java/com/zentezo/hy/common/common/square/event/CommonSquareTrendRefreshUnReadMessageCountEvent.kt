/*
 * Posts a marker event with no fields on the default EventBus, asking subscribers to reload the
 * square trend unread-message count.
 */
package com.zentezo.hy.common.common.square.event

import org.greenrobot.eventbus.EventBus

/**
 * 广场-动态  刷新动态未读消息 数量 event
 */
class CommonSquareTrendRefreshUnReadMessageCountEvent() {
    companion object {
        fun post() {
            EventBus.getDefault().post(CommonSquareTrendRefreshUnReadMessageCountEvent())
        }
    }

}
