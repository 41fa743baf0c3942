/*
 * Holds a user's name, user id, ID type and ID number; every field is nullable and mutable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class UserIdentityInfo(
  @JvmField
  public var name: String?,
  @JvmField
  public var userId: Long?,
  @JvmField
  public var IDType: Int?,
  @JvmField
  public var IDNumber: String?
) : Struct
