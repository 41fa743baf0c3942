/*
 * Carries a trend id and a sender tag on EventBus's default bus.
 */
package com.zentezo.heiye.square.trend.main.event

import org.greenrobot.eventbus.EventBus

/**
 * 动态更新事件：某条动态（或评论）的点赞、回复状态变化后通知其他页面刷新
 *
 * @param trendId 动态id（评论页面传评论id）
 * @param source 发出事件的来源，订阅方据此跳过自己发出的事件
 */
class SquareTrendMainTrendUpdateEvent(val trendId: Long, val source: Int) {

    companion object {
        /**
         * The cardType argument is stored as the event's source.
         */
        fun post(trendId: Long, cardType: Int) {
            EventBus.getDefault().post(SquareTrendMainTrendUpdateEvent(trendId, cardType))
        }
    }
}
