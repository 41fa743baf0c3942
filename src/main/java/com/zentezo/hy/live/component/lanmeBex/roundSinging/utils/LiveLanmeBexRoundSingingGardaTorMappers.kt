/*
 * Converts round and lyric model objects into the lyric, pitch, seat, member and round types used
 * for display, and derives the keys that mark a sing record as already scored or already
 * auto-joined. The keys come from the current sing record, falling back to the model's own singer
 * ID when the record's singer ID is not positive. Team lookups are not done here: callers pass in
 * a findTeamSide function that maps a user ID to a team. The model-level toSingRecordData fills
 * any scores the round's sing result supplies and leaves the record's own scores for the rest.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.utils

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundScorerSeatStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundScorerVoteStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSettleWinnerSide
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSingJoinType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundTeamType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinRoundUIPKResult
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import lyric.LyricData
import lyric.LyricLine
import lyric.LyricWord
import dolphin.pitchline.PitchPoint
import dolphin.pitchline.DolphinCommonUIPitchLineData as PitchLineData
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundScorerSeat
import dolphin.round.model.DolphinRoundSingRecord
import dolphin.round.model.DolphinRoundTeam
import dolphin.round.model.DolphinRoundUser
import dolphin.round.model.ScorerVoteDetail2
import app.gardator.state.MemberInfo
import app.gardator.state.Round
import app.gardator.state.ScorerSeat2

/**
 * 判断当前用户是否已对本轮演唱提交评分。
 *
 * 本地已提交记录中包含本轮评分记录键，或服务端评分详情中该用户为已投票/弃权，均视为已评分。
 */
fun DolphinRoundModel.hasCurrentUserScored(
	currentUserID: Long,
	submittedScorerVoteRecordKeys: Set<String>
): Boolean {
	// 先看本地提交记录。
	if (submittedScorerVoteRecordKeys.contains(scorerVoteRecordKey())) {
		// Returns as soon as the key is in the local set, so server vote details are only checked
		// when nothing was recorded locally.
		return true
	}

	// 再看服务端评分详情。
	return currentSingRecord.scorerVoteDetails.any { detail ->
		detail.scorerUserID == currentUserID && (detail.scoreStatus == DolphinRoundScorerVoteStatus.VOTED || detail.scoreStatus == DolphinRoundScorerVoteStatus.ABSTAINED)
	}
}

/**
 * 生成评分记录键。
 *
 * 优先使用演唱记录 ID，否则由轮次、状态、演唱者、歌曲和片段拼接。
 */
fun DolphinRoundModel.scorerVoteRecordKey(): String {
	val currentRecord = currentSingRecord
	if (currentRecord.singRecordID > 0L) {
		// A positive record ID becomes the key on its own, e.g. 1024 gives "1024".
		return currentRecord.singRecordID.toString()
	}
	val singerUserId = currentRecord.singer.userId.takeIf { it > 0L } ?: singerUserID
	// Without a record ID the key is composite, e.g. round 7, status ordinal 2, singer 88, song 5,
	// segment 3 gives "7:2:88:5:3", so a status change yields a new key.
	return listOf(roundID, status.ordinal, singerUserId, currentRecord.songID, currentRecord.segmentID).joinToString(":")
}

/**
 * 生成自动加入评分席的记录键。
 *
 * 由轮次、状态、演唱者、歌曲和片段拼接。
 */
fun DolphinRoundModel.autoJoinJudgeSeatRecordKey(): String {
	val currentRecord = currentSingRecord
	val singerUserId = currentRecord.singer.userId.takeIf { it > 0L } ?: singerUserID
	// Unlike scorerVoteRecordKey this never uses the sing record ID, so it always has the
	// composite form.
	return listOf(roundID, status.ordinal, singerUserId, currentRecord.songID, currentRecord.segmentID).joinToString(":")
}

/** 判断评分席位是否有效：非空且有用户。 */
fun DolphinRoundScorerSeat.isValidScorerSeat(): Boolean {
	// A seat counts only when it is not EMPTY and also holds a positive user ID.
	return status != DolphinRoundScorerSeatStatus.EMPTY && user.userId > 0
}

