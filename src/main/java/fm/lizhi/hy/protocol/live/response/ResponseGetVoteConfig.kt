package fm.lizhi.hy.protocol.live.response

import com.zentezo.itnet.lthrift.Struct

/**
 * 线下应援流服务-获取线下应援配置
 * @param anchorConfig 主播及直播间配置，用于设置开关
 * @param topicConfig 主题配置，用于发起点/设置开关
 */
data class ResponseGetVoteConfig(
    @JvmField
    var prompt: fm.lizhi.hy.common.protocol.Prompt?,
    @JvmField
    var anchorConfig: fm.lizhi.hy.live.protocol.LiveVoteAnchorConfig?,
    @JvmField
    var topicConfig: fm.lizhi.hy.live.protocol.LiveVoteTopicConfig?
) : Struct
