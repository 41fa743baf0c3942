/*
 * Converts the protocol beans of a round-sing snapshot and its sing config into the app's round
 * models. Every absent field becomes a default: zero, an empty string, a fixed count or timer, or
 * a fallback enum. toRoundSnapshot is the entry point. It builds the current round through
 * toRoundState, then maps the two teams, scorer seats, song list and settlement, and finally
 * passes the model to reconcileSnapshot. reconcileSnapshot mutates that model in place, syncing
 * the singer and writing scorer votes onto seats. Status strings are matched case-insensitively by
 * small when-based parsers, and unrecognised values fall to a fixed default.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundScorerSeatStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundScorerVoteStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSettleWinnerSide
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSingJoinType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSingRecordStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import dolphin.round.model.DolphinRoundJudgeScoreOption
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundPlayURL
import dolphin.round.model.DolphinRoundScoreConfig
import dolphin.round.model.DolphinRoundScorerSeat
import dolphin.round.model.DolphinRoundSingRecord
import dolphin.round.model.DolphinRoundSingResult
import dolphin.round.model.DolphinRoundSnapshotModel
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.DolphinRoundTeam
import dolphin.round.model.DolphinRoundUser
import dolphin.round.model.ScorerVoteDetail2
import dolphin.round.model.SettleResult2
import fm.lizhi.ocean.dolphin.protocol.bean.PlayUrl
import fm.lizhi.ocean.dolphin.protocol.bean.RoundInfo
import fm.lizhi.ocean.dolphin.protocol.bean.RoundSingConfig
import fm.lizhi.ocean.dolphin.protocol.bean.RoundSingSnapshot
import fm.lizhi.ocean.dolphin.protocol.bean.ScoreOption
import fm.lizhi.ocean.dolphin.protocol.bean.ScorerSeat
import fm.lizhi.ocean.dolphin.protocol.bean.ScorerVoteDetail
import fm.lizhi.ocean.dolphin.protocol.bean.SettleResult
import fm.lizhi.ocean.dolphin.protocol.bean.SingRecord
import fm.lizhi.ocean.dolphin.protocol.bean.SongItem
import fm.lizhi.ocean.dolphin.protocol.bean.TeamInfo
import fm.lizhi.ocean.dolphin.protocol.bean.UserSimple
import fm.lizhi.ocean.dolphin.protocol.bean.VoiceUser

/**
 * Holds no state. Only reconcileSnapshot and applyScorerVotes change their input; every other
 * function builds new objects from beans.
 */
internal object DolphinRoundMapper {

    /**
     * bizID is copied through as given and is never read from the snapshot. When currentRound is
     * null, a default DolphinRoundModel takes its place, so the result always has a round object.
     * totalRounds falls back to 12 when absent.
     */
    fun toRoundSnapshot(
        snapshot: RoundSingSnapshot,
        bizID: String,
    ): DolphinRoundSnapshotModel {
        val roundInfo = snapshot.currentRound
        // The song list and current sing record come from the snapshot itself, not from RoundInfo.
        // They are only used when a current round exists.
        val roundState = roundInfo?.let {
            toRoundState(
                info = roundInfo,
                status = parseRoundStatus(roundInfo.roundStatus),
                songList = snapshot.songList,
                singRecord = snapshot.currentSingRecord,
            )
        } ?: DolphinRoundModel()
        // Reconciliation runs inside also, so the returned model is already synced. This relies on
        // currentRound, its singer fields and the seat status and score being mutable.
        return DolphinRoundSnapshotModel(
            sessionID = snapshot.sessionId ?: 0L,
            bizID = bizID,
            status = parseSessionStatus(snapshot.status),
            initiatorUserID = snapshot.createdBy ?: 0L,
            totalRounds = snapshot.totalRounds ?: 12,
            currentRoundNum = snapshot.currentRoundNum ?: 0,
            songListSize = snapshot.songListSize ?: 0,
            currentRound = roundState,
            teamA = snapshot.teamA.toTeamState(DolphinRoundTeamType.TEAM_A),
            teamB = snapshot.teamB.toTeamState(DolphinRoundTeamType.TEAM_B),
            scorerSeats = snapshot.scorerSeats.orEmpty().map { it.toScorerSeatState() },
            songList = snapshot.songList.orEmpty().map { it.toSongInfo() },
            settleResult = snapshot.settleResult?.toSettlement(),
        ).also { reconcileSnapshot(it) }
    }

