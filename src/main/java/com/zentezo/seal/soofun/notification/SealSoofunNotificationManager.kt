/*
 * Turns Soofun game SDK callbacks into updates on the shared seal info and calls to the host's
 * notification delegate, and reports most callbacks through SealRdsUtils. Seat, playing-state and
 * game start/end callbacks all feed updatePlayerStatus. It derives one status per user from the
 * cached seats, the playing-state map and the gameRunning flag, then notifies only users whose
 * status changed. RTC callbacks are diffed the same way against the last user list. Kick, seat and
 * start requests give the delegate a block that sends the SDK command, so nothing is sent unless
 * the delegate runs it.
 */
package com.zentezo.seal.soofun.notification

import com.zentezo.seal.SealContext
import com.zentezo.seal.extensions.logI
import com.zentezo.seal.extensions.toJsonOrEmpty
import com.zentezo.seal.extensions.toJsonString
import com.zentezo.seal.report.SealRdsUtils
import com.zentezo.seal.report.SealTracker
import com.zentezo.seal.soofun.sdk.SoofunGameNotificationDelegate
import com.zentezo.seal.soofun.sdk.SoofunGameSDK
import com.zentezo.seal.soofun.sdk.bean.GameKickInfo
import com.zentezo.seal.soofun.sdk.bean.GamePlayingStateList
import com.zentezo.seal.soofun.sdk.bean.GameRTCControlInfo
import com.zentezo.seal.soofun.sdk.bean.GameRebornAuthInfo
import com.zentezo.seal.soofun.sdk.bean.GameSeatInfo
import com.zentezo.seal.soofun.sdk.bean.GameSeatList
import com.zentezo.seal.utils.SealErrorException

internal class SealSoofunNotificationManager(private val sealContext: SealContext) : SoofunGameNotificationDelegate {

    /**
     * Seat list from the last seat callback; updatePlayerStatus diffs against it to find users who
     * left.
     */
    private var seats: List<GameSeatInfo> = emptyList()

    /**
     * Statuses from the previous updatePlayerStatus pass, keyed by userId; only entries that
     * differ from these are notified.
     */
    private var playerStatuses: Map<String, String> = emptyMap()

    /**
     * Latest per-user playing state from the game, replaced wholesale on each playing-state
     * callback.
     */
    private var playingStates: Map<String, Int> = emptyMap()

    /**
     * Last RTC entry per userId, used to fire speaker and microphone callbacks only on change.
     */
    private var rtcStates: Map<String, GameRTCControlInfo.User> = emptyMap()

    /**
     * Set only by onGameStarted and onGameEnd, and only when sealInfo exists.
     */
    private var gameRunning: Boolean = false

    /**
     * Example: old seats A(ready) and B(none), new seats [A(ready)], game not running. B is marked
     * IDLE and A READY. allPlayerStatusMap becomes {A: READY}. Only B is notified, because A's
     * status is unchanged.
     */
    private fun updatePlayerStatus(changedSeats: List<GameSeatInfo>) {
        val newStatuses = HashMap<String, String>()
        // Uses list equality, so a seat object that changed fields also lands here; the loop below
        // then overwrites its IDLE entry with the new status.
        val removedSeats = seats.filterNot { changedSeats.contains(it) }
        removedSeats.forEach {
            newStatuses[it.userId] = SEAL_PLAYER_STATUS_IDLE
        }
        changedSeats.forEach {
            // While a round runs, a ready seat shows PLAYING only if the game reports the playing
            // state for that user; a missing entry falls back to READY.
            if (it.prepareStatus == PREPARE_STATUS_READY && gameRunning) {
                when (playingStates[it.userId]) {
                    PLAYING_STATE_PLAYING -> newStatuses[it.userId] = SEAL_PLAYER_STATUS_PLAYING
                    else -> newStatuses[it.userId] = SEAL_PLAYER_STATUS_READY
                }
            } else if (it.prepareStatus == PREPARE_STATUS_READY) {
                newStatuses[it.userId] = SEAL_PLAYER_STATUS_READY
            } else if (it.prepareStatus == PREPARE_STATUS_NONE) {
                newStatuses[it.userId] = SEAL_PLAYER_STATUS_JOINED
            }
        }
        // IDLE users are notified once but kept out of the shared map; on the next pass they are
        // absent from seats, so they are not notified again.
        sealContext.sealInfo?.allPlayerStatusMap = newStatuses.filterValues { it != SEAL_PLAYER_STATUS_IDLE }
        newStatuses.filter { playerStatuses[it.key] != it.value }
            .forEach { notifyPlayerStatus(it.key, it.value) }
        // Replacing rather than merging means a user missing from this pass is treated as new if
        // they reappear.
        playerStatuses = newStatuses
    }

