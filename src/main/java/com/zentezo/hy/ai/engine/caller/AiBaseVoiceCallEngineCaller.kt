/*
 * Drives one live-interactive engine session for a voice call. initEngine registers a single
 * callback handler and marks the call active, joinChannel and leaveChannel switch the engine's
 * channel, and the mic methods mute or unmute the local stream. Join state lives in two flags:
 * channelJoined is set from the SDK return code as soon as the join is requested, while
 * joinConfirmed turns true only when the engine's join or rejoin callback arrives.
 * EngineEventHandler updates those flags and the error counter, reports each join result, and
 * forwards most callbacks to the handler that a subclass returns from getDelegateHandler.
 * Callbacks reach this instance only after initEngine has registered its handler.
 */
package com.zentezo.hy.ai.engine.caller

import com.zentezo.component.itnet.base.ext.toJson as simpleToJson
import audio.interactive.info.LatencyRecord
import com.zentezo.hy.ai.engine.bean.AiVoiceCallChannel
import com.zentezo.hy.basic.ext.noOpDelegate
import com.zentezo.hy.ai.engine.utils.AiVoiceCallEngineLogUtil
import com.zentezo.hy.ai.rds.AiVoiceCallEngineRdsUtil
import com.zentezo.hy.common.call.manager.CommonInteractiveEventHandlerManager
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.audio.BaseSceneType
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant.PlayerStatus
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import common.value.VoiceCallEngineErrorEvent
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * 语音通话引擎管理类
 */
open class AiBaseVoiceCallEngineCaller {

    /**
     * Channel last passed to joinChannel. The callbacks read it for their logs and reports, and
     * leaveChannel clears it.
     */
    private var channel: AiVoiceCallChannel? = null

    /** 麦克风状态 */
    private var micEnabled: Boolean? = null

    /** 引擎侧确认是否加入频道 */
    private var channelJoined: Boolean = false

    /** 是否已收到引擎回调确认 */
    private var joinConfirmed: Boolean = false

    /** 通话是否激活 */
    private  var callActive: Boolean = false

    /** 错误计数，达到上限后发送错误事件 */
    private var errorCount = 0
    /**
     * Error threshold, compared in onLIEError. Only joinChannel resets errorCount, so once the
     * threshold is reached every further error posts an event until the next join.
     */
    private var maxErrorCount = 3

    /**
     * One handler per caller. initEngine registers this same instance, so engine callbacks change
     * this caller's flags and counter.
     */
    private val eventHandler = EngineEventHandler(this)

    /**
     * 初始化引擎
     */
    fun initEngine() {
        CommonInteractiveEventHandlerManager.get()
            .addHandler(eventHandler)
        Logz.tag(
            "AiBaseVoiceCallEngineCaller"
        ).i("initEngine addEventHandler $eventHandler")
        LiveInteractiveEngine.obtain()
            .setScene(BaseSceneType.entertainment)
        setCallActive(true)
    }

    /** 代理给外部的 Handler，由子类提供 */
    open fun getDelegateHandler(): IInteractiveEventHandler? = null

    /** 当前频道信息 */
    fun getChannel(): AiVoiceCallChannel? = channel

    /**
     * 是否激活
     */
    open fun isCallActive(): Boolean = callActive

    /**
     * 是否开麦
     */
    fun isMicEnabled(): Boolean {
        // Null means no mic choice has been made since construction or resetState, and it counts
        // as enabled. So a toggleMic from that state closes the mic.
        val state = micEnabled ?: true
        return state
    }

