/*
 * Carries a required live id and operation type, with an optional publishing user id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestBlindDateReleaseHeartChoice (
  @JvmField var liveId: Long,
  /**
   * 操作类型
   */
  @JvmField var operationType: Int,
  @JvmField var publishUserId: Long?
) : Struct
