/*
 * Pairs a player's BasicUserInfo with a list of supporters and a vote count as a Struct, each
 * nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveVotePlayerInfo(
    @JvmField var playerUserInfo: BasicUserInfo?,
    @JvmField var supporterList: List<BasicUserInfo>?,
    @JvmField var votes: Long?
): Struct
