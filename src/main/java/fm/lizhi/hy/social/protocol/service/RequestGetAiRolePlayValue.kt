/*
 * Struct request wrapping one nullable agentId; equality and hashing come from the data class.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetAiRolePlayValue(
    @JvmField
    var agentId: Long?) : Struct
