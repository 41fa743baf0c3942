package com.zentezo.hy.live.component.roomOperation.crossRoomPK.util

import com.dorvinia.cylavik.rds.RDSAgent

/**
 * Desc: 跨房PK数据统计上报器
 */
object CrossRoomPkStatReporter {

    /**
     * 上报 PK 操作统计事件
     * @param liveId 当前直播ID
     * @param targetLiveId 目标直播ID
     * @param pkId PK ID
     * @param durationId 时长ID
     * @param operation 操作类型
     */
    fun reportPkOperation(
        liveId: Long,
        targetLiveId: Long,
        pkId: Long,
        durationId: Int,
        operation: Int
    ) {
        // The event name and map keys define the reported data, so renaming them changes what the
        // receiving side gets.
        RDSAgent.postEvent(
            "EVENT_HEIYE_CROSS_ROOM_PK_OPERATION",
            mapOf(
                "liveId" to liveId,
                "targetLiveId" to targetLiveId,
                "pkId" to pkId,
                "durationId" to durationId,
                "operation" to operation
            )
        )
    }

    /**
     * 上报 PK 结果统计事件
     * @param liveId 直播ID
     * @param pkId PK ID
     * @param pkDataJSON PK 结果 JSON 数据
     */
    fun reportPkResult(liveId: Long, pkId: Long, pkDataJSON: String) {
        // The result is sent as a raw JSON string and is never parsed here.
        RDSAgent.postEvent(
            "EVENT_HEIYE_CROSS_ROOM_PK_RESULT",
            mapOf(
                "liveId" to liveId,
                "pkId" to pkId,
                "pkDataJSON" to pkDataJSON
            )
        )
    }
}
