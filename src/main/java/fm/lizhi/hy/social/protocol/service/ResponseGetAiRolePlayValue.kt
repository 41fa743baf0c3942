/*
 * Holds the reply to fetching an AI role-play value: the original and discounted Int values, a
 * Double discount, two tip texts and a prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseGetAiRolePlayValue(
    @JvmField var originValue: Int?,
    @JvmField var discountValue: Int?,
    @JvmField var discount: Double?,
    @JvmField var discountTips: String?,
    @JvmField var tips: String?,
    @JvmField var prompt: Prompt?
) : Struct
