package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 心动速配-连麦匹配和停止匹配主播
 */
data class RequestMatchHeartBeatMatchAnchor(
    /**
     * 目标人的ID 不为0则代表连麦状态 为空则表示连麦等待状态，如果停止匹配可不用传
     */
    @JvmField var targetUserId: Long?
) : Struct