    /**
     * The steps run in a fixed order. The record is mapped first, then the singer id is resolved,
     * then the record is patched with that singer. songInfo, popularityScore and singResult are
     * read from the patched record, not the raw one.
     */
    private fun toRoundState(
        info: RoundInfo,
        status: DolphinRoundStatus,
        songList: List<SongItem>?,
        singRecord: SingRecord?,
    ): DolphinRoundModel {
        val mappedRecord = singRecord.toSingRecordInfo()
        val actualSingerUid = resolveSingerUid(
            userId = mappedRecord.singer.userId,
            status = status,
            grabSingerUid = info.grabSingerUid ?: 0L,
            respondSingerUid = info.respondSingerUid ?: 0L,
        )
        // Example: the record's singer id is 0, the status is RESPOND_SING and respondSingerUid is
        // 42. actualSingerUid becomes 42, withFallbackUser builds DolphinRoundUser(userId = 42),
        // and withRecordUser copies the record with that singer. When both ids are 0, the record
        // is returned as mapped.
        val currentRecord = mappedRecord.withRecordUser(mappedRecord.singer.withFallbackUser(actualSingerUid))
        return DolphinRoundModel().apply {
            roundID = info.roundId ?: 0L
            roundIndex = info.roundNum ?: 0
            this.status = status
            remainingSeconds = info.remainingSeconds ?: 0
            currentSingRecord = currentRecord
            singerUserID = actualSingerUid
            songInfo = resolveSongInfo(currentRecord, songList)
            popularityScore = currentRecord.popularityScore
            singResult = currentRecord.toScoreBreakdown()
            // The grab and respond ids are stored raw, beside singerUserID. This keeps both sides
            // visible whichever phase picked the singer.
            grabSingerUserID = info.grabSingerUid ?: 0L
            respondSingerUserID = info.respondSingerUid ?: 0L
            grabSingRecordID = info.grabSingRecordId ?: 0L
            respondSingRecordID = info.respondSingRecordId ?: 0L
            // A missing or unrecognised grabTeam gives UNKNOWN rather than either team.
            grabTeam = parseTeamType(info.grabTeam, DolphinRoundTeamType.UNKNOWN)
            // Stays 0 when subStatusRemaining or its field is absent.
            scoreAbstainSeconds = info.subStatusRemaining?.scoreAbstainSeconds ?: 0
        }
    }

    /**
     * Returns the receiver unchanged when it already has an id or the fallback id is 0. Otherwise
     * it returns a new user that carries only the id, with the other fields left at the model's
     * defaults.
     */
    private fun DolphinRoundUser.withFallbackUser(userId: Long): DolphinRoundUser {
        if (this.userId != 0L || userId == 0L) return this
        return DolphinRoundUser(userId = userId)
    }

    /**
     * Users are compared by userId alone. A user with the same id but a different nickname or
     * avatar does not replace the current singer.
     */
    private fun DolphinRoundSingRecord.withRecordUser(user: DolphinRoundUser): DolphinRoundSingRecord {
        if (singer.userId == user.userId) return this
        return copy(singer = user)
    }

