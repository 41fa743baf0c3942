package com.zentezo.hy.live.component.roomOperation.vote.bean

/**
 * 话题投票开始信息
 */
class LiveRoomOperationVoteStartInfoBean {
    /**
     * 主播开始信息
     */
    var anchorStartInfo: LiveRoomOperationVoteAnchorStartInfoBean? = null

    /**
     * 话题信息
     */
    var topicStartInfo: LiveRoomOperationVoteTopicStartInfoBean? = null

}
