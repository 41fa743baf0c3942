/*
 * Declares the dialog operations a round-singing component exposes to callers: showing and
 * dismissing the grab/respond, judge-guide, judge-vote, leave-judge and PK-result dialogs. It also
 * declares per-round, per-user queries about guide prompts and submitted scores, each with a
 * method that clears those records.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract

import com.zentezo.hy.live.component.lanmeBex.roundSinging.bean.LiveLanmeBexRoundSingingGrabRespondBean
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingJudgeConfigBizModel
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundTeam
import dolphin.round.model.SessionModel

interface LiveLanmeBexRoundSingingDialogContract {
    companion object {
        const val TAG = "LiveLanmeBexRoundSingingDialogContract"
    }

    /**
     * The click callback is nullable, so a caller may show the dialog with no grab action.
     */
    fun showGrabRespondDialog(
        data: LiveLanmeBexRoundSingingGrabRespondBean,
        grabRespondClick: (() -> Unit)?
    )

    fun dismissGrabRespondDialog()

    fun showJudgeGuideDialog(
        config: LiveLanmeBexRoundSingingJudgeConfigBizModel?,
        count: Int,
        confirm: (() -> Unit)?
    )

    fun isShowingJudgeGuideDialog(): Boolean

    /**
     * The answer depends on both the round and the user ID; clearShowGuideJoinJudgeSeatRecords
     * resets what it checks.
     */
    fun hasGuideJoinJudgeSeatRecord(
        round: DolphinRoundModel,
        currentUserID: Long
    ): Boolean

    fun clearShowGuideJoinJudgeSeatRecords()

    fun showJudgeVoteDialog(
        round: DolphinRoundModel
    )

    fun dismissJudgeVoteDialog()

    /**
     * Pairs with clearSubmittedScoreRecords, which resets the records this query reads.
     */
    fun hasCurrentUserScored(
        round: DolphinRoundModel,
        currentUserID: Long
    ): Boolean

    fun clearSubmittedScoreRecords()

    fun clearAllData()

    fun showLeaveJudgeDialog()

    fun showPKResultDialog(
        sessionData: SessionModel,
        teamA: DolphinRoundTeam,
        teamB: DolphinRoundTeam
    )
}