    // Without a singer on the record, the singer is taken from the grab or respond side of the current phase.
    private fun resolveSingerUid(
        userId: Long,
        status: DolphinRoundStatus,
        grabSingerUid: Long,
        respondSingerUid: Long,
    ): Long {
        // The record's own singer always takes precedence over the round's grab and respond ids.
        if (userId != 0L) return userId
        // Phases outside grab and respond, such as PREPARE, WAIT_RESPOND, COMPLETED and PENDING,
        // prefer the grab id and fall back to the respond id. For example, grab 0 and respond 7
        // gives 7.
        return when (status) {
            DolphinRoundStatus.GRAB_SING,
            DolphinRoundStatus.GRAB_SCORE,
            DolphinRoundStatus.GRAB_SCORED,
            DolphinRoundStatus.GRAB_READY,
            DolphinRoundStatus.GRAB_RESULT,
            DolphinRoundStatus.GRAB_COUNT,
                -> grabSingerUid

            DolphinRoundStatus.RESPOND_SING,
            DolphinRoundStatus.RESPOND_SCORE,
            DolphinRoundStatus.RESPOND_SCORED,
            DolphinRoundStatus.RESPOND_READY,
            DolphinRoundStatus.RESPOND_RESULT,
            DolphinRoundStatus.RESPOND_COUNT,
                -> respondSingerUid

            else -> grabSingerUid.takeIf { it != 0L } ?: respondSingerUid
        }
    }

    private fun resolveSongInfo(
        singRecord: DolphinRoundSingRecord,
        songList: List<SongItem>?,
    ): DolphinRoundSongInfo? {
        // Returns null only when the record carries no song id, which includes a null or zero id
        // from the bean.
        if (singRecord.songID.isEmpty()) return null
        // List items are matched on the string form of their id. A list item with a null or zero
        // id turns into an empty string, so it can never match the non-empty id checked above.
        // Without a match, the result holds only the record's song id, segment id and name.
        return songList
            ?.firstOrNull { it.songId.toIDString() == singRecord.songID }
            ?.toSongInfo()
            ?: DolphinRoundSongInfo(
                songID = singRecord.songID,
                segmentID = singRecord.segmentID,
                songName = singRecord.songName,
            )
    }

    /**
     * The timer defaults are: prepare 3, grab and respond countdown 10, grab and respond ready 5,
     * and the other durations 0. A missing scoringLevel counts as 2, which toDifficulty maps to
     * NORMAL.
     */
    fun toSingConfig(config: RoundSingConfig): DolphinRoundScoreConfig {
        val singLoopConfigs = config.singLoopConfigs
        return DolphinRoundScoreConfig(
            prepareDurationSec = singLoopConfigs?.prepareCountdown ?: 3,
            waitRespondDurationSec = singLoopConfigs?.waitRespondCountdown ?: 0,
            grabCountDurationSec = singLoopConfigs?.grabCountdown ?: 10,
            respondCountDurationSec = singLoopConfigs?.respondCountdown ?: 10,
            grabReadyDurationSec = singLoopConfigs?.grabReadyCountdown ?: 5,
            respondReadyDurationSec = singLoopConfigs?.respondReadyCountdown ?: 5,
            scoredDisplayDurationSec = singLoopConfigs?.scoredCountdown ?: 0,
            scoreOptions = config.scoreRules.orEmpty().map { it.toScoreRule() },
            perfectThreshold = singLoopConfigs?.perfectThreshold ?: 0,
            pitchScoreDifficulty = (singLoopConfigs?.scoringLevel ?: 2).toDifficulty(),
        )
    }

    private fun ScoreOption.toScoreRule(): DolphinRoundJudgeScoreOption {
        val resolvedLevel = scoreLevel.orEmpty()
        val resolvedDesc = scoreDesc.orEmpty()
        // The label uses scoreDesc whenever it is non-null, even if it is empty. Only a null desc
        // falls back to the level. For example, desc "" with level "S" gives the label "", while
        // desc null gives "S".
        return DolphinRoundJudgeScoreOption(
            label = scoreDesc ?: resolvedLevel,
            score = score ?: 0,
            scoreLevel = resolvedLevel,
            scoreDesc = resolvedDesc,
            cardImageURL = cardImage.orEmpty(),
        )
    }

