/*
 * Pairs a start timestamp with an SvgaEffect; either may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class TransitionEffect(
  @JvmField
  public var startTimeStamp: Long?,
  @JvmField
  public var svgaEffect: SvgaEffect?
) : Struct
