/*
 * Bundles gift info, an announcement, a vote total, a list of LiveVotePlayerInfo entries and a
 * list of LiveVoteMultipleIncrementInfo entries as a Struct; any field may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveVoteMultipleInfo(
    @JvmField var giftInfo: RoomToolGiftInfo?,
    @JvmField var announcement: String?,
    @JvmField var totalVotes: Long?,
    @JvmField var playerList: List<LiveVotePlayerInfo>?,
    @JvmField var incrementInfoList: List<LiveVoteMultipleIncrementInfo>?
): Struct
