package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.Quickrecovery
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.Emotion

/**
 * 查询快捷回复
 */
data class ResponseQuickrecoveryQuery(
    @JvmField
    var quickrecoverys: List<Quickrecovery>,
    @JvmField
    var maxLimit: Int,
    @JvmField
    var prompt: Prompt?,
    //快捷回复表情
    @JvmField
    var quickReplyEmotions: List<Emotion>?
) : Struct
