package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * 设置房管荐房权限
 */
data class ResponseEditAdminRecommendAuth(
    @JvmField var prompt: Prompt?,
) : Struct
