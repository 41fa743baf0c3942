/*
 * Holds one nullable live id, spelled liveID here unlike the liveId of sibling requests.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestGetAnonymousData (
  /**
   * 直播间liveId
   */
  @JvmField var liveID: Long?
) : Struct
