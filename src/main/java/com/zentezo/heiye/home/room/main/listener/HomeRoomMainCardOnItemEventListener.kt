/*
 * Contract for the home-room card list's host: it answers exposure and top-area size queries and
 * receives item clicks.
 */
package com.zentezo.heiye.home.room.main.listener

interface HomeRoomMainCardOnItemEventListener {

    /**
     * 对应tag的item是否可以曝光
     */
    fun itemViewCanExpose(tag: String): Boolean

    /**
     * 运营位区间个数
     */
    fun getTopAreaItemSize(): Int

    /**
     * item处理点击事件；外部需要关注item点击事件
     */
    fun onItemClick(position: Int,liveId:Long)

}