/**
 * 解析抢唱结果。
 *
 * 没有演唱者时为 NONE，系统分配时为 RANDOM，其余为 SUCCESS。
 */
fun DolphinRoundModel.resolveGrabRespondResult(): DolphinGardaTorGrabRespondResult {
	val singerUserId = currentSingRecord.singer.userId.takeIf { it > 0L } ?: singerUserID
	// NONE only when both the record's singer and the model's singerUserID are not positive.
	if (singerUserId <= 0L) return DolphinGardaTorGrabRespondResult.NONE
	return when (currentSingRecord.joinType) {
		DolphinRoundSingJoinType.SYSTEM -> DolphinGardaTorGrabRespondResult.RANDOM
		else -> DolphinGardaTorGrabRespondResult.SUCCESS
	}
}

/** 根据抢唱队伍解析应答方阵营（取对方队伍）。 */
internal fun DolphinRoundModel.resolveRespondTeamSide(
	findTeamSide: (Long) -> DolphinRoundTeamType?
): DolphinRoundTeamType {
	return when (grabTeam) {
		DolphinRoundTeamType.TEAM_A -> DolphinRoundTeamType.TEAM_B
		DolphinRoundTeamType.TEAM_B -> DolphinRoundTeamType.TEAM_A
		// With no known grab team, the grab singer's team is looked up instead, and a null or
		// UNKNOWN lookup stays UNKNOWN.
		DolphinRoundTeamType.UNKNOWN -> {
			when (findTeamSide(this.grabSingerUserID)) {
				DolphinRoundTeamType.TEAM_A -> DolphinRoundTeamType.TEAM_B
				DolphinRoundTeamType.TEAM_B -> DolphinRoundTeamType.TEAM_A
				else -> DolphinRoundTeamType.UNKNOWN
			}
		}
	}
}

/**
 * Returns null when there is no source data, when every line is blank, or when the raw lyric text
 * is present but blank.
 */
internal fun DolphinRoundLyricModel.toDolphinLyricData(): LyricData? {
	val source = lyricData ?: return null
	val lines = source.lines.mapNotNull { line ->
		val content = line.lyricText.trim()
		// Blank check uses trimmed text, but the kept line stores the untrimmed lyricText.
		if (content.isNullOrEmpty()) {
			return@mapNotNull null
		}
		val beginTime = line.beginTime ?: 0L
		// A missing endTime gives zero duration and negative spans are clamped, e.g. begin 1000
		// and end 800 give 0.
		val duration = ((line.endTime ?: beginTime) - beginTime).coerceAtLeast(0L)
		LyricLine(
			beginTime = beginTime,
			duration = duration,
			content = line.lyricText,
			words = line.words.orEmpty().map { word ->
				LyricWord(
					beginTime = word.beginTime,
					duration = (word.endTime - word.beginTime).coerceAtLeast(0L),
					content = word.word
				)
			}
		)
	}
	if (lines.isEmpty()) {
		return null
	}
	// 原文存在但为空白时视为无歌词。
	if (source.lyricContent?.trim() == "") {
		return null
	}
	return LyricData(
		beginTime = lines.first().beginTime,
		duration = lines.maxOfOrNull { it.beginTime + it.duration } ?: lines.first().beginTime,
		content = source.lyricContent ?: lines.joinToString("\n") { it.content.orEmpty() },
		list = lines
	)
}

internal fun DolphinRoundPitchModel.toDolphinPitchDataList(): PitchLineData {
	// Missing pitch data yields an empty line with zero times instead of null.
	val source = pitchData ?: return PitchLineData(0L, 0L, mutableListOf())
	return PitchLineData(
		beginTime = source.beginTime ?: 0L,
		duration = source.duration ?: 0L,
		pitches = source.pitches.map { item ->
			PitchPoint(
				beginTime = item.beginTime,
				duration = item.duration,
				value = item.value
			)
		}.toMutableList()
	)
}

