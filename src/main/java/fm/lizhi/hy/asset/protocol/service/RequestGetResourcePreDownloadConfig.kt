/*
 * Request struct whose single field, a performance ID string, may be null.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetResourcePreDownloadConfig(
    @JvmField var performanceId: String?
) : Struct