    /**
     * A null bean yields the model's default record. toRoundState and toTeamState then read its
     * singer id like any other record's.
     */
    private fun SingRecord?.toSingRecordInfo(): DolphinRoundSingRecord {
        if (this == null) {
            return DolphinRoundSingRecord()
        }
        // Scores are narrowed with toInt, and absent scores become 0. The singer comes from
        // VoiceUser, so voiceUserId is kept here, unlike plain users.
        return DolphinRoundSingRecord(
            singRecordID = singRecordId ?: 0L,
            singer = singerUser.toVoiceUserInfo(),
            recordType = recordType.orEmpty(),
            joinType = parseJoinType(joinType),
            recordStatus = parseRecordStatus(recordStatus),
            isPopularityScoreMaxReached = popularityScoreMax ?: false,
            scorerVoteDetails = scorerVoteDetails.orEmpty().map { it.toScorerVote() },
            songID = songId.toIDString(),
            segmentID = segmentId.toIDString(),
            segmentDurationSeconds = segmentDurationSeconds ?: 0,
            songName = songName.orEmpty(),
            systemScore = systemScore?.toInt() ?: 0,
            scorerScore = scorerScore?.toInt() ?: 0,
            popularityScore = popularityScore?.toInt() ?: 0,
            totalScore = totalScore?.toInt() ?: 0,
        )
    }

    private fun DolphinRoundSingRecord.toScoreBreakdown(): DolphinRoundSingResult? {
        // Returns null only when the status is UNKNOWN and all four scores are 0. A TIMEOUT or
        // SUCCESS record with zero scores still produces a result.
        if (
            recordStatus == DolphinRoundSingRecordStatus.UNKNOWN &&
            systemScore == 0 &&
            scorerScore == 0 &&
            popularityScore == 0 &&
            totalScore == 0
        ) {
            return null
        }
        return DolphinRoundSingResult(
            systemScore = systemScore,
            judgeScore = scorerScore,
            popularityScore = popularityScore,
            totalScore = totalScore,
        )
    }

    private fun TeamInfo?.toTeamState(type: DolphinRoundTeamType): DolphinRoundTeam {
        // Records without a singer are dropped.
        val mappedRecords = this?.roundRecords.orEmpty()
            .map { it.toSingRecordInfo() }
            .filter { it.singer.userId != 0L }
        // recordDetail is built from the filtered records, so it matches roundRecords in order and
        // length. A null team gives a total of 0 and empty lists.
        return DolphinRoundTeam(
            teamType = type,
            totalScore = this?.totalScore?.toInt() ?: 0,
            members = this?.members.orEmpty().map { it.toUserInfo() },
            recordDetail = mappedRecords.map { it.totalScore },
            roundRecords = mappedRecords,
        )
    }

    private fun ScorerSeat.toScorerSeatState(): DolphinRoundScorerSeat {
        val mappedUser = user.toUserInfo()
        return DolphinRoundScorerSeat(
            seatIndex = seatIndex ?: 0,
            status = parseSeatStatus(status).let { parsedStatus ->
                if (parsedStatus == DolphinRoundScorerSeatStatus.EMPTY && mappedUser.userId > 0L) {
                    DolphinRoundScorerSeatStatus.SEATED
                } else {
                    parsedStatus
                }
            },
            user = mappedUser,
        )
    }

    private fun ScorerVoteDetail.toScorerVote(): ScorerVoteDetail2 {
        return ScorerVoteDetail2(
            scorerUserID = userId ?: 0L,
            seatIndex = seatIndex ?: 0,
            score = score?.toInt() ?: 0,
            scoreLevel = scoreLevel.orEmpty(),
            scoreDesc = scoreDesc.orEmpty(),
            scoreStatus = parseVoteStatus(scoreStatus),
        )
    }

    private fun SettleResult.toSettlement(): SettleResult2 {
        return SettleResult2(
            winnerSide = parseWinnerSide(winnerTeamId),
            mvpUser = mvpUser.toUserInfo(),
            popularityKingUser = popularityKingUser.toUserInfo(),
            showRemainingSeconds = displayRemainingSeconds ?: 0,
        )
    }

