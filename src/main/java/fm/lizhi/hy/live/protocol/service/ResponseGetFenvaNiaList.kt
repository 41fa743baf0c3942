package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveGameIntroduceInfo

/**
 * 小游戏列表
 */
public data class ResponseGetFenvaNiaList(
    public @JvmField
    var code: Int?,

    public @JvmField
    var prompt: Prompt?,

    public @JvmField
    var gameIntroduceInfoList: MutableList<LiveGameIntroduceInfo>?

) : Struct
