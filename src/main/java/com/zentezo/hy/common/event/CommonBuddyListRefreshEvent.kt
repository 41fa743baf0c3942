/*
 * Carries a buddy count as an event, published to the default EventBus through the companion's
 * post helper.
 */
package com.zentezo.hy.common.event

import org.greenrobot.eventbus.EventBus

/**
 * 聊天列表刷新数据回调式监听
 */
class CommonBuddyListRefreshEvent(
    // 用户数量
    val buddyCount: Int
) {
    companion object {
        /**
         * 发布回调回执事件
         */
        fun post(buddyCount: Int) {
            EventBus.getDefault().post(CommonBuddyListRefreshEvent(buddyCount))
        }
    }
}
