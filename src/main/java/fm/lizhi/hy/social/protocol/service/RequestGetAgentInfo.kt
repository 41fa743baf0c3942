/*
 * Struct request holding one nullable agentId, exposed to Java as a public mutable field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetAgentInfo(
    @JvmField
    var agentId: Long?) : Struct
