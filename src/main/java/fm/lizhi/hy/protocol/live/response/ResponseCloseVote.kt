package fm.lizhi.hy.protocol.live.response

import com.zentezo.itnet.lthrift.Struct

/**
 * <p>线下打赏：结束投票</p>
 * @param prompt 返回状态码
 */
data class ResponseCloseVote(
    @JvmField
    var prompt: fm.lizhi.hy.common.protocol.Prompt?
) : Struct
