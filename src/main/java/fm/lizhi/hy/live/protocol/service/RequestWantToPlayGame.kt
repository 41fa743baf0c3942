/*
 * Request struct naming a target user, a game type and a game config id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestWantToPlayGame(
    @JvmField var targetUserId: Long?,
    @JvmField var gameType: Int?,
    @JvmField var gameConfigId: Long?
) : Struct
