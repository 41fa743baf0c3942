/*
 * Carries one read-only snapshot of a grab-respond turn in round singing: the respond mode, the
 * team side, the countdown in remaining and total seconds, a phase key, and the round number with
 * its status.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.bean

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType

class LiveLanmeBexRoundSingingGrabRespondBean(
    val mode: DolphinGardaTorGrabRespondType,
    val teamSide: DolphinGardaTorTeamType,
    val remainingSeconds: Int, // 剩余秒数
    val totalSeconds: Int, // 总秒数
    val phaseKey: String,
    val roundIndex: Int, // 第几轮
    val roundStatus: DolphinRoundStatus, // 轮次状态
) {
    companion object {
        const val TAG = "LiveLanmeBexRoundSingingGrabRespondBean"
    }
}
