package com.zentezo.hy.live.component.roomOperation.bean

/**
 * LiveMiniGameOperationResultBean
 * 小游戏操作结果信息
 */
data class LiveMiniGameOperationResultBean(
    // 游戏类型
    var gameType: Int,
    // 操作类型
    var operationType: Int,
    // 操作结果
    var result: Boolean,
)
