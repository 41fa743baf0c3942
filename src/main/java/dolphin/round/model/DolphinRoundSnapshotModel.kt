/*
 * Mutable snapshot of one session: its status, initiator, round progress, the current round, both
 * teams, scorer seats, the song list and an optional settle result.
 */
package dolphin.round.model

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus

/**
 * Every field is a var with a default, and settleResult starts null; nothing here keeps
 * songListSize in step with songList.
 */
data class DolphinRoundSnapshotModel(
    var sessionID: Long = 0L,
    var bizID: String = "",
    var status: DolphinRoundSessionStatus = DolphinRoundSessionStatus.PENDING,
    var initiatorUserID: Long = 0L,
    var totalRounds: Int = 12,
    var currentRoundNum: Int = 0,
    var songListSize: Int = 0,
    var currentRound: DolphinRoundModel = DolphinRoundModel(),
    var teamA: DolphinRoundTeam = DolphinRoundTeam(),
    var teamB: DolphinRoundTeam = DolphinRoundTeam(),
    var scorerSeats: List<DolphinRoundScorerSeat> = emptyList(),
    var songList: List<DolphinRoundSongInfo> = emptyList(),
    var settleResult: SettleResult2? = null,
)
