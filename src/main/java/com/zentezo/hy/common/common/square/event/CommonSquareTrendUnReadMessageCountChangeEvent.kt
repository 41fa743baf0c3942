/*
 * Posts an event on the default EventBus that carries the caller's content string to subscribers
 * of square trend unread-count changes.
 */
package com.zentezo.hy.common.common.square.event

import org.greenrobot.eventbus.EventBus

/**
 * 广场-动态  刷新哪些内容的未读 请求
 */
class CommonSquareTrendUnReadMessageCountChangeEvent(val content: String) {
    companion object {
        fun post(content: String) {
            EventBus.getDefault().post(CommonSquareTrendUnReadMessageCountChangeEvent(content))
        }
    }

}
