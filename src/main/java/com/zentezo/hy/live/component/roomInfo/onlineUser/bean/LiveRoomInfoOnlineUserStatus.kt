/*
 * Integer codes for how an online user is shown: on mic, in the room, or a recent visitor who is
 * still online or offline.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.bean

/**
 * 在线用户的客户端展示状态
 */
object LiveRoomInfoOnlineUserStatus {

    val USER_STATUS_ON_MIC: Int = 1 //在麦

    val USER_STATUS_ON_ROOM: Int = 2 //在房

    val USER_STATUS_ONLINE_COME_RECENTLY: Int = 3 //最近访问

    val USER_STATUS_OFFLINE_COME_RECENTLY: Int = 4 //离线最近访问

}
