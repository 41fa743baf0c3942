/*
 * Holds noble status, action and level; data-class equality compares all three, including nulls.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class UserNobleInfo(
  @JvmField
  public var nobleStatus: Int?,
  @JvmField
  public var nobleAction: String?,
  @JvmField
  public var nobleLevel: Int?
) : Struct
