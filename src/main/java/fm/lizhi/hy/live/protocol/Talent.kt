/*
 * Holds a talent id and name as nullable, mutable Java fields.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class Talent(
  @JvmField
  public var talentId: Long?,
  @JvmField
  public var talentName: String?
) : Struct
