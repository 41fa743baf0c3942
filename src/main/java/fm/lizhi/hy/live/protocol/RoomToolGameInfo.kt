/*
 * Describes a room tool game: status, type, raw bytes and per-game detail objects.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Only gameStartUserId is non-null, so it must always be supplied.
 */
data class RoomToolGameInfo(
  @JvmField var gameStatus: Int?,
  @JvmField var gameType: Int?,
  @JvmField var gameData: List<Byte>?,
  @JvmField var liveLandMine: LiveLandMine?,
  @JvmField var liveGrabCrown: LiveGrabCrown?,
  @JvmField var gameStartUserId: Long,
  @JvmField var liveFenvaNia: LiveFenvaNia?
) : Struct
