/*
 * Joins or rejoins the live room's audio channel on LiveEngineManager; joinChannel picks
 * joinMyLiveChannel when LiveRoomRoleChecker.isJockey() is true and joinLiveChannel otherwise.
 * Both paths first pass canJoinChannel and derive the seated state from the fun-mode data and the
 * seat manager. They pick the join uid (the seat unique id when seated, the channel's uidNew
 * otherwise), rejoin only when needed, set the mic and then call notifyChannelChanged. hadInitLive
 * is shared state: joinLiveChannel sets it from join results and checkSeatLeave resets it, which
 * sends the next audience join down the first-join branch.
 */
package live.engine.join

import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.common.utils.AppSettings
import com.zentezo.hy.live.component.common.bean.CallChannel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkMainCallChannelListenerManager
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.MainThread2
import app.text.JsonUtils2
import role.LiveRoomRoleChecker

object LiveEngineJoinHelper {
    /**
     * 是否已经加入过频道
     */
    var hadInitLive: Boolean = false
        private set

    fun joinChannel(liveId: Long, liveFunData: LiveFunData?) {
        LiveLanmeBexVoiceInteractiveLogUtil.main
            .log("LiveEngineJoinHelper", "engineJoinChannel", "加入音频频道")
        if (LiveRoomRoleChecker.isJockey()) {
            joinMyLiveChannel(liveId, liveFunData)
        } else {
            joinLiveChannel(liveId, liveFunData)
        }
    }

    fun joinMyLiveChannel(
        liveId: Long,
        liveFunData: LiveFunData?
    ) {
        if (!canJoinChannel("myLiveEngineJoinChannel", liveId)) {
            return
        }

        val funSwitch = liveFunData?.funSwitch
        // tryClearSelfSeat runs only when the fun switch has a call channel and fun mode is on,
        // because && short-circuits; its result and then isValidCallClient decide the seated
        // state.
        val onSeat =
            funSwitch != null && funSwitch.callChannel != null && funSwitch.isFunMode && LiveRoomSeatManager.getInstance()
                .tryClearSelfSeat(liveId) && liveFunData?.isValidCallClient == true //是否坐席
        // The mic rule here is shouldOpenMic, not the seat-occupancy rule of joinLiveChannel; for
        // example, an unseated user gets the mic open exactly when the player is stopped.
        val openMic = shouldOpenMic(onSeat, liveId)
        val engineManager = LiveEngineManager
        val callChannel = engineManager.getCallChannel()
        val selfUniqueId = LiveRoomSeatManager.getInstance().getSelfUniqueId(liveId)
        LiveLanmeBexVoiceInteractiveLogUtil.main
            .log(
                "LiveEngineJoinHelper",
                "myLiveEngineJoinChannel",
                "openMic = $openMic callChannel = ${JsonUtils2.toJson(callChannel)} seatUid = $selfUniqueId"
            )

        // check last joined channel.
        val lastCallChannel = engineManager.getMyCaller().getCallChannel()
        val lastJoinedUid = engineManager.getMyCaller().getJoinUid()
        if (callChannel != null) {
            // Rejoin is skipped when appKey, channelId and the uid that would be used (seat id if
            // seated, else uidNew) all match the last join; for example, unseated with uidNew 100,
            // last uid 100 and the same channel keeps the session, and only the mic state changes.
            if (lastCallChannel != null
                && callChannel.appKey == lastCallChannel.appKey
                && callChannel.channelId == lastCallChannel.channelId
                && (if (onSeat) selfUniqueId.toLong() == lastJoinedUid else callChannel.uidNew == lastJoinedUid)
            ) {
                LiveLanmeBexVoiceInteractiveLogUtil.main
                    .log(
                        "LiveEngineJoinHelper",
                        "myLiveEngineJoinChannel",
                        "前后两次音频一致-不加入新频道 openMic = $openMic onSeat = $onSeat lastJoinedCallChannel = ${JsonUtils2.toJson(lastCallChannel)} lastJoinedUid = $lastJoinedUid"
                    )
            } else {
                val uid = if (onSeat) selfUniqueId.toLong() else callChannel.uidNew
                engineManager.leaveChannel()
                engineManager.initEngine(true)
                engineManager.joinChannel(uid, callChannel, false)
            }
        }



        // Mic state is applied on every pass, whether or not a rejoin happened.
        if (openMic) {
            engineManager.openMic()
        } else {
            engineManager.closeMic()
        }
        notifyChannelChanged(callChannel)
    }

