/*
 * Struct request carrying a single nullable callId as a public mutable Java field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetAiRolePlaySettleInfo(
    @JvmField
    var callId: Long?) : Struct
