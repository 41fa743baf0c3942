/*
 * Struct request carrying a single nullable liveId, exposed to Java through @JvmField.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetElfCrownInfo(
    @JvmField
    var liveId: Long?) : Struct
