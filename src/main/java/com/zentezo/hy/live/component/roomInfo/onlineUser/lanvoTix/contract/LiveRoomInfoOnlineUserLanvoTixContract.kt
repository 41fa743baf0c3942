package com.zentezo.hy.live.component.roomInfo.onlineUser.lanvoTix.contract

/**
 * Callers obtain the shared implementation through LiveRoomInfoOnlineUserLanvoTixService.get().
 */
interface LiveRoomInfoOnlineUserLanvoTixContract {

    /**
     * 在线用户列表
     */
    fun reportOnlineUserAppViewScreen(liveId: Long)

    /**
     * 在线列表贵族信息 曝光
     */
    fun reportOnlineNobleInfoAppExposure(liveId: Long)

    /**
     * 在线列表贵族信息 点击
     */
    fun reportOnlineNobleInfoAppClick(liveId: Long)

}
