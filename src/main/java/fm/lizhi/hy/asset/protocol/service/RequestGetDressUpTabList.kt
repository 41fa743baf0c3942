/*
 * Request struct naming a group ID, live ID and performance ID, each nullable.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetDressUpTabList(
    @JvmField var groupId: Long?,
    @JvmField var liveId: Long?,
    @JvmField var performanceID: String?
) : Struct
