package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * 响应：续费成员
 */
data class ResponseGroupMemberRenew(
        @JvmField
        var prompt: Prompt?
) : Struct