    private fun SongItem.toSongInfo(): DolphinRoundSongInfo {
        // Duration in seconds wins; otherwise the segment bounds give it in milliseconds.
        val durationSeconds = segmentDuration ?: 0
        val durationMs = when {
            // Example: with segmentDuration 20, the result is 20000 ms. With segmentDuration 0,
            // start 1500 and end 31500, it is 30000 ms. When end is not after start, it is 0. The
            // raw segmentDuration is still stored separately below.
            durationSeconds > 0 -> durationSeconds * 1_000L
            (segmentEndMs ?: 0) > (segmentStartMs ?: 0) -> ((segmentEndMs ?: 0) - (segmentStartMs ?: 0)).toLong()
            else -> 0L
        }
        return DolphinRoundSongInfo(
            songID = songId.toIDString(),
            segmentID = segmentId.toIDString(),
            songName = songName.orEmpty(),
            singerName = singerList.orEmpty().firstOrNull().orEmpty(),
            singerList = singerList.orEmpty(),
            durationMs = durationMs,
            sid = sid.orEmpty(),
            ticket = ticket.orEmpty(),
            playURLList = playUrlList.orEmpty().map { it.toPlayUrlInfo() },
            lyricType = lyric?.type.orEmpty(),
            lyricURL = lyric?.url.orEmpty(),
            pitchType = pitchType ?: false,
            pitchURL = pitchUrl.orEmpty(),
            pitchFileType = pitchFileType.orEmpty(),
            segmentStartMs = segmentStartMs ?: 0,
            segmentEndMs = segmentEndMs ?: 0,
            segmentDuration = segmentDuration ?: 0,
            versionCode = versionCode.orEmpty(),
            resourceType = resourceType.orEmpty(),
        )
    }

    private fun PlayUrl.toPlayUrlInfo(): DolphinRoundPlayURL {
        // Both format and fileType are filled from the bean's fileType.
        return DolphinRoundPlayURL(
            format = fileType.orEmpty(),
            url = url.orEmpty(),
            expire = expire.orEmpty(),
            fileType = fileType.orEmpty(),
        )
    }

    /**
     * A null bean gives a user with id 0 and empty nickname and avatar. Callers treat id 0 as "no
     * user".
     */
    private fun UserSimple?.toUserInfo(): DolphinRoundUser {
        return DolphinRoundUser(
            userId = this?.userId ?: 0L,
            nickname = this?.nickName.orEmpty(),
            avatarUrl = this?.avatar.orEmpty(),
        )
    }

    /**
     * Same as toUserInfo, but also keeps voiceUserId, which defaults to 0.
     */
    private fun VoiceUser?.toVoiceUserInfo(): DolphinRoundUser {
        return DolphinRoundUser(
            userId = this?.userId ?: 0L,
            voiceUserId = this?.voiceUserId ?: 0L,
            nickname = this?.nickName.orEmpty(),
            avatarUrl = this?.avatar.orEmpty(),
        )
    }

    private fun parseSessionStatus(value: String?): DolphinRoundSessionStatus {
        // uppercase makes matching case-insensitive, so "active" matches ACTIVE. Null and
        // unrecognised values become PENDING.
        return when (value?.uppercase()) {
            "ACTIVE" -> DolphinRoundSessionStatus.ACTIVE
            "PREPARE" -> DolphinRoundSessionStatus.PREPARE
            "ENDED" -> DolphinRoundSessionStatus.ENDED
            "SETTLED" -> DolphinRoundSessionStatus.SETTLED
            else -> DolphinRoundSessionStatus.PENDING
        }
    }

