package fm.lizhi.hy.protocol.live.response

import com.zentezo.itnet.lthrift.Struct

/**
 * 【投票】线下打赏：提交主题号
 * @param prompt 返回状态码
 */
data class ResponseVoteTopic(
    @JvmField
    var prompt: fm.lizhi.hy.common.protocol.Prompt?
) : Struct
