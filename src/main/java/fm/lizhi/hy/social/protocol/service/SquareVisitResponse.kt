/*
 * Carries a nullable Int code and Prompt; data-class equality compares both fields.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class SquareVisitResponse(@JvmField var code: Int?, @JvmField var prompt: Prompt?) : Struct
