package fm.lizhi.hy.protocol.live.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

//参与投票
data class RequestVoteTopic(
        @JvmField var voteId: Long?,
        @JvmField var optionId: Long?
) : Struct
