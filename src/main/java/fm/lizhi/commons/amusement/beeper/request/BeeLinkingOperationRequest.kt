/*
 * A request with a nullable call id and operate code, marked as an lthrift Struct.
 */
package fm.lizhi.commons.amusement.beeper.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class BeeLinkingOperationRequest(
    @JvmField
    var callId: Long?,
    @JvmField
    var operate: Int?
) : Struct
