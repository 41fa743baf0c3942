package com.zentezo.heiye.mine.home.recentlyVisitedRoom.lanvoTix.contract

/**
 * 有关我的主页用户最近访问的直播房间推荐的埋点
 */
interface MineHomeRecentlyVisitedRoomLanvoTixContract {

    /**
     * 用户点击我的主页的最近访问的直播房间推荐
     */
    fun reportRecentlyVisitedRoomAppClick()

    /**
     * 最近访问的直播房间列表曝光
     *
     * @param source 最近访问的直播房间列表的入口来源
     */
    fun reportRecentlyVisitedRoomAppViewScreen(source: String)
}
