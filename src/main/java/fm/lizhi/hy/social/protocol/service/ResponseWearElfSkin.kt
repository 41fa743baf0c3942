/*
 * A data class whose only field is a nullable, reassignable Prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseWearElfSkin(@JvmField var prompt: Prompt?): Struct
