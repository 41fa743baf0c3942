/*
 * Serializable cross-room PK operation result whose flags derive from operationType.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean

import java.io.Serializable

/**
 * 用来描述 操作结果
 *
 */
class LiveRoomOperationCrossRoomPKOperationResultBean : Serializable {

    /**
     * Starts at 1, so both flags read false until it is set.
     */
    var operationType: Int = 1
    var success: Boolean = false

    // 操作类型 6 表示结束
    val isEndOpType :Boolean
        get() {
            return operationType == 6
        }

    // 操作类型 5 表示认输
    val isSurrenderOpType :Boolean
        get() {
            return operationType == 5
        }
}
