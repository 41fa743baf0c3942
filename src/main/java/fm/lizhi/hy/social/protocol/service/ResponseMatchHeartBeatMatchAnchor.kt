package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * 心动速配匹配状态
 */
data class ResponseMatchHeartBeatMatchAnchor(
        //当前的action
        @JvmField
        var action: String?,
        //当前的code
        @JvmField
        var code: Int?,
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var anchorStatus: Int?
) : Struct
