package com.zentezo.hy.small.game.network.contract

/**
 * 功能描述：游戏房间内部进行各种操作，这里只返回接口状态
 */
interface HYFenvaNiaOperateNetworkContract {

    /**
     * 功能描述：小游戏其他各种操作，统一使用该接口，以便于后续服务端兼容处理
     * @param source 来源
     * @param operateType 操作类型
     * @param gameId 游戏ID
     * @param gameRoomId 游戏房间ID
     * @param dataJson gameId数据的拓展字段, 例如{giftId，giftNum} 或者 {costValue}
     * @param callback
     */
    fun gameOperate(
        source: Int,
        operateType: Int,
        gameId: String,
        gameRoomId: Long,
        bizId: Long,
        dataJson: String,
        callback: (() -> Unit)?
    )

    /**
     * 功能描述：画猜绘画结果上传至服务器
     * @param imageUploadPath 图片上传地址
     * @param gameId 游戏ID
     * @param gameRoomId
     * @param bizId 房间ID
     */
    fun submitDrawingToAudit(imageUploadPath: String?, gameId: String, gameRoomId: Long, bizId: Long)

}
