/*
 * Wraps a single nullable Prompt as a mutable public Struct field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class UpdateUserRemarkResponse(@JvmField var prompt: Prompt?): Struct
