/*
 * A Struct bundling a live ID, a performance ID, a nested PollingRequestDataVersionInfo and a
 * type, all nullable. Data-class equality compares the nested value through its own equals.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.PollingRequestDataVersionInfo

data class RequestLiveFloatScreen(
        @JvmField var liveID: Long?,
        @JvmField var performanceID: String?,
        @JvmField var dataVersionReqInfo: PollingRequestDataVersionInfo?,
        @JvmField var type: Int?
) : Struct
