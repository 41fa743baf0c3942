/*
 * Plain holder for the global rank list and two integer settings; the list defaults to empty,
 * never null.
 */
package com.zentezo.hy.live.service.roomInfo.bean

/**
 * <p>
 *     Description 全站音浪榜
 * <p>
 */
class LiveRoomGlobalReceRankBean {
    var rankItemList: MutableList<LiveRoomRankItemBean> = mutableListOf()
        set(value) {
            field = value
        }

    // 是否是白名单用户
    var inWhiteList: Int = 0

    // 长连接查询间隔
    var flowInterval: Int = 0
}