    private fun parseRoundStatus(value: String?): DolphinRoundStatus {
        // Unrecognised or null statuses become PENDING. resolveSingerUid then handles PENDING
        // through its non-phase branch.
        return when (value?.uppercase()) {
            "PREPARE" -> DolphinRoundStatus.PREPARE
            "WAIT_RESPOND" -> DolphinRoundStatus.WAIT_RESPOND
            "GRAB_COUNT" -> DolphinRoundStatus.GRAB_COUNT
            "GRAB_SING" -> DolphinRoundStatus.GRAB_SING
            "GRAB_SCORE" -> DolphinRoundStatus.GRAB_SCORE
            "GRAB_SCORED" -> DolphinRoundStatus.GRAB_SCORED
            "GRAB_READY" -> DolphinRoundStatus.GRAB_READY
            "GRAB_RESULT" -> DolphinRoundStatus.GRAB_RESULT
            "RESPOND_COUNT" -> DolphinRoundStatus.RESPOND_COUNT
            "RESPOND_SING" -> DolphinRoundStatus.RESPOND_SING
            "RESPOND_SCORE" -> DolphinRoundStatus.RESPOND_SCORE
            "RESPOND_SCORED" -> DolphinRoundStatus.RESPOND_SCORED
            "RESPOND_READY" -> DolphinRoundStatus.RESPOND_READY
            "RESPOND_RESULT" -> DolphinRoundStatus.RESPOND_RESULT
            "COMPLETED" -> DolphinRoundStatus.COMPLETED
            else -> DolphinRoundStatus.PENDING
        }
    }

    /**
     * This is the only parser that is public and lets the caller choose the fallback. toRoundState
     * passes UNKNOWN.
     */
    fun parseTeamType(value: String?, fallback: DolphinRoundTeamType): DolphinRoundTeamType {
        return when (value?.uppercase()) {
            "A" -> DolphinRoundTeamType.TEAM_A
            "B" -> DolphinRoundTeamType.TEAM_B
            else -> fallback
        }
    }

    private fun parseRecordStatus(value: String?): DolphinRoundSingRecordStatus {
        // Anything other than SUCCESS or TIMEOUT becomes UNKNOWN. Together with all-zero scores,
        // UNKNOWN is what makes toScoreBreakdown return null.
        return when (value?.uppercase()) {
            "SUCCESS" -> DolphinRoundSingRecordStatus.SUCCESS
            "TIMEOUT" -> DolphinRoundSingRecordStatus.TIMEOUT
            else -> DolphinRoundSingRecordStatus.UNKNOWN
        }
    }

    private fun parseJoinType(value: String?): DolphinRoundSingJoinType {
        return when (value?.uppercase()) {
            "SYSTEM" -> DolphinRoundSingJoinType.SYSTEM
            "REQUEST" -> DolphinRoundSingJoinType.REQUEST
            else -> DolphinRoundSingJoinType.UNKNOWN
        }
    }

    private fun parseSeatStatus(value: String?): DolphinRoundScorerSeatStatus {
        // OCCUPIED maps to SEATED. EMPTY, null and unrecognised values all map to EMPTY.
        return when (value?.uppercase()) {
            "OCCUPIED" -> DolphinRoundScorerSeatStatus.SEATED
            "EMPTY" -> DolphinRoundScorerSeatStatus.EMPTY
            else -> DolphinRoundScorerSeatStatus.EMPTY
        }
    }

    private fun parseVoteStatus(value: String?): DolphinRoundScorerVoteStatus {
        // Unrecognised or null statuses become UNKNOWN. toSeatStatus treats UNKNOWN like PENDING.
        return when (value?.uppercase()) {
            "PENDING" -> DolphinRoundScorerVoteStatus.PENDING
            "VOTED" -> DolphinRoundScorerVoteStatus.VOTED
            "ABSTAINED" -> DolphinRoundScorerVoteStatus.ABSTAINED
            else -> DolphinRoundScorerVoteStatus.UNKNOWN
        }
    }

    private fun parseWinnerSide(value: String?): DolphinRoundSettleWinnerSide {
        return when (value?.uppercase()) {
            "A" -> DolphinRoundSettleWinnerSide.TEAM_A
            "B" -> DolphinRoundSettleWinnerSide.TEAM_B
            else -> DolphinRoundSettleWinnerSide.DRAW
        }
    }

