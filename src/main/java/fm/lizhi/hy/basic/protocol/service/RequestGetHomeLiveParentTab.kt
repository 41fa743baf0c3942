/*
 * Request for the parent tab list, carrying only an optional performanceId.
 */
package fm.lizhi.hy.basic.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetHomeLiveParentTab(
        @JvmField var performanceId: String?
) : Struct
