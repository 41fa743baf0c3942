package com.zentezo.hy.live.component.roomOperation.vote.bean

/**
 * 话题投票开始设置信息数据体
 */
class LiveRoomOperationVoteTopicStartInfoBean {

    /**
     * 话题标题
     */
    var topicTitle: String = ""

    /**
     * 话题选定时长ID
     */
    var durationId: Long = -1

    /**
     * 话题条件ID
     */
    var conditionId: Long = -1

    /**
     * 话题选定时长标题
     */
    var durationTitle: String = ""

    /**
     * 选项列表
     */
    var optionList: List<String> = ArrayList()
}
