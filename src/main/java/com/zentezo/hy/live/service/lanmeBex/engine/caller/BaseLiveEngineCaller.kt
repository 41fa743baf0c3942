/*
 * Wraps the shared LiveInteractiveEngine for a live room: it joins and leaves a channel, switches
 * the client role, mutes the microphone or remote audio, and keeps its own record of join uid,
 * channel, role and mic state. joinChannel4 records the uid and channel and sets joined from the
 * engine's return code, while channelReady only turns true when the inner EventForwarder receives
 * a join or rejoin success callback. EventForwarder receives engine callbacks, updates that shared
 * state, reports join results and passes most events to the handler a subclass returns from
 * getInteractiveHandler. leaveChannel4 reports the departure and then clears the channel state
 * through resetState.
 */
package com.zentezo.hy.live.service.lanmeBex.engine.caller

import app.analytics.RdsEventReporter
import app.text.JsonUtils2 as JsonUtils
import audio.interactive.info.LatencyRecord
import com.zentezo.hy.common.call.manager.CommonInteractiveEventHandlerManager
import com.zentezo.hy.common.utils.AppSettings
import com.zentezo.hy.live.component.common.bean.CallChannel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomFramework.main.util.RoomEventReporter
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingJoinChannelSuccessEvent
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.audio.BaseSceneType
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 基类
 */
open class BaseLiveEngineCaller {
    // 当前音频是否可用
    @Volatile
    private var channelReady: Boolean = false

    companion object {
        private const val TAG = "BaseLiveEngineCaller"
    }

    /**
     * Set from joinChannel4's return code and from the success callbacks; onLIEError clears it
     * only while channelReady is still false, and leaveChannel4 checks it before reporting.
     */
    private var joined: Boolean = false
    private var speaking: Boolean = false
    /**
     * Last role applied through switchRole, used to skip repeated engine calls and to limit
     * speaking updates to broadcasters; joinChannel4 sets the engine role without writing here.
     */
    private var clientRole: BaseRoleType? = null
    /**
     * Null means no mic call since the last clearSession; isMicOpen reads null as open.
     */
    private var micOpen: Boolean? = null

    private var callChannel: CallChannel? = null
    /**
     * Stays 0 until a join; isOtherUid and the speaking-state lookup compare engine uids against
     * it.
     */
    private var joinUid: Long = 0L

    private var stateListener: LiveEngineStateListener? = null

    /**
     * Notified synchronously by openMic and closeMic, before the engine's mute call.
     */
    interface LiveEngineStateListener {
        fun onMicStateChange(isOpen: Boolean)

        fun onRtcAccountKicked()
    }

    /**
     * Resolved to LivePlayMusicCaller.instance on first use; pauseMusic and resumeMusic delegate
     * to it.
     */
    val musicCaller: LivePlayMusicCaller by lazy {
        LivePlayMusicCaller.instance
    }

    /**
     * One forwarder per caller; as an inner class it reads and writes this caller's fields when
     * the engine calls it.
     */
    val eventForwarder: IInteractiveEventHandler by lazy {
        EventForwarder()
    }

    /**
     * Clears the channel data and join flag but keeps micOpen, speaking and the listener;
     * clearSession covers the mic and speaking fields instead.
     */
    fun resetState() {
        channelReady = false
        joined = false
        callChannel = null
        joinUid = 0
        clientRole = null
    }

    fun getRole(isAudience: Boolean): BaseRoleType {
        return if (isAudience) BaseRoleType.audience else BaseRoleType.broadcaster
    }

    fun setStateListener(listener: LiveEngineStateListener) {
        stateListener = listener
    }

    @JvmName("setJoined")
    fun setJoined(isJoined: Boolean) {
        joined = isJoined
    }

    @JvmName("setSpeaking")
    fun setSpeaking(isSpeaking: Boolean) {
        speaking = isSpeaking
    }

    fun isJoined(): Boolean {
        return joined
    }