    private fun notifyPlayerStatus(playerId: String, playerStatus: String) {
        sealContext.sealInfo?.let {
            // Only the local user's status is mirrored into sealInfo.playerStatus; the delegate
            // hears about every player.
            if (sealContext.userId == playerId) {
                it.playerStatus = playerStatus
            }
            it.gameParams?.notificationDelegate?.onPlayerStateChange(playerId, playerStatus)
        }
        logI(SOOFUN_TAG_NOTIFY, "userId=$playerId, sealPlayerStatus=$playerStatus")
    }


    /**
     * Clearing playerStatuses and rtcStates makes the next callbacks notify every user's status
     * and RTC state again.
     */
    internal fun reset() {
        playerStatuses = emptyMap()
        playingStates = emptyMap()
        rtcStates = emptyMap()
        seats = emptyList()
        gameRunning = false
    }


    override fun onGameLoaded(data: String?) {
        // Closes the load-cost timing entry with the current time.
        SealTracker.addOrUpdateTimeList(arrayOf(EVENT_SUPPORT_SEAL_GAME_LOAD_COST), endTime = System.currentTimeMillis())
        sealContext.sealInfo?.let { sealInfo ->
            sealInfo.gameParams?.view?.let { sdkGameView ->
                sealContext.handleLoadGameSuccess(sdkGameView, SoofunGameSDK)
            }
            sealInfo.notificationManager.notifyGameEvent("onGameStarted")
            sealInfo.gameParams?.notificationDelegate?.onGameStateChange(sealInfo.gameStatus)
        }
        SealRdsUtils.reportCallBack("onGameLoaded", "params:${data}")
    }

    override fun onGameOptKick(data: GameKickInfo?) {
        val kickUid = data?.userId
        if (kickUid.isNullOrEmpty()) return
        // The kick goes out only if the delegate runs the block; the local user id is sent as the
        // kicker, or "" when it is null.
        sealContext.sealInfo?.gameParams?.notificationDelegate?.onPreOptKickUser(kickUid) {
            val userId = sealContext.userId
            SoofunGameSDK.sendKickUser(userId ?: "", kickUid)
        }
        SealRdsUtils.reportCallBack("onGameOptKick", "kickUid:${kickUid}")
    }

    override fun onGameSeatChanged(data: GameSeatList?) {
        val changeSeats = data?.seats ?: emptyList()
        // Must run before seats is replaced, since the removal diff compares the previous seat
        // list with the new one.
        updatePlayerStatus(changeSeats)
        seats = changeSeats
    }

    override fun onGameOptSeat(data: GameSeatInfo?) {
        data ?: return
        // Seat requests from other users are ignored entirely, without a report.
        if (data.userId.isEmpty() || data.userId != sealContext.userId) return
        // optType 0 requests a seat and 1 cancels it; any other value is only reported.
        if (data.optType == 0) {
            sealContext.sealInfo?.gameParams?.notificationDelegate?.onPreOptJoinGame(data.userId, data.seat) {
                SoofunGameSDK.sendSeatChange(data.userId, data.seat)
            }
        } else if (data.optType == 1) {
            sealContext.sealInfo?.gameParams?.notificationDelegate?.onPreOptCancelJoinGame(data.userId, data.seat) {
                SoofunGameSDK.sendSeatOptOne(data.userId)
            }
        }
        SealRdsUtils.reportCallBack("onGameOptSeat", "params:${data.toJsonOrEmpty()}")
    }

