package com.zentezo.heiye.home.room.main.lanvoTix.contract

/**
 * 房间页主页-埋点协议
 */
interface HomeRoomMainLanvoTixContract {
    // 房间主页页-ClickEvent-一级tab点击事件
    fun onMainFirstTabItemAppClickEvent(tabName: String?)
    // 房间主页页-ClickEvent-二级tab点击事件
    fun onMainSecondTabItemAppClickEvent(parentTabName: String?, tabName: String?)
}