    /**
     * 加入频道
     * @param channel 频道信息
     */
    fun joinChannel(channel: AiVoiceCallChannel?): Boolean {
        if (channel == null) return false
        // When a session helper exists and its table value is nonzero, a channel whose uid is 0 is
        // refused.
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().table != 0L && channel.uid == 0L) {
            return false
        }
        // A join is skipped only when the same channelId has been both accepted by the SDK and
        // confirmed by a callback. A pending, unconfirmed join to the same channel is restarted.
        if (this.channel != null && this.channel?.channelId == channel.channelId && channelJoined && joinConfirmed) return false
        // 新一轮加入时重置错误计数
        errorCount = 0
        // Leaves whatever channel the engine is in before joining, so a switch begins from a left
        // state.
        LiveInteractiveEngine.obtain().leaveChannel()
        this.channel = channel
        val appKey = channel.appKey
        val channelId = channel.channelId
        val uid = channel.uid
        // The role is set to broadcaster before every join.
        LiveInteractiveEngine.obtain().setClientRole(BaseRoleType.broadcaster)
        val errorCode = LiveInteractiveEngine.obtain().joinChannel(appKey, channelId, uid)
        // 仅调用 SDK，等待回调确认
        channelJoined = errorCode == 0
        AiVoiceCallEngineLogUtil.get().logInfo("LiveEngineManager joinChannel, uid: $uid, callChannel:${this.channel.simpleToJson()}，errorCode:$errorCode")
        AiVoiceCallEngineRdsUtil.get().reportEngineJoin(this.channel?.channelId, this.channel?.uid, this.channel?.appKey, errorCode)
        // Cleared after the log and the report. Only onLIEJoinChannelSuccess or
        // onLIERejoinChannelSuccess set it to true, and the duplicate check above depends on that.
        joinConfirmed = false
        // Reports only whether the SDK accepted the request. The actual join outcome arrives later
        // through EngineEventHandler.
        return errorCode == 0
    }

    /**
     * 离开频道
     */
    fun leaveChannel() {
        val errorCode =  LiveInteractiveEngine.obtain().leaveChannel()
        AiVoiceCallEngineLogUtil.get().logInfo("LiveEngineManager leaveChannel, callChannel:${this.channel.simpleToJson()}，errorCode:$errorCode")
        AiVoiceCallEngineRdsUtil.get().reportEngineLeave(channel?.channelId, channel?.uid, channel?.appKey, errorCode)
        // Flags and channel are cleared whatever errorCode is, so the next joinChannel for the
        // same channel is not skipped as a duplicate.
        joinConfirmed = false
        channelJoined = false
        channel = null
    }

    /**
     * 开麦
     */
    fun openMic() {
        // The flag is stored before the SDK call and is not rolled back on a nonzero errorCode.
        // isMicEnabled therefore reflects the last request, not a result the engine confirmed.
        micEnabled = true
        val errorCode = LiveInteractiveEngine.obtain().muteLocalAudioStream(false)
        AiVoiceCallEngineLogUtil.get().logInfo("LiveEngineManager openMic = $errorCode")
    }

    /**
     * 关麦
     */
    fun closeMic() {
        // Mirrors openMic: the flag changes first, whatever muteLocalAudioStream returns.
        micEnabled = false
        val errorCode = LiveInteractiveEngine.obtain().muteLocalAudioStream(true)
        AiVoiceCallEngineLogUtil.get().logInfo("LiveEngineManager closeMic = $errorCode")
    }

    /**
     * 切换开关麦
     */
    fun toggleMic() {
        if (isMicEnabled()) {
            closeMic()
        } else {
            openMic()
        }
    }


    /**
     * Restores the default-enabled mic state and marks the call inactive. Join flags and the
     * stored channel are left for leaveChannel to clear.
     */
    open fun resetState() {
        micEnabled = null
        setCallActive(false)
    }

    // 供子类在加入成功后补充处理
    open fun onJoinedUid(uid: Long) {}

    // 同步频道加入状态
    fun setChannelJoined(joined: Boolean) {
        channelJoined = joined
    }

    // 设置通话激活状态
    open fun setCallActive(active: Boolean) {
        callActive = active
    }

    companion object

    /**
     * Receives engine callbacks for one caller. The join, rejoin and error callbacks update the
     * caller's flags and report through AiVoiceCallEngineRdsUtil. Most other callbacks are only
     * forwarded to getDelegateHandler(), which is read on every call, so a subclass can change its
     * handler at any time.
     */
    class EngineEventHandler(private val caller: AiBaseVoiceCallEngineCaller) : IInteractiveEventHandler by noOpDelegate() {
        // 空实现的代理，用于转发无需处理的回调
        private val delegate: IInteractiveEventHandler =
            Proxy.newProxyInstance(
                IInteractiveEventHandler::class.java.classLoader,
                arrayOf(IInteractiveEventHandler::class.java),
                InvocationHandler { _, _, _ -> }
            ) as IInteractiveEventHandler

        /**
         * The subclass handler hears the error first. Then both join flags are cleared, so a later
         * joinChannel to the same channel goes ahead.
         */
        override fun onLIEError(errorCode: Int) {
            caller.getDelegateHandler()?.onLIEError(errorCode)
            // 重置加入状态
            caller.setChannelJoined(false)
            caller.joinConfirmed = false
            // Checked before the increment. With maxErrorCount 3, errorCount values 0, 1 and 2
            // post nothing, so the first three errors after a join stay silent, and the fourth
            // error (value 3) and every later one post the event.
            if (caller.errorCount >= caller.maxErrorCount) {
                EventBus.getDefault().post(VoiceCallEngineErrorEvent())
            }
            caller.errorCount ++
            AiVoiceCallEngineLogUtil.get().logInfo("VoiceCallEngineCaller onLIEError errorCode=$errorCode")
            // The last argument is the result kind used in all three reports: 3 here for failure,
            // 1 for a join and 2 for a rejoin.
            AiVoiceCallEngineRdsUtil.get().reportJoinResult(
                caller.getChannel()?.channelId,
                caller.getChannel()?.uid,
                caller.getChannel()?.appKey,
                errorCode,
                3// 3表示失败
            )
        }

        /**
         * Both flags become true here. Further joinChannel calls for the stored channelId then do
         * nothing until leaveChannel or an error clears them.
         */
        override fun onLIEJoinChannelSuccess(uid: Long) {
            // 引擎回调确认加入成功
            caller.setChannelJoined(true)
            caller.joinConfirmed = true
            // The subclass hook runs before the delegate handler sees the event. The rejoin path
            // below does not call it.
            caller.onJoinedUid(uid)
            caller.getDelegateHandler()?.onLIEJoinChannelSuccess(uid)
            AiVoiceCallEngineLogUtil.get().logInfo("LiveEngineManager onLIEJoinChannelSuccess, uid: $uid")
            // The report takes its ids from the stored channel, not the uid passed to this
            // callback.
            AiVoiceCallEngineRdsUtil.get().reportJoinResult(
                caller.getChannel()?.channelId,
                caller.getChannel()?.uid,
                caller.getChannel()?.appKey,
                0,// 0表示成功
                1// 1表示加入（join）
            )
        }

        /**
         * Restores both flags, like a first join, so the duplicate check treats the channel as
         * joined again.
         */
        override fun onLIERejoinChannelSuccess(uid: Long) {
            // 引擎回调重连成功
            caller.setChannelJoined(true)
            caller.joinConfirmed = true
            caller.getDelegateHandler()?.onLIERejoinChannelSuccess(uid)
            AiVoiceCallEngineLogUtil.get().logInfo("LiveEngineManager onLIERejoinChannelSuccess, uid: $uid")
            AiVoiceCallEngineRdsUtil.get().reportJoinResult(
                caller.getChannel()?.channelId,
                caller.getChannel()?.uid,
                caller.getChannel()?.appKey,
                0,// 0表示成功
                2// 2表示重新加入（rejoin）
            )
        }

        /**
         * 用户加入回调
         */
        override fun onLIEUserJoined(uid: Long) {
            // Only forwarded and logged; joining users do not change any caller state.
            caller.getDelegateHandler()?.onLIEUserJoined(uid)
            AiVoiceCallEngineLogUtil.get().logInfo("LiveEngineManager onLIEUserJoined, uid: $uid")
        }

        /**
         * 用户离开回调
         */
        override fun onLIEUserOffline(uid: Long) {
            // Only forwarded and logged; leaving users do not change any caller state.
            caller.getDelegateHandler()?.onLIEUserOffline(uid)
            AiVoiceCallEngineLogUtil.get().logInfo("LiveEngineManager onLIEUserOffline, uid: $uid")
        }

        /**
         * From here to onLIEAudioFocusChange each callback is passed unchanged to the subclass
         * handler, if there is one, and is dropped otherwise.
         */
        override fun onLIESpeakingStates(states: MutableList<LatencyRecord>?) {
            caller.getDelegateHandler()?.onLIESpeakingStates(states)
        }

        override fun onLIERecorderVolume(latencyRecord: LatencyRecord) {
            caller.getDelegateHandler()?.onLIERecorderVolume(latencyRecord)
        }

        override fun onLIEPlayerStateChanged(status: PlayerStatus?) {
            caller.getDelegateHandler()?.onLIEPlayerStateChanged(status)
        }

        override fun onLIEReceiveSyncInfo(data: ByteArray?) {
            caller.getDelegateHandler()?.onLIEReceiveSyncInfo(data)
        }

        override fun onLIEMusicPlayFinished() {
            caller.getDelegateHandler()?.onLIEMusicPlayFinished()
        }

        override fun onLIEAudioEffectPlayFinished() {
            caller.getDelegateHandler()?.onLIEAudioEffectPlayFinished()
        }

        override fun onKTVLocalMusicPlayPosition(musicPosition: Long) {
            caller.getDelegateHandler()?.onKTVLocalMusicPlayPosition(musicPosition)
        }

        override fun onKTVRemoteMusicPlayPosition(musicPosition: Long) {
            caller.getDelegateHandler()?.onKTVRemoteMusicPlayPosition(musicPosition)
        }

        override fun onLIELocalAudioQuality(quality: Int) {
            caller.getDelegateHandler()?.onLIELocalAudioQuality(quality)
        }

        override fun onLIERemoteAudioQualityOfUid(uid: Long, quality: Int) {
            caller.getDelegateHandler()?.onLIERemoteAudioQualityOfUid(uid, quality)
        }

        override fun onLIERecvExtraInfo(data: ByteArray?) {
            caller.getDelegateHandler()?.onLIERecvExtraInfo(data)
        }

        override fun onLIEAudioDeviceChange(type: Int) {
            caller.getDelegateHandler()?.onLIEAudioDeviceChange(type)
        }

        override fun onLIEClientRoleChanged(oldRole:  BaseRoleType, newRole:  BaseRoleType) {
            caller.getDelegateHandler()?.onLIEClientRoleChanged(oldRole, newRole)
        }

        override fun onLIECallStateChanged(callId: String?) {
            caller.getDelegateHandler()?.onLIECallStateChanged(callId)
        }

        override fun onLIEAudioDeviceChangeForAgora(type: Boolean) {
            caller.getDelegateHandler()?.onLIEAudioDeviceChangeForAgora(type)
        }

        override fun onLIEAudioDeviceChange(deviceId: Boolean) {
            caller.getDelegateHandler()?.onLIEAudioDeviceChange(deviceId)
        }

        override fun onLIEAudioFocusChange(type: Int) {
            caller.getDelegateHandler()?.onLIEAudioFocusChange(type)
        }

        /**
         * From here to the end, callbacks go to the local proxy rather than to
         * getDelegateHandler(). Its InvocationHandler ignores every call, so subclass handlers
         * never receive these events.
         */
        override fun onLIEMusicPlayStateChanged(state: Int) {
            delegate.onLIEMusicPlayStateChanged(state)
        }

        override fun onLIEAudioEffectPlayStateChanged(state: Int) {
            delegate.onLIEAudioEffectPlayStateChanged(state)
        }

        override fun onLIEReportVolumeOfSpeakers(data: MutableList<LatencyRecord>?) {
            delegate.onLIEReportVolumeOfSpeakers(data)
        }

        override fun onLIEFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            delegate.onLIEFirstRemoteVideoFrame(uid, width, height, elapsed)
        }

        override fun onLIENetworkQuality(uid: Long, txQuality: Int, rxQuality: Int) {
            delegate.onLIENetworkQuality(uid, txQuality, rxQuality)
        }

        override fun onLIERecvLyrics(uid: Long, arg2: Int, arg3: Int, arg4: Int, lyricsBegin: String?, lyricsContent: String?) {
            delegate.onLIERecvLyrics(uid, arg2, arg3, arg4, lyricsBegin, lyricsContent)
        }

        override fun onUserMuteAudio(uid: Long, muted: Boolean) {
            delegate.onUserMuteAudio(uid, muted)
        }

        override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
            delegate.onLIEVideoSizeChanged(uid, width, height, rotation)
        }

        override fun onLIEAudioMixingStateChanged(state: Int, arg2: Int) {
            delegate.onLIEAudioMixingStateChanged(state, arg2)
        }
    }
}