    override fun onGamePreStart(uid: String?) {
        uid ?: return
        sealContext.sealInfo?.gameParams?.notificationDelegate?.onPreOptStartGame(uid) {
            SoofunGameSDK.sendUserInfo(uid)
        }
        SealRdsUtils.reportCallBack("onGamePreStart", "uid:${uid}")
    }

    override fun onGameStarted(data: String?) {
        sealContext.sealInfo?.let {
            // Recomputing from the cached seats moves ready players to PLAYING or READY according
            // to the last playing states.
            gameRunning = true
            it.gameStatus = SEAL_GAME_STATUS_PLAYING
            it.gameParams?.notificationDelegate?.onGameStateChange(it.gameStatus, data)
            updatePlayerStatus(seats)
            SealRdsUtils.reportCallBack("onGameStarted", "sealGameStatus:${it.gameStatus}, params:${data}")
        }
    }

    override fun onGameEnd(data: String?) {
        sealContext.sealInfo?.let {
            // With gameRunning false, ready seats fall back to READY regardless of playing state.
            gameRunning = false
            it.gameStatus = SEAL_GAME_STATUS_IDLE
            it.gameParams?.notificationDelegate?.onGameStateChange(it.gameStatus, data)
            updatePlayerStatus(seats)
            SealRdsUtils.reportCallBack("onGameEnd", "sealGameStatus:${it.gameStatus}, params:${data}")
        }
    }

    override fun onGameFailure(data: String?) {
        // The SDK-supplied text is appended to the message, or nothing when it is null.
        sealContext.handleLoadGameError(RELEASE_ERROR_CODE_SDK, SealErrorException(GAME_LOAD_FAIL_MSG + (data ?: "")).apply {
            reason = "onGameFailure()"
        })
        SealRdsUtils.reportCallBack("onGameFailure")
    }

    override fun onGamePlayingStateChange(data: GamePlayingStateList?) {
        val playingStateMap = HashMap<String, Int>()
        data?.users?.forEach {
            playingStateMap[it.userId] = it.state
        }
        // Users omitted from this list lose their playing state, so they show READY while the game
        // runs.
        playingStates = playingStateMap
        updatePlayerStatus(seats)
        SealRdsUtils.reportCallBack("onGamePlayingStateChange", "params:${data.toJsonOrEmpty()}")
    }


    override fun onGameRecharge(data: String?) {
        sealContext.sealInfo?.notificationManager?.notifyGameEvent("onSoofunGameRecharge", "dataJson" to data.orEmpty())
        SealRdsUtils.reportCallBack("onGameRecharge", "params:$data")
    }

    override fun onGameUsrClick(uid: String?) {
        sealContext.sealInfo?.gameParams?.notificationDelegate?.onClickEvent("EVENT_AVATAR_CLICK", mapOf("uid" to uid.orEmpty()))
        SealRdsUtils.reportCallBack("onGameUsrClick", "uid:$uid")
    }

    override fun onRebornAuth(rebornAuthInfo: GameRebornAuthInfo?) {
        // A missing auth info or deduction type is sent as 0.
        val deductionType = rebornAuthInfo?.deductionType ?: 0
        val hostName = sealContext.sealLiveRoomInfoDataSource?.hostName
        // The host name is encoded as its own JSON string and nested as the "expansion" value of
        // the outer payload.
        val extension = mapOf("hostName" to (hostName ?: "")).toJsonOrEmpty()
        SoofunGameSDK.gameActionUpdate(SOOFUN_EVENT_SEND_PARAMS_TO_CORE, mapOf("expansion" to extension, "deductionType" to deductionType).toJsonOrEmpty())
        SealRdsUtils.reportCallBack("onRebornAuth", "params:$rebornAuthInfo")
    }

