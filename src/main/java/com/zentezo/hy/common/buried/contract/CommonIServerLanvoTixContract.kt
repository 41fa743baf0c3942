package com.zentezo.hy.common.buried.contract

import com.zentezo.hy.common.buried.bean.UserAppEvent

/**
 * 两级包：common模块统计协议接口类
 */
interface CommonIServerLanvoTixContract {

    /**
     * 上报
     *
     * @param event 上报的事件
     */
    fun report(event: UserAppEvent)

    /**
     * 上报
     *
     * @param event     上报的事件
     * @param needCache true - 上报缓存降级逻辑
     */
    fun report(event: UserAppEvent, needCache: Boolean)

    /**
     * Batch form of report. needCache has the same meaning as in the single-event overload.
     */
    fun report(events: Array<UserAppEvent>, needCache: Boolean)

    /**
     * Cache entries are keyed by Int event id. clearReportCache removes several ids in one call.
     */
    fun putReportCache(eventId: Int)

    fun hasReportCache(eventId: Int): Boolean

    fun clearReportCache(eventIds: Array<Int>)

}
