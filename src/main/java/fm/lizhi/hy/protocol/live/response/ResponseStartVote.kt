package fm.lizhi.hy.protocol.live.response

import com.zentezo.itnet.lthrift.Struct

/**
 * 线下应援流服务-开启线下应援
 * @param voteId 投票id
 */
data class ResponseStartVote(
    @JvmField
    var prompt: fm.lizhi.hy.common.protocol.Prompt?,
    @JvmField
    var voteId: Long?
) : Struct
