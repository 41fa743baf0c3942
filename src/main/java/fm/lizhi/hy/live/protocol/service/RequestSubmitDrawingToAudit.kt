package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * A drawing of the draw-and-guess game sent to audit: its uploaded image path, the game and its
 * room, and the live room.
 */
data class RequestSubmitDrawingToAudit(
    @JvmField var imageUploadPath: String?,
    @JvmField var gameId: String?,
    @JvmField var gameRoomId: Long?,
    @JvmField var bizId: Long?
) : Struct
