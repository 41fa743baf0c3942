package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.SingRoomPolling

/**
 * 获取听唱房轮询接口  回包
 */
data class ResponseGetSingRoomPolling(@JvmField var prompt: Prompt?, @JvmField var heart: SingRoomPolling) : Struct {
}
