/*
 * Holds the reply to fetching elf crown info: an ElfInfo, a prompt and the Int fields interval and
 * needShow, all nullable.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.ElfInfo
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseGetElfCrownInfo(
    @JvmField var elfInfo: ElfInfo?,
    @JvmField var prompt: Prompt?,
    @JvmField var interval: Int?,
    @JvmField var needShow: Int?
) : Struct
