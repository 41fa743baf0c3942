/*
 * Stores the last chosen vote type along with both the anchor and the topic settings, so both sets
 * are kept whichever type is selected.
 */
package com.zentezo.hy.live.component.roomOperation.vote.bean

/**
 * 记录上次用户的选择信息
 */
class LiveRoomOperationVoteLastRecordBean {
    /**
     * 上次选中的投票类型
     */
    var voteSettingType: Int = VOTE_SETTING_TYPE_ANCHOR

    // 主播信息
    /**
     * 上次选中的主播时长
     */
    var lastAnchorDurationId: Long = 0

    /**
     * 上次选中的主播公告
     */
    var lastAnchorAnnouncement: String = ""

    // 话题信息
    /**
     * 上次选中的话题时长
     */
    var lastTopicDurationId: Long = 0

    /**
     * 上次选中的话题条件
     */
    var lastTopicConditionId: Long = 0

    /**
     * 上次编辑的 选项列表
     */
    var optionList: MutableList<String> = ArrayList()

    /**
     * 上次编辑的话题标题
     */
    var lastTopicTitle: String = ""


    /**
     * voteSettingType holds one of these values and defaults to the anchor type, 1.
     */
    companion object {
        /**
         * 主播选项类型
         */
        const val VOTE_SETTING_TYPE_ANCHOR = 1

        /**
         * 话题选项类型
         */
        const val VOTE_SETTING_TYPE_TOPIC = 2
    }

}
