/*
 * Carries a prompt, a goods name and a role type as a Struct, and every field is nullable.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class VoiceCallPageInfoResponse(
    @JvmField var prompt: Prompt?,
    @JvmField var goodsName: String?,
    @JvmField var roleType: Int?
) : Struct