    /**
     * True only for a non-zero uid different from joinUid: with joinUid 1001, uid 1002 gives true,
     * while 1001 and 0 give false.
     */
    fun isOtherUid(uid: Long): Boolean {
        return uid != 0L && uid != joinUid
    }

    /**
     * Subclasses return the handler that EventForwarder passes events to; with the default null,
     * forwarded events go nowhere.
     */
    open fun getInteractiveHandler(): IInteractiveEventHandler? {
        return null
    }

    fun getCallChannel(): CallChannel? {
        return callChannel
    }

    fun isSpeaking(): Boolean {
        return speaking
    }

    fun getJoinUid(): Long {
        return joinUid
    }

    fun unregisterEventHandler() {
        CommonInteractiveEventHandlerManager.get().addHandler(eventForwarder)
    }

    /**
     * The engine is called only when the requested role differs from the cached one; after
     * resetState or clearSession the cache is null, so the next call reaches the engine.
     */
    fun switchRole(isAudience: Boolean) {
        val role = getRole(isAudience)
        if (clientRole == role) return
        clientRole = role
        val errorCode = LiveInteractiveEngine.obtain().setClientRole(role)
        LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "setClientRole", "设置直播场景中的角色 isAudience = $isAudience errorCode = $errorCode")
    }

    /**
     * Open so subclasses can clear more session data alongside the mic, speaking and role fields.
     */
    open fun clearSession() {
        micOpen = null
        speaking = false
        clientRole = null
    }

    /**
     * Called by EventForwarder when music playback finishes, before the interactive handler is
     * told.
     */
    open fun pauseMusic() {
        musicCaller.onPlaybackTick()
    }

    /**
     * Called from onLIESpeakingStates each time the local uid appears in a report while
     * broadcasting.
     */
    open fun resumeMusic() {
        musicCaller.reportPositionIfPlaying()
    }

    fun isChannelReady(): Boolean {
        return channelReady
    }

    /**
     * Hook run by EventForwarder after a first-join success, before the interactive handler is
     * told; rejoins do not run it.
     */
    open fun onChannelJoined(uid: Long) {}

    @Suppress("unused")
    open fun onLeft() {}

    // 上下麦
    // 开麦
    fun openMic() {
        // The flag and the listener change before the engine call and are not rolled back if
        // errorCode is non-zero.
        micOpen = true
        stateListener?.onMicStateChange(true)
        val errorCode = LiveInteractiveEngine.obtain().muteLocalAudioStream(false)
        LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "openMic", "开麦 errorCode = $errorCode")
    }

    // 闭麦
    fun closeMic() {
        micOpen = false
        stateListener?.onMicStateChange(false)
        val errorCode = LiveInteractiveEngine.obtain().muteLocalAudioStream(true)
        LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "closeMic", "闭麦 errorCode = $errorCode")
    }

    fun isMicOpen(): Boolean {
        // Null counts as open, so in a fresh session the first toggleMic closes the mic.
        return micOpen ?: true
    }

    fun toggleMic() {
        if (isMicOpen()) {
            closeMic()
        } else {
            openMic()
        }
    }

    fun clearStateListener() {
        stateListener = null
    }

    // 加入直播引擎频道
    fun joinChannel4(joinUid: Long, callChannel: CallChannel?, isAudience: Boolean, scene: BaseSceneType): Boolean {
        // A null channel fails before the engine is touched, leaving the previous state intact.
        if (callChannel == null) {
            return false
        }
        val sessionHelper = SessionManager.getSessionHelper()
        // When a session exists with a non-zero uid, a zero uid is rejected. Without
        // such a session, uid 0 is passed to the engine.
        if (sessionHelper != null && sessionHelper.getUid() != 0L) {
            if (joinUid == 0L) {
                return false
            }
        }
        // Any earlier channel is left first so a second join replaces the first; this direct
        // engine call skips leaveChannel4's reporting and resetState.
        LiveInteractiveEngine.obtain().leaveChannel()
        this.joinUid = joinUid
        this.callChannel = callChannel

        val appKey = callChannel.appKey
        val channelId = callChannel.channelId
        // Scene and role are applied before joinChannel so the engine joins with them.
        LiveInteractiveEngine.obtain().setScene(scene)
        LiveInteractiveEngine.obtain().setClientRole(getRole(isAudience))
        val errorCode = LiveInteractiveEngine.obtain().joinChannel(appKey, channelId, this.joinUid)
        LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "joinChannel", "加入频道 joinUid = $joinUid callChannel = ${JsonUtils.toJson(callChannel)} errorCode = $errorCode")
        // joined only reflects that the request was accepted; channelReady is reset to false and
        // becomes true when onLIEJoinChannelSuccess arrives.
        this.joined = (0 == errorCode)
        RdsEventReporter.reportJoinChannel(channelId, "$joinUid", appKey, "$errorCode")
        channelReady = false
        return 0 == errorCode
    }

    // 离开直播引擎频道
    fun leaveChannel4() {
        // The engine is left even when nothing was joined; the departure is only reported when
        // joined is true and a channel is set.
        val errorCode = LiveInteractiveEngine.obtain().leaveChannel()
        LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "leaveChannel", "离开频道 callChannel = $callChannel errorCode = $errorCode")
        try {
            if (joined && null != callChannel) {
                // The seat index is shifted to one-based for the report: seat 2 is reported as 3,
                // and a user without a seat as -1.
                val currentUserSeat = LiveRoomSeatManager.getInstance().getSeatByUserId(joinUid)
                val channelId = callChannel!!.channelId
                // 通过直播频道离开房间
                RoomEventReporter.reportLeaveRoom(channelId, joinUid, currentUserSeat?.let { it.seat + 1 } ?: -1)
                RdsEventReporter.reportLeaveChannel(channelId, "$joinUid", errorCode.toString())
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        resetState()
    }

    fun muteRemoteAudio(mute: Boolean): Int {
        // Maps the flag to a volume for all remote streams: true gives 0f, false gives 1f; the
        // engine's result code is returned unchanged.
        return LiveInteractiveEngine.obtain().muteAllRemoteAudioStream(if (mute) 0f else 1f)
    }

    /**
     * Receives engine callbacks, updates the outer caller's joined, ready and speaking state, and
     * passes most events on to getInteractiveHandler().
     */
    inner class EventForwarder(
        /**
         * Events passed to this proxy, and those this class does not override, are dropped. Every
         * call returns Unit through NoOpInvocationHandler.
         */
        private val delegate: IInteractiveEventHandler =
            Proxy.newProxyInstance(
                IInteractiveEventHandler::class.java.classLoader,
                arrayOf(IInteractiveEventHandler::class.java),
                NoOpInvocationHandler(),
            ) as IInteractiveEventHandler
    ) : IInteractiveEventHandler by delegate {
        /**
         * If liveId is 0 the channel is left and nothing is marked ready or forwarded. Otherwise
         * the order is: state flags, round-singing event with the current liveId, onChannelJoined,
         * the handler, then a join result reported with type "1" and code "0".
         */
        override fun onLIEJoinChannelSuccess(uid: Long) {
            LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "onLIEJoinChannelSuccess", "监听器回调 uid = $uid")
            // 提前离开了房间
            if (LivePlayerHelper.getInstance().liveId == 0L) {
                leaveChannel4()
                return
            }
            setJoined(true)
            channelReady = true
            LiveLanmeBexRoundSingingJoinChannelSuccessEvent.post(LivePlayerHelper.getInstance().liveId)
            onChannelJoined(uid)
            getInteractiveHandler()?.onLIEJoinChannelSuccess(uid)
            getCallChannel()?.let {
                RdsEventReporter.reportJoinResult(it.channelId, "$uid", "1", "0")
            }
        }

        /**
         * Same steps as a first join except that onChannelJoined is skipped and the result is
         * reported with type "2".
         */
        override fun onLIERejoinChannelSuccess(uid: Long) {
            LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "onLIERejoinChannelSuccess", "监听器回调 uid = $uid")
            // 提前离开了房间
            if (LivePlayerHelper.getInstance().liveId == 0L) {
                leaveChannel4()
                return
            }
            setJoined(true)
            channelReady = true
            LiveLanmeBexRoundSingingJoinChannelSuccessEvent.post(LivePlayerHelper.getInstance().liveId)
            getInteractiveHandler()?.onLIERejoinChannelSuccess(uid)
            getCallChannel()?.let {
                RdsEventReporter.reportJoinResult(it.channelId, "$uid", "2", "0")
            }
        }

        override fun onLIECallStateChanged(state: String?) {
            getInteractiveHandler()?.onLIECallStateChanged(state)
        }

        /**
         * Goes straight to the no-op proxy, so the interactive handler never sees video size
         * changes.
         */
        override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
            delegate.onLIEVideoSizeChanged(uid, width, height, rotation)
        }

        override fun onLIEClientRoleChanged(oldRole: BaseRoleType, newRole: BaseRoleType) {
            LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "onLIEClientRoleChanged", "监听器回调 oldRole = ${oldRole?.getName()} newRole = ${newRole?.getName()}")
            getInteractiveHandler()?.onLIEClientRoleChanged(oldRole, newRole)
        }

        /**
         * Every error is forwarded first and, when a channel is set, reported with type "3" and
         * the error value as its code.
         */
        override fun onLIEError(err: Int) {
            getInteractiveHandler()?.onLIEError(err)
            LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "onLIEError", "监听器回调 err = $err")
            getCallChannel()?.let {
                RdsEventReporter.reportJoinResult(it.channelId, "${getJoinUid()}", "3", err.toString())
                // 被顶号
                if (err == 20) {
                    LiveLanmeBexRealTimeLyricDataManager.get().onReplacedByPcClient()
                    // The toast text depends on whether the channel's appKey equals the RTC key
                    // held in AppSettings.
                    if (AppSettings.INSTANCE.getZegoRtcAppKey() == it.appKey) {
                        toastShort(R.string.live_room_framework_main_zego_rtc_multi_on_mic_tips)
                    } else {
                        toastShort(R.string.live_room_framework_main_dorime_rtc_multi_on_mic_tips)
                    }
                }
            }
            // An error that arrives before any success callback undoes the joined flag set by
            // joinChannel4; after a success, errors leave joined as it is.
            if (!channelReady) {
                setJoined(false)
            }
        }

        override fun onLIEReceiveSyncInfo(syncInfo: ByteArray?) {
            getInteractiveHandler()?.onLIEReceiveSyncInfo(syncInfo)
        }

        override fun onLIEPlayerStateChanged(status: LiveInteractiveConstant.PlayerStatus?) {
            getInteractiveHandler()?.onLIEPlayerStateChanged(status)
        }

        override fun onKTVLocalMusicPlayPosition(position: Long) {
            getInteractiveHandler()?.onKTVLocalMusicPlayPosition(position)
        }

        override fun onKTVRemoteMusicPlayPosition(position: Long) {
            getInteractiveHandler()?.onKTVRemoteMusicPlayPosition(position)
        }

        /**
         * Volume reports end at the no-op proxy rather than the handler; per-user speaking data
         * arrives through onLIESpeakingStates instead.
         */
        override fun onLIEReportVolumeOfSpeakers(list: MutableList<LatencyRecord>?) {
            delegate.onLIEReportVolumeOfSpeakers(list)
        }

        override fun onLIESpeakingStates(list: MutableList<LatencyRecord>?) {
            // 提前离开了房间
            if (LivePlayerHelper.getInstance().liveId == 0L) {
                leaveChannel4()
                return
            }
            // 有人说话了，如果我的客户端，在被听
            if (null != list && BaseRoleType.broadcaster == clientRole) {
                for (latencyRecord: LatencyRecord in list) {
                    if (latencyRecord.uid == getJoinUid()) {
                        setSpeaking(latencyRecord.speaking == 1)
                        resumeMusic()
                        break
                    }
                }
            }
            getInteractiveHandler()?.onLIESpeakingStates(list)
        }

        override fun onLIEAudioEffectPlayStateChanged(state: Int) {
            delegate.onLIEAudioEffectPlayStateChanged(state)
        }

        /**
         * pauseMusic runs before the handler hears that playback finished.
         */
        override fun onLIEMusicPlayFinished() {
            pauseMusic()
            getInteractiveHandler()?.onLIEMusicPlayFinished()
        }

        override fun onLIEMusicPlayStateChanged(state: Int) {
            delegate.onLIEMusicPlayStateChanged(state)
        }

        override fun onLIENetworkQuality(uid: Long, txQuality: Int, rxQuality: Int) {
            delegate.onLIENetworkQuality(uid, txQuality, rxQuality)
        }

        override fun onLIEFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            delegate.onLIEFirstRemoteVideoFrame(uid, width, height, elapsed)
        }

        override fun onLIEUserJoined(uid: Long) {
            LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "onLIEUserJoined", "监听器回调 uid = $uid")
            getInteractiveHandler()?.onLIEUserJoined(uid)
        }

        override fun onLIEUserOffline(uid: Long) {
            LiveLanmeBexVoiceInteractiveLogUtil.main.log(TAG, "onLIEUserOffline", "监听器回调 uid = $uid")
            getInteractiveHandler()?.onLIEUserOffline(uid)
        }

        override fun onLIERecvExtraInfo(extraInfo: ByteArray?) {
            getInteractiveHandler()?.onLIERecvExtraInfo(extraInfo)
        }

        /**
         * Lyrics go to the real-time lyric data manager, not to the interactive handler.
         */
        override fun onLIERecvLyrics(id: Long, seq: Int, index: Int, total: Int, languageText: String?, languageLyrics: String?) {
            LiveLanmeBexRealTimeLyricDataManager.get().onLIEReceiverLyrics(id, seq, index, total, languageText, languageLyrics)
        }

        override fun onLIERecorderVolume(recordedVolume: LatencyRecord) {
            getInteractiveHandler()?.onLIERecorderVolume(recordedVolume)
        }

        override fun onLIEAudioMixingStateChanged(state: Int, reason: Int) {
            getInteractiveHandler()?.onLIEAudioMixingStateChanged(state, reason)
        }

        override fun onUserMuteAudio(uid: Long, muted: Boolean) {
            getInteractiveHandler()?.onUserMuteAudio(uid, muted)
        }

        override fun onLIEAudioDeviceChangeForAgora(changed: Boolean) {
            getInteractiveHandler()?.onLIEAudioDeviceChangeForAgora(changed)
        }

        override fun onLIERemoteAudioQualityOfUid(uid: Long, quality: Int) {
            getInteractiveHandler()?.onLIERemoteAudioQualityOfUid(uid, quality)
        }

        override fun onLIELocalAudioQuality(quality: Int) {
            getInteractiveHandler()?.onLIELocalAudioQuality(quality)
        }

        override fun onLIEAudioFocusChange(focusChange: Int) {
            getInteractiveHandler()?.onLIEAudioFocusChange(focusChange)
        }

        override fun onLIEAudioEffectPlayFinished() {
            getInteractiveHandler()?.onLIEAudioEffectPlayFinished()
        }

        override fun onLIEAudioDeviceChange(state: Int) {
            getInteractiveHandler()?.onLIEAudioDeviceChange(state)
        }

        override fun onLIEAudioDeviceChange(error: Boolean) {
            getInteractiveHandler()?.onLIEAudioDeviceChange(error)
        }
    }

    /**
     * Ignores the proxy, method and arguments and returns Unit; the delegate calls in
     * EventForwarder all target methods declared without a return value.
     */
    private class NoOpInvocationHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any {
            // do nothing
            return Unit
        }
    }
}
