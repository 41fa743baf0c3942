/*
 * Response struct carrying a single nullable, mutable Prompt field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class OperateCPContestTeamUpResponse(@JvmField var prompt: Prompt?) : Struct
