package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 *直播间卡片配置
 */
data class ChatCardConfig (

    @JvmField
    var chatCard: ChatCard?,

    @JvmField
    var cardCount: Int?,

    @JvmField
    var totalValue: Long?,

    @JvmField
    var desc: String?,
) : Struct
