package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A round-sing session as the server reports it: the session's id, status, creator and round counts, the current round and sing record, both teams, the scorer seats, the song list and the settle result.
 */
data class RoundSingSnapshot(
    @JvmField
    var sessionId: Long?,
    @JvmField
    var status: String?,
    @JvmField
    var createdBy: Long?,
    @JvmField
    var totalRounds: Int?,
    @JvmField
    var currentRoundNum: Int?,
    @JvmField
    var songListSize: Int?,
    @JvmField
    var currentRound: RoundInfo?,
    @JvmField
    var currentSingRecord: SingRecord?,
    @JvmField
    var teamA: TeamInfo?,
    @JvmField
    var teamB: TeamInfo?,
    @JvmField
    var scorerSeats: List<ScorerSeat>?,
    @JvmField
    var songList: List<SongItem>?,
    @JvmField
    var settleResult: SettleResult?
) : Struct
