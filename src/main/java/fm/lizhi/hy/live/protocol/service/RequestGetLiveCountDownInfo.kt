/*
 * Request record pairing a nullable live id with a nullable detail id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestGetLiveCountDownInfo (
  @JvmField var liveId: Long?,
  @JvmField var detailId: Long?
) : Struct
