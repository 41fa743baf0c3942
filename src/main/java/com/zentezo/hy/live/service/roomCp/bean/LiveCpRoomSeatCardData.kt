/*
 * Groups a seat card's data: optional countdown info in a LiveCpRoomInfo, a notice string and an
 * Int role. role defaults to 1 rather than 0, so an instance whose role is never set reports 1.
 */
package com.zentezo.hy.live.service.roomCp.bean

class LiveCpRoomSeatCardData {
    /**
     * 开播倒数信息
     */
    private var liveCpRoomInfo: LiveCpRoomInfo? = null

    /**
     * 公话
     */
    private var liveNotice: String? = ""

    /**
     * 卡片类型
     */
    private var role: Int = 1

    fun getLiveCpRoomInfo(): LiveCpRoomInfo? = liveCpRoomInfo

    fun getLiveNotice(): String? = liveNotice

    fun getRole(): Int = role

    fun setLiveCpRoomInfo(liveCpRoomInfo: LiveCpRoomInfo?) {
        this.liveCpRoomInfo = liveCpRoomInfo
    }

    fun setLiveNotice(liveNotice: String?) {
        this.liveNotice = liveNotice
    }

    fun setRole(role: Int) {
        this.role = role
    }
}