    override fun onGameRTCControl(data: GameRTCControlInfo?) {
        val users = data?.users ?: return
        // If either is missing, the method returns before rtcStates is updated, so the next
        // callback is still diffed against the older list.
        val delegate = sealContext.sealInfo?.gameParams?.notificationDelegate ?: return

        // A user with no stored entry compares null against its value and is therefore reported as
        // a change.
        users.filter { newRtcState -> rtcStates[newRtcState.userId]?.useSpeaker != newRtcState.useSpeaker }
            .forEach { newRtcState ->
                delegate.onGamePullOtherRTC(newRtcState.userId, newRtcState.useSpeaker)
                val pulledUserId = newRtcState.userId
                val useSpeaker = newRtcState.useSpeaker
                SealRdsUtils.reportCallBack("onGamePullOtherRTC", mapOf("uid" to pulledUserId, "pull" to useSpeaker).toJsonString())
            }

        // Only the local user's microphone change is pushed, and only the first matching entry
        // counts.
        users.firstOrNull { newRtcState ->
            newRtcState.userId == sealContext.userId && rtcStates[newRtcState.userId]?.microphone != newRtcState.microphone
        }?.let { newRtcState ->
            delegate.onGamePushSelfRTC(newRtcState.microphone)
            val microphone = newRtcState.microphone
            SealRdsUtils.reportCallBack("onGamePushSelfRTC", mapOf("push" to microphone).toJsonString())
        }
        // Users absent from this list are dropped from the cache.
        rtcStates = users.associateBy { it.userId }
    }

    override fun onGameActionChanged(type: Int, key: String?) {
        sealContext.sealInfo?.notificationManager?.notifyGameEvent("onSoofunGameSendGameAction", "type" to type, "dataJson" to key.orEmpty())
        SealRdsUtils.reportCallBack("onGameActionChanged", "type:$type, params:$key")
    }

    override fun onGameSettled(data: String?) {
        val channel = sealContext.sealInfo?.gameParams?.channel
        // Without a channel, neither the delegate call nor the report happens.
        if (channel.isNullOrEmpty()) return
        sealContext.sealInfo?.gameParams?.notificationDelegate?.onGameSettled(channel, data)
        SealRdsUtils.reportCallBack("onGameSettled", "dataJson:$data")
    }

    override fun onGameDestroyed() {
        sealContext.sealInfo?.notificationManager?.notifyGameEvent("onGameDestroyed")
        SealRdsUtils.reportCallBack("onGameDestroyed")
    }

    companion object {
        private const val SOOFUN_TAG_NOTIFY = "SoofunMod_Notify"

        private const val SEAL_PLAYER_STATUS_IDLE = "SEAL_PLAYER_STATUS_IDLE"
        private const val SEAL_PLAYER_STATUS_READY = "SEAL_PLAYER_STATUS_READY"
        private const val SEAL_PLAYER_STATUS_PLAYING = "SEAL_PLAYER_STATUS_PLAYING"
        private const val SEAL_PLAYER_STATUS_JOINED = "SEAL_PLAYER_STATUS_JOINED"

        private const val SEAL_GAME_STATUS_IDLE = "SEAL_GAME_STATUS_IDLE"
        private const val SEAL_GAME_STATUS_PLAYING = "SEAL_GAME_STATUS_PLAYING"

        private const val PREPARE_STATUS_NONE = 0
        private const val PREPARE_STATUS_READY = 1

        // Playing state reported by the game for a user who is currently in the round
        private const val PLAYING_STATE_PLAYING = 0

        private const val EVENT_SUPPORT_SEAL_GAME_LOAD_COST = "EVENT_SUPPORT_SEAL_GAME_LOAD_COST"

        private const val RELEASE_ERROR_CODE_SDK = 400002
        private const val GAME_LOAD_FAIL_MSG = "soofun\u52a0\u8f7d\u6e38\u620f\u5931\u8d25->"

        private const val SOOFUN_EVENT_SEND_PARAMS_TO_CORE = 2020
    }
}
