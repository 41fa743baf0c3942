/*
 * Struct request keyed by callId plus an Int status; the data class supplies equals, hashCode and
 * copy.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetAiRolePlayOrder(
    @JvmField
    var callId: Long?,
    @JvmField
    var status: Int?) : Struct
