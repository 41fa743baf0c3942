package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 *直播间卡片
 */
data class ChatCard (
    @JvmField
    var cardId: Long?,

    @JvmField
    var value: Long?,

    @JvmField
    var smallIcon: String?,

    @JvmField
    var bigIcon: String?,

    @JvmField
    var name: String?,
) : Struct
