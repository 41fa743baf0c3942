package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * CP操作返回
 *
 * Public Attributes:
 * @property prompt 错误信息
 */
data class ResponseCpChatCardOperate(
    @JvmField var prompt: Prompt?,
) : Struct
