/*
 * Holds an area code and bound phone number as separate nullable strings.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class UserBindPhoneInfo(
  @JvmField
  public var areaCode: String?,
  @JvmField
  public var userBindPhone: String?
) : Struct
