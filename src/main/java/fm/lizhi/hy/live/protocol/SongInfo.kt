/*
 * Holds nullable cover strings and song menu items; either list may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

public data class SongInfo(
  @JvmField
  public var songCoverList: List<String>?,
  @JvmField
  public var songList: List<SongMenuItem>?
) : Struct
