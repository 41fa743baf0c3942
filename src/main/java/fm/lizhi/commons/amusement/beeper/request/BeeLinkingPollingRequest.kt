/*
 * A request with a nullable call id and status, marked as an lthrift Struct.
 */
package fm.lizhi.commons.amusement.beeper.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class BeeLinkingPollingRequest(
    @JvmField
    var callId: Long?,
    @JvmField
    var status: Int?
) : Struct
