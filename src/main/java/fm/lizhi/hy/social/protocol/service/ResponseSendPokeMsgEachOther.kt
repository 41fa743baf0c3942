package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 发送双方poke文案
 */
@Suppress("ArrayInDataClass", "SpellCheckingInspection")
data class ResponseSendPokeMsgEachOther (
    @JvmField var prompt: Prompt?,  //提示文案
    @JvmField var result: Boolean,
): Struct
