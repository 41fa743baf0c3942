/*
 * Holds the integer codes that select the normal or the noble online-user list.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.bean

/**
 * 在线列表接口类型
 */
object LiveRoomInfoOnlineUserFetchListType {

    val ONLINE_USER_TYPE_NORMAL = 1; //普通在线列表

    val ONLINE_USER_TYPE_NOBLE = 2; //贵族在线列表

}
