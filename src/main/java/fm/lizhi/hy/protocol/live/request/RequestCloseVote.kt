package fm.lizhi.hy.protocol.live.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

//关闭投票
data class RequestCloseVote(
        @JvmField var voteId: Long?
) : Struct
