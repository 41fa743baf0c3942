/*
 * Holds a song id and name as nullable, mutable Java fields.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class SongMenuItem(
  @JvmField
  public var songId: Long?,
  @JvmField
  public var songName: String?
) : Struct
