package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * cp 包房消息详情卡配置数据
 */
data class CpLiveChatValueConfig(
    @JvmField
    var chatCardConfigList: List<ChatCardConfig>?,
) : Struct {

}