    fun joinLiveChannel(liveId: Long, liveFunData: LiveFunData?) {
        if (!canJoinChannel("liveEngineJoinChannel", liveId)) {
            return
        }

        val funSwitch = liveFunData?.funSwitch
        var onSeat = funSwitch != null &&
                funSwitch.callChannel != null &&
                funSwitch.isFunMode &&
                LiveRoomSeatManager.getInstance()
                    .tryClearSelfSeat(liveId) &&
                liveFunData?.isValidCallClient == true //是否坐席
        // On the first join an unseated user ends with the mic closed; on later passes the
        // unseated path makes no mic calls at all.
        val hasOpenMic = onSeat &&
                LiveRoomSeatManager.getInstance().isSelfOccupiedSeat(liveId)
        val engineManager = LiveEngineManager
        val callChannel = engineManager.getCallChannel()
        val selfUniqueId = LiveRoomSeatManager.getInstance().getSelfUniqueId(liveId)
        LiveLanmeBexVoiceInteractiveLogUtil.main
            .log(
                "LiveEngineJoinHelper",
                "liveEngineJoinChannel",
                "非房主加入频道 hadInitLive = $hadInitLive, hadJoinedChannel = ${engineManager.isEngineReady()} openMic = $hasOpenMic onSeat = $onSeat callChannel = ${JsonUtils2.toJson(callChannel)} seatUid = $selfUniqueId"
            )
        // First-join branch, taken only when neither this flag nor the engine reports ready.
        // hadInitLive is set true before initEngine and then replaced by joinChannel's result, so
        // a failed join leaves it false and a later call retries this branch unless the engine is
        // ready by then.
        if (!hadInitLive && !engineManager.isEngineReady()) {
            hadInitLive = true
            engineManager.initEngine(false)
            hadInitLive = if (onSeat) {
                engineManager.joinChannel(selfUniqueId.toLong(), callChannel!!, false)
            } else {
                engineManager.joinChannel(callChannel!!.uidNew, callChannel, true)
            }
            if (hasOpenMic) {
                engineManager.openMic()
            } else {
                engineManager.closeMic()
            }
        } else {
            // Already-joined branch: checkUid decides per uid whether to leave, re-initialise and
            // rejoin. When it returns false, only the local mute changes: unmuted for a seated
            // user and muted for a listener.
            if (onSeat) {
                val uid = selfUniqueId.toLong()
                if (engineManager.checkUid(uid)) {
                    engineManager.leaveChannel()
                    engineManager.initEngine(false)
                    hadInitLive =
                        engineManager.joinChannel(uid, callChannel!!, false)
                } else {
                    engineManager.setLocalAudioMuted(false)
                }
                if (hasOpenMic) {
                    engineManager.openMic()
                } else {
                    engineManager.closeMic()
                }
            } else {
                if (engineManager.checkUid(callChannel!!.uidNew)) {
                    engineManager.leaveChannel()
                    engineManager.initEngine(false)
                    hadInitLive = engineManager.joinChannel(callChannel.uidNew, callChannel, true)
                } else {
                    engineManager.setLocalAudioMuted(true)
                }
            }
        }
        notifyChannelChanged(callChannel)
    }

    //判断是否应该打开麦克风
    fun shouldOpenMic(onSeat: Boolean, liveId: Long): Boolean {
        return if (onSeat && (LiveRoomSeatManager.getInstance()
                .isModeSix || LiveLanmeBexMusicPersonalDataManager.get()
                .isSoloModeAvailable())
        ) {
            LiveRoomSeatManager.getInstance().isSelfOccupiedSeat(liveId)
        } else {
            LivePlayerHelper.getInstance().isStopped
        }
    }

    /**
     * Calls off the main thread, a null channel or a blank appKey dispatch nothing. The engine
     * name is "ZegoRTC" when the appKey equals the configured Zego key and "DRTC" otherwise.
     */
    fun notifyChannelChanged(callChannel: CallChannel?) {
        if (MainThread2.isMainThread) {
            if (callChannel != null && !callChannel.appKey.isNullOrBlank()) {
                val zegoAppKey: String = AppSettings.INSTANCE.getZegoRtcAppKey()
                LiveRoomFrameworkMainCallChannelListenerManager.get()
                    .dispatchCall(if (zegoAppKey == callChannel.appKey) "ZegoRTC" else "DRTC", callChannel)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: missing call channel, then liveId 0, then
     * checkSeatLeave, whose side effects happen only when the first two pass.
     */
    fun canJoinChannel(from: String, liveId: Long): Boolean {
        LiveEngineManager.getCallChannel() ?: run {
            LiveLanmeBexVoiceInteractiveLogUtil.main
                .log("LiveEngineJoinHelper", from, "liveId = $liveId, LiveEngineManager.callChannel == null")
            return false
        }

        if (liveId == 0L) {
            LiveLanmeBexVoiceInteractiveLogUtil.main
                .log("LiveEngineJoinHelper", from, "liveId == 0L")
            return false
        }
        if (checkSeatLeave()) {
            return false
        }
        return true
    }

    /**
     * Outside callers need this because the property's own setter is private.
     */
    fun setHadInitLive(hadInit: Boolean) {
        hadInitLive = hadInit
    }

    fun checkSeatLeave(): Boolean {
        val selfUserId: Long = SessionManager.getInstance().getSessionUid()
        val seat = LiveRoomSeatManager.getInstance().getSeatByUserId(selfUserId)
        val hasCalling = CommonMultiCallBizManager.get().isInCall
        LiveLanmeBexVoiceInteractiveLogUtil.main
            .log(
                "LiveEngineJoinHelper",
                "checkSeatIsLeave",
                "检查坐席离开状态 isLeave = ${seat?.isLeave} hasCalling = $hasCalling"
            )
        // A null seat counts as not left. On leave or an active call, the engine caller data is
        // cleared and hadInitLive is reset, so the next joinLiveChannel takes the first-join
        // branch if the engine is not ready.
        if ((seat?.isLeave == 1) || hasCalling) {
            LiveEngineManager.clearEngineCallerData()
            hadInitLive = false
            return true
        }
        return false
    }
}
