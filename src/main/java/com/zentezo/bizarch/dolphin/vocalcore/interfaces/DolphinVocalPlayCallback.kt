package com.zentezo.bizarch.dolphin.vocalcore.interfaces

import app.vocal.model.VocalRtcError
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinClientRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinVocalPlayState

/**
 * What the vocal engine reports while a song plays: player state, start, progress, end with the
 * scores, failure, pitch and line scores, and KTV role changes.
 */
interface DolphinVocalPlayCallback {
    fun onPlayStateChanged(state: DolphinVocalPlayState)

    fun onMusicPlayStart()

    fun onMusicPlayProgress(mediaID: String, position: Long)

    fun onMusicPlayEnd(totalScore: Int, averageScore: Int)

    fun onMusicPlayFail(error: VocalRtcError)

    fun onPitchProgress(uid: Long, mediaID: String?, progress: Int, pitchValue: Int)

    fun onLineScore(uid: Long, mediaID: String?, averageScore: Int, totalScore: Int, previousScore: Int)

    fun onKTVRoleChanged(
        localUserId: Long,
        changeUserId: Long,
        roleType: DolphinClientRoleType,
        ktvRoleType: DolphinKTVRoleType
    )
}
