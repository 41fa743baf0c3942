/*
 * Carries a room-tool game poll reply in which only prompt may be null, so the game info and
 * interval must be supplied at construction.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.RoomToolGameInfo

data class ResponseRoomToolGameInfoPoll(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var roomToolGameInfo: RoomToolGameInfo,
    @JvmField
    var pollInterval: Int
) : Struct