    // Zero and null ids both map to an empty string.
    private fun Long?.toIDString(): String {
        // Examples: 123L gives "123", while 0L and null both give "".
        return this?.takeIf { it != 0L }?.toString().orEmpty()
    }

    private fun Int.toDifficulty(): DolphinPitchScoreDifficulty {
        // Only 1 to 3 are mapped. Any other level, such as 0 or 7, falls back to NORMAL.
        return when (this) {
            1 -> DolphinPitchScoreDifficulty.EASIEST
            2 -> DolphinPitchScoreDifficulty.NORMAL
            3 -> DolphinPitchScoreDifficulty.HARDEST
            else -> DolphinPitchScoreDifficulty.NORMAL
        }
    }

    // Keeps the round's singer id and the current record's singer in step, then applies scorer votes to the seats.
    fun reconcileSnapshot(snapshot: DolphinRoundSnapshotModel) {
        val currentRound = snapshot.currentRound
        // The record's singer wins over singerUserID. After toRoundState the two already agree,
        // but this public function accepts any model. When both ids are 0, nothing changes.
        if (currentRound.currentSingRecord.singer.userId != 0L) {
            currentRound.singerUserID = currentRound.currentSingRecord.singer.userId
        } else if (currentRound.singerUserID != 0L) {
            // The copied record keeps its votes and scores. Only the singer is replaced, by a user
            // carrying just the id.
            currentRound.currentSingRecord = currentRound.currentSingRecord.copy(
                singer = DolphinRoundUser(userId = currentRound.singerUserID),
            )
        }
        // Runs after the singer sync, so it reads the votes of the record that is current after
        // any copy.
        applyScorerVotes(snapshot)
    }

    private fun applyScorerVotes(snapshot: DolphinRoundSnapshotModel) {
        val voteDetails = snapshot.currentRound.currentSingRecord.scorerVoteDetails
        // When there are no seats or no votes, the seats keep the statuses set in
        // toScorerSeatState.
        if (snapshot.scorerSeats.isEmpty() || voteDetails.isEmpty()) return

        // Each vote updates only the first matching seat, and votes with no matching seat are
        // skipped. If several votes match one seat, the last one processed wins.
        voteDetails.forEach { vote ->
            // A seat matches by index or by scorer id.
            val seat = snapshot.scorerSeats.firstOrNull { seat ->
                seat.seatIndex == vote.seatIndex || seat.user.userId == vote.scorerUserID
            } ?: return@forEach

            val voteStatus = vote.scoreStatus
            // The seat is changed in place inside the snapshot's seat list, so the caller sees the
            // change without any return value.
            seat.status = voteStatus.toSeatStatus()
            // Only a VOTED seat keeps the vote's score. PENDING, ABSTAINED and UNKNOWN reset the
            // seat's score to 0.
            seat.score = when (voteStatus) {
                DolphinRoundScorerVoteStatus.VOTED -> vote.score
                else -> 0
            }
        }
    }

    /**
     * PENDING and UNKNOWN both give SEATED. A matched seat that toScorerSeatState marked EMPTY is
     * therefore shown as SEATED once any vote names it.
     */
    private fun DolphinRoundScorerVoteStatus.toSeatStatus(): DolphinRoundScorerSeatStatus {
        return when (this) {
            DolphinRoundScorerVoteStatus.PENDING -> DolphinRoundScorerSeatStatus.SEATED
            DolphinRoundScorerVoteStatus.VOTED -> DolphinRoundScorerSeatStatus.VOTED
            DolphinRoundScorerVoteStatus.ABSTAINED -> DolphinRoundScorerSeatStatus.ABSTAINED
            DolphinRoundScorerVoteStatus.UNKNOWN -> DolphinRoundScorerSeatStatus.SEATED
        }
    }
}
