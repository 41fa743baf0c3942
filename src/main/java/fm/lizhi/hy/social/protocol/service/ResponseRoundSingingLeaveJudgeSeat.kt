/*
 * Pairs a nullable Int code with a nullable Prompt; both are mutable fields that Java code reads
 * directly.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseRoundSingingLeaveJudgeSeat(@JvmField var code: Int?, @JvmField var prompt: Prompt?): Struct
