package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 *  获取动态总消息 response
 */
data class GetTrendMessageCountResponse(
    @JvmField var code: Int?,//返回码
    @JvmField var prompt: Prompt?,//提示信息
    @JvmField var totalUnReadCount: Int?,//总未读数量
) : Struct
