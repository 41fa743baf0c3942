/*
 * Carries a room-tool game config reply as an lthrift Struct whose three properties all accept
 * null.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.RoomToolGiftInfo

data class ResponseRoomToolGameConfigInfo(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var roomToolGiftInfo: RoomToolGiftInfo?,
    @JvmField
    var gameInfoAction: String?
) : Struct
