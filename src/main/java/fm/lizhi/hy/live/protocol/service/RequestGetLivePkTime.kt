/*
 * Carries only a nullable live id, so a request may be built without one.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestGetLivePkTime (
  @JvmField var liveId: Long?
) : Struct