internal fun DolphinRoundScorerSeat.toScorerSeatData(
	scorerVoteDetails: List<ScorerVoteDetail2> = emptyList()
): ScorerSeat2 {
	// The first vote detail with the same seat index supplies the description, and with no match
	// desc is null.
	val voteDetail = scorerVoteDetails.firstOrNull { detail ->
		detail.seatIndex == seatIndex
	}
	val toScoreDesc = voteDetail?.scoreDesc
	return ScorerSeat2(
		seat = seatIndex,
		member = if (status == DolphinRoundScorerSeatStatus.EMPTY || user.userId == 0L) null else MemberInfo(
			user.userId,
			user.nickname,
			user.avatarUrl
		),
		status = status.toGardaTorScorerSeatStatus(),
		score = score,
		desc = toScoreDesc
	)
}

internal fun DolphinRoundUser.toUserData(): MemberInfo {
	return MemberInfo(userId, nickname, avatarUrl)
}

internal fun DolphinRoundSingRecord.toUserData(): MemberInfo {
	return MemberInfo(
		singer.userId,
		singer.nickname,
		singer.avatarUrl
	)
}

internal fun DolphinRoundSingRecord.toSingRecordData(
	teamSide: DolphinGardaTorTeamType,
	sideScoreOverride: Int? = null,
	judgeScoreOverride: Int? = null,
	popularityScoreOverride: Int? = null,
	totalScoreOverride: Int? = null,
): Round {
	// Each override that is not null replaces the record's matching score.
	return Round(
		member = toUserData(),
		songName = songName,
		sideScore = sideScoreOverride ?: this.systemScore,
		judgeScore = judgeScoreOverride ?: this.scorerScore,
		popularityScore = popularityScoreOverride ?: this.popularityScore,
		totalScore = totalScoreOverride ?: this.totalScore,
		teamSide = teamSide,
	)
}

/** 将当前演唱记录及其结果映射为轮次数据。 */
internal fun DolphinRoundModel.toSingRecordData(
	findTeamSide: (Long) -> DolphinRoundTeamType?
): Round {
	// With a null singResult every override is null, so the record's own scores are used.
	val currentSingResult = singResult
	val currentVoteRecord = currentSingRecord
	// A singer whose team the lookup cannot find is mapped as UNKNOWN.
	val teamSide = findTeamSide(currentSingRecord.singer.userId) ?: DolphinRoundTeamType.UNKNOWN
	return currentVoteRecord.toSingRecordData(
		teamSide = teamSide.toGardaTorTeamType(),
		sideScoreOverride = currentSingResult?.systemScore,
		judgeScoreOverride = currentSingResult?.judgeScore,
		popularityScoreOverride = currentSingResult?.popularityScore,
		totalScoreOverride = currentSingResult?.totalScore,
	)
}

/** 将两队的演唱记录映射为结算展示的轮次明细列表。 */
internal fun toSettleRoundRecords(
	teamA: DolphinRoundTeam,
	teamB: DolphinRoundTeam
): List<Round> {
	val teamARecords = teamA.roundRecords.map { record ->
		record.toSingRecordData(teamSide = DolphinRoundTeamType.TEAM_A.toGardaTorTeamType())
	}
	val teamBRecords = teamB.roundRecords.map { record ->
		record.toSingRecordData(teamSide = DolphinRoundTeamType.TEAM_B.toGardaTorTeamType())
	}
	// Team A records come first, then team B, each carrying its record's own scores.
	return teamARecords + teamBRecords
}

/** 将综合PK结果映射为展示类型。 */
internal fun DolphinRoundSettleWinnerSide?.toPKResult(): DolphinRoundUIPKResult {
	return when (this) {
		DolphinRoundSettleWinnerSide.TEAM_A -> DolphinRoundUIPKResult.TEAM_A_WIN
		DolphinRoundSettleWinnerSide.TEAM_B -> DolphinRoundUIPKResult.TEAM_B_WIN
		// A null winner side counts as a draw.
		DolphinRoundSettleWinnerSide.DRAW, null -> DolphinRoundUIPKResult.DRAW
	}
}
