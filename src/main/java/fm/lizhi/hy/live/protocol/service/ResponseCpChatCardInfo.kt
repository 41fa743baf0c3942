package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.CpLiveChatValueConfig
import fm.lizhi.hy.live.protocol.CpLiveChatValueInfo

import kotlin.jvm.JvmField

/**
 * CP聊天牌详情返回
 *
 * Public Attributes:
 * @property valueConfig 亲密值配置
 * @property valueInfo 亲密值信息
 * @property prompt 错误信息
 */
data class ResponseCpChatCardInfo(
    @JvmField var valueConfig: CpLiveChatValueConfig?,
    @JvmField var valueInfo: CpLiveChatValueInfo?,
    @JvmField var prompt: Prompt?,
) : Struct
