/*
 * Request struct carrying one live ID, which may be null.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class GetServiceOrderInfoRequest(
    @JvmField var liveId: Long?
) : Struct
