/*
 * Holds the reply to editing group info, which carries only an optional prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseEditGroupInfo(
    @JvmField var prompt: Prompt?
) : Struct
