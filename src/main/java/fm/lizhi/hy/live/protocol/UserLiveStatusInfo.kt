/*
 * Holds a live status code, an action string and a live ID, all nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class UserLiveStatusInfo(
  @JvmField
  public var liveStatus: Int?,
  @JvmField
  public var action: String?,
  @JvmField
  public var liveID: Long?
) : Struct
