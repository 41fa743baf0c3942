/*
 * Copies round, team and scorer-seat models so that each nested list and object named here is
 * copied again rather than shared with the source. The public round and team copies use the
 * private sing-record and song-info copies below.
 */
package com.zentezo.bizarch.dolphin.round.model

import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundScorerSeat
import dolphin.round.model.DolphinRoundSingRecord
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.DolphinRoundTeam

/**
 * A null song info or sing result stays null, and fields not listed keep the source's references.
 */
fun DolphinRoundModel.detachedCopy(): DolphinRoundModel = copy(
    currentSingRecord = currentSingRecord.detachedCopy(),
    songInfo = songInfo?.detachedCopy(),
    singResult = singResult?.copy(),
)

/**
 * Every member, record detail and round record gets a fresh list.
 */
fun DolphinRoundTeam.detachedCopy(): DolphinRoundTeam = copy(
    members = members.map { it.copy() },
    recordDetail = recordDetail.toList(),
    roundRecords = roundRecords.map { it.detachedCopy() },
)

fun DolphinRoundScorerSeat.detachedCopy(): DolphinRoundScorerSeat = copy(
    user = user.copy(),
)

private fun DolphinRoundSingRecord.detachedCopy(): DolphinRoundSingRecord = copy(
    singer = singer.copy(),
    scorerVoteDetails = scorerVoteDetails.map { it.copy() },
)

private fun DolphinRoundSongInfo.detachedCopy(): DolphinRoundSongInfo = copy(
    singerList = singerList.toList(),
    playURLList = playURLList.map { it.copy() },
)
