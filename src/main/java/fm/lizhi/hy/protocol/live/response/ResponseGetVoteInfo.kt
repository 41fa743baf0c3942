package fm.lizhi.hy.protocol.live.response

import com.zentezo.itnet.lthrift.Struct

/**
 * 获取投票数据
 * @param performanceId 演出id
 * @param voteType 投票类型
 * @param basicInfo 投票基础信息
 * @param stateInfo 投票状态信息
 * @param multipleInfo 投票人数多选项详情
 * @param topicInfo 主题投票详情
 */
data class ResponseGetVoteInfo(
    @JvmField
    var prompt: fm.lizhi.hy.common.protocol.Prompt?,
    @JvmField
    var performanceId: String?,
    @JvmField
    var voteType: Int?,
    @JvmField
    var basicInfo: fm.lizhi.hy.live.protocol.LiveVoteBasicInfo?,
    @JvmField
    var stateInfo: fm.lizhi.hy.live.protocol.LiveVoteStateInfo?,
    @JvmField
    var multipleInfo: fm.lizhi.hy.live.protocol.LiveVoteMultipleInfo?,
    @JvmField
    var topicInfo: fm.lizhi.hy.live.protocol.LiveVoteTopicInfo?
) : Struct
