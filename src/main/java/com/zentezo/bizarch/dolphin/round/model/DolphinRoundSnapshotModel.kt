/*
 * Builds a session model from a snapshot's session fields, field by field. When a settle result is
 * present, it is copied together with its two award users, so the result is not shared with the
 * snapshot.
 */
package com.zentezo.bizarch.dolphin.round.model

import dolphin.round.model.DolphinRoundSnapshotModel
import dolphin.round.model.SessionModel

/**
 * 将快照中的会话字段映射为会话模型。
 */
fun DolphinRoundSnapshotModel.toSessionModel(): SessionModel =
    SessionModel(
        sessionID = sessionID,
        bizID = bizID,
        status = status,
        initiatorUserID = initiatorUserID,
        totalRounds = totalRounds,
        currentRoundNum = currentRoundNum,
        songListSize = songListSize,
        settleResult = settleResult?.let {
            // A null settle result stays null.
            it.copy(
                mvpUser = it.mvpUser.copy(),
                popularityKingUser = it.popularityKingUser.copy(),
            )
        },
    )
