/*
 * A Struct pairing a nullable operation type code with a nullable live ID.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestOperateLiveAnonymousSwitch(
        @JvmField var operateType: Int?,
        @JvmField var liveID: Long?
) : Struct
