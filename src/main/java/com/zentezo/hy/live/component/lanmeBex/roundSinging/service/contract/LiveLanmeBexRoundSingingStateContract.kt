/*
 * Declares the round-singing state holder, which extends DolphinRoundCallback and so receives
 * round events itself. A UI controller is bound with bindingUIController and must be released with
 * unBindingUIController. User actions such as mic sync and grab/respond go in through methods.
 * Round, session, seat-role, singer, judge-seat and team state comes out through read-only
 * properties. The three view models are mutable properties that a caller may assign or clear.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract

import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundCallback
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorSeatRole
import com.zentezo.bizarch.dolphin.gardator.interaction.DolphinRoundInteractionAreaViewModel
import com.zentezo.bizarch.dolphin.gardator.pkscorebar.DolphinRoundPKScoreBarViewModel
import com.zentezo.bizarch.dolphin.gardator.scorerseats.DolphinRoundScorerSeatsViewModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.service.LiveLanmeBexRoundSingingStateProvider
import dolphin.round.model.DolphinRoundModel
import dolphin.round.model.DolphinRoundScorerSeat
import dolphin.round.model.DolphinRoundTeam

interface LiveLanmeBexRoundSingingStateContract : DolphinRoundCallback {

    companion object {
        const val TAG = "LiveLanmeBexRoundSingingStateReversalContract"
    }

    /**
     * The controller type is nested in LiveLanmeBexRoundSingingStateProvider;
     * unBindingUIController is the matching release.
     */
    fun bindingUIController(uiController: LiveLanmeBexRoundSingingStateProvider.LiveLanmeBexRoundSingingUIController)

    fun unBindingUIController()

    fun resetRoundData()

    /**
     * The open flag carries the mic's new state, true for open and false for closed.
     */
    fun syncMicChanged(open: Boolean)

    fun grabOrRespondSing()

    val grabRespondRecord: Boolean

    fun isCurrentUserJudge(currentUserID: Long): Boolean

    fun onRtcAccountKicked()

    /**
     * Nullable and writable, so readers must handle a view model that was never set or has been
     * cleared.
     */
    var interactionViewModel: DolphinRoundInteractionAreaViewModel?

    var pkScoreBarViewModel: DolphinRoundPKScoreBarViewModel?

    var judgeSeatsViewModel: DolphinRoundScorerSeatsViewModel?

    val roundSessionId: String?

    val roundStatus: DolphinRoundStatus

    val roundSingingStatus: DolphinRoundSessionStatus

    val gardaTorSeatRole: DolphinGardaTorSeatRole

    /**
     * The round model is nullable, while latestTeamA, latestTeamB and latestJudgeSeats are
     * non-null, so reading them needs no null check.
     */
    val roundSingingModel: DolphinRoundModel?

    val currentSinger: Long

    /**
     * User IDs here are Long, the same type as the currentUserID parameters.
     */
    val currentQuickSendGiftReceiver: Long

    val latestJudgeSeats: List<DolphinRoundScorerSeat>

    val latestTeamA: DolphinRoundTeam

    val latestTeamB: DolphinRoundTeam
}
