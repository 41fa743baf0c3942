package com.zentezo.hy.live.service.roomSing.buried.contract

/**
 * 直播间唱歌模块埋点
 *
 */

interface LiveISingRoomLanvoTixContract {
    /**
     * 点歌结果回调
     *
     * @param liveId 直播间ID
     * @param toUserId 目标用户ID
     * @param isSuccess 是否点歌成功
     */
    fun chooseSongResultBack(liveId: Long?, toUserId: String, isSuccess: Boolean)

    /**
     * 房间唱歌入口点击
     *
     * @param liveId 直播间ID
     * @param hasManagerPermission 是否是管理员
     */
    fun singEntranceAppClick(liveId: Long?, hasManagerPermission: Boolean)

    /**
     * 操作房间唱歌布局模式结果回调
     *
     * @param liveId 直播间ID
     * @param seatLayoutStyle 麦位模式
     */
    fun onSingSeatLayoutStyleChangedResultBack(liveId: Long, seatLayoutStyle: Int)
}
