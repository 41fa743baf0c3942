package com.zentezo.hy.live.service.roomInfo.bean

/**
 * <p>
 *     Description 直播间社群信息数据结构
 * </p>
 */
class LiveRoomGroupEntranceBean {
    /** groupid **/
    var groupId : String? = null
    /**
     * Kept as an Int; it stays 0 unless assigned.
     */
    var showFansGroup : Int = 0
}
