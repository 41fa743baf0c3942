package com.zentezo.hy.live.component.roomOperation.vote.bean

/**
 * 主播投票开始设置信息数据体
 */
class LiveRoomOperationVoteAnchorStartInfoBean {
    /**
     * 公告内容
     */
    var announcement: String = ""

    /**
     * 主播选定时长ID
     */
    var durationId: Long = -1

    /**
     * 主播选定时长标题
     */
    var durationTitle: String = ""

    /**
     * 主播选中的主播id列表
     */
    var selectedUserList: List<Long> = ArrayList()
}
