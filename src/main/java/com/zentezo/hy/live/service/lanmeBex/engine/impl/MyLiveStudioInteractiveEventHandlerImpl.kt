/*
 * Receives callbacks from the interactive audio engine and acts on only a few of them: channel
 * join and rejoin, users joining or going offline, speaking states, extra-info packets, and the
 * end of music or effect playback. Every other callback is forwarded to a proxy whose handler does
 * nothing. Speaker activity reaches subscribers as SpeakerStateList events on the default EventBus
 * by two routes. onLIESpeakingStates fills in seat data for each record, while onLIERecvExtraInfo
 * decodes packets at a throttled rate and posts the beans unchanged. When music finishes,
 * refreshCurrentSong picks what plays next on the main thread, based on the background music mode.
 */
package com.zentezo.hy.live.service.lanmeBex.engine.impl

import audio.interactive.info.LatencyRecord
import backgroundmusic.BackgroundMusicManager
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomFramework.main.util.normalizeLiveSpeakerVolume
import com.zentezo.hy.live.component.lanmeBex.util.SpeakerStateDecoder
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSpeakerStateManager
import com.dorvinia.cylavik.audio.BaseAudioPlayerState
import com.dorvinia.cylavik.audio.BaseAudioRouterType
import com.dorvinia.cylavik.audio.BaseKTVRoleType
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.audio.MediaChannelDestroyReson
import com.dorvinia.cylavik.audio.MediaContentType
import com.dorvinia.cylavik.audio.MediaPlayerInfo
import com.dorvinia.cylavik.audio.MediaStreamInfo
import com.dorvinia.cylavik.audio.MediaType
import com.dorvinia.cylavik.audio.SingerStatus
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant.LZAISoundEffectError
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant.PlayerStatus
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo
import app.common.FileUtils2
import app.notification.NotificationCenter
import live.seating.SpeakerStateList
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.greenrobot.eventbus.EventBus

/**
 * Engine callback sink. A few callbacks drive speaker state and background music. The rest go to
 * a proxy that ignores them.
 */
class MyLiveStudioInteractiveEventHandlerImpl : IInteractiveEventHandler {

    /**
     * Holds no instance state, so the music refresh can run from a main-thread task without a
     * reference to the handler.
     */
    companion object {

        /**
         * 音乐播放结束后，按背景音乐模式继续播放
         */
        fun refreshCurrentSong() {
            var currentSong: SongInfo? = null
            // The mode is read again for the second branch. Any mode other than these two leaves
            // playback stopped.
            if (BackgroundMusicManager.getLiveInstance().mode == BackgroundMusicManager.MODE_ALL) {
                currentSong = LiveEngineManager.getPlayMusicCaller().currentSongInfo
                // If the current song's file is gone from disk, nothing is restarted and playback
                // stays stopped.
                if (currentSong != null
                    && !FileUtils2.fileExists(currentSong.getPath())
                ) {
                    return
                }
                // In this mode the same current song is handed back to the play-music caller
                // rather than a new one being picked.
                LiveEngineManager.getPlayMusicCaller().switchMusic(currentSong, true)
            } else if (BackgroundMusicManager.getLiveInstance().mode == BackgroundMusicManager.MODE_SINGLE) {
                // In this mode the manager chooses the next song. A null result means nothing more
                // plays.
                currentSong = BackgroundMusicManager.getLiveInstance().findNextSong()
                if (currentSong != null) {
                    if (!FileUtils2.fileExists(currentSong.getPath())) {
                        return
                    }
                    // Only reached when the chosen song's file exists, so a missing file ends
                    // playback instead of skipping ahead to a later song.
                    LiveEngineManager.getPlayMusicCaller().playSong(currentSong)
                }
            }
        }

        /**
         * Wraps the decoded beans as they are, with none of the seat lookup that
         * onLIESpeakingStates makes.
         */
        private fun postListEvent(list: List<LiveSpeakerStateBean>) {
            EventBus.getDefault().post(SpeakerStateList(list))
        }
    }

    // 未单独处理的回调统一交给一个空实现的代理
    private val delegate = Proxy.newProxyInstance(
        IInteractiveEventHandler::class.java.classLoader,
        arrayOf<Class<*>>(
            IInteractiveEventHandler::class.java
        ),
        SilentInvocationHandler
    ) as IInteractiveEventHandler

    /**
     * Backs the delegate. It is a singleton object, so one handler serves every proxy call.
     */
    object SilentInvocationHandler : InvocationHandler {

        /**
         * Returns Unit for every intercepted method, so forwarded callbacks have no side effects.
         */
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any {
            handleSilently(proxy, method, args)
            return Unit
        }

        private fun handleSilently(proxy: Any?, method: Method?, args: Array<out Any>?) {}
    }

    /**
     * Builds a one-record list in the engine's own shape so that a single user's state goes
     * through the same seat lookup and posting path as engine reports.
     */
    fun notifySpeakingUser(uid: Long) {
        val tmp: MutableList<LatencyRecord> = ArrayList()
        val r = LatencyRecord()
        r.uid = uid
        // A speaking value of 0 is copied into the bean's status, so subscribers see this user as
        // not speaking.
        r.speaking = 0
        tmp.add(r)
        // If uid is 0 the record is filtered out in onLIESpeakingStates, and an empty list is
        // posted.
        onLIESpeakingStates(tmp)
    }

    override fun onKTVLocalMusicPlayPosition(position: Long) {
        // Forwarding to the silent proxy keeps the interface satisfied without acting on play
        // position.
        delegate.onKTVLocalMusicPlayPosition(position)
    }

    override fun onKTVRemoteMusicPlayPosition(positon: Long) {
        delegate.onKTVRemoteMusicPlayPosition(positon)
    }

    override fun onLIEAecLatencyPredictUpdate(latency: Int) {
        delegate.onLIEAecLatencyPredictUpdate(latency)
    }

    override fun onLIEAudioDeviceAllRoutesUpdate(baseAudioRouterTypes: Array<out BaseAudioRouterType>) {
        delegate.onLIEAudioDeviceAllRoutesUpdate(
            baseAudioRouterTypes
        )
    }


    override fun onLIEAudioDeviceChange(enabled: Boolean) {
        delegate.onLIEAudioDeviceChange(enabled)
    }


    override fun onLIEAudioDeviceChange(deviceType: Int) {
        delegate.onLIEAudioDeviceChange(deviceType)
    }

    override fun onLIEAudioDeviceChangeForAgora(enabled: Boolean) {
        delegate.onLIEAudioDeviceChangeForAgora(enabled)
    }

    override fun onLIEAudioEffectPlayFinished() {
        // Outside the jockey mini state the callback does nothing at all, and it is not forwarded
        // to the delegate either.
        if (BasicLiveStateUtils.isJockeyMiniState()) {
            NotificationCenter.getInstance().post("effect_play_finished")
            return
        }
    }

    override fun onLIEAudioEffectPlayStateChanged(state: Int) {
        delegate.onLIEAudioEffectPlayStateChanged(state)
    }

    override fun onLIEAudioFocusChange(focusChange: Int) {
        delegate.onLIEAudioFocusChange(focusChange)
    }

    override fun onLIEAudioMixingStateChanged(state: Int, reason: Int) {
        delegate.onLIEAudioMixingStateChanged(state, reason)
    }


    override fun onLIECallStateChanged(callState: String) {
        delegate.onLIECallStateChanged(callState)
    }

    override fun onLIEClientRoleChanged(
        oldRole: BaseRoleType,
        newRole: BaseRoleType
    ) {
        delegate.onLIEClientRoleChanged(oldRole, newRole)
    }

    override fun onLIEError(errorCode: Int) {
        delegate.onLIEError(errorCode)
    }

    override fun onLIEFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        delegate.onLIEFirstRemoteVideoFrame(uid, width, height, elapsed)
    }

    override fun onLIEJoinChannelSuccess(uid: Long) {
        // The speaker state manager is told about the join before background music is resumed on
        // the new channel.
        LiveSpeakerStateManager.instance.onGuestJoined(uid)
        // Resumes whatever song the background music manager holds as current.
        BackgroundMusicManager.getLiveInstance().playCurrent()
    }

    override fun onLIEKTVLineScoreValue(
        uid: Long,
        name: String,
        lineIndex: Int,
        score: Int,
        totalScore: Int
    ) {
        delegate.onLIEKTVLineScoreValue(uid, name, lineIndex, score, totalScore)
    }

    override fun onLIEKTVMediaPlayerInfo(mediaPlayerInfo: MediaPlayerInfo) {
        delegate.onLIEKTVMediaPlayerInfo(mediaPlayerInfo)
    }

    override fun onLIEKTVMediaPlayerStateUpdate(
        audioPlayerState: BaseAudioPlayerState,
        code: Int,
        message: String
    ) {
        delegate.onLIEKTVMediaPlayerStateUpdate(audioPlayerState, code, message)
    }

    override fun onLIEKTVPitchValueUpdate(
        uid: Long,
        name: String,
        pitch: Int,
        position: Int
    ) {
        delegate.onLIEKTVPitchValueUpdate(uid, name, pitch, position)
    }

    override fun onLIEKTVRoleChanged(
        uid: Long,
        singerUid: Long,
        baseRoleType: BaseRoleType,
        baseKTVRoleType: BaseKTVRoleType
    ) {
        delegate.onLIEKTVRoleChanged(
            uid,
            singerUid,
            baseRoleType,
            baseKTVRoleType
        )
    }

    override fun onLIEKTVSingerStatus(singerStatus: SingerStatus) {
        delegate.onLIEKTVSingerStatus(singerStatus)
    }

    override fun onLIELocalAudioQuality(quality: Int) {
        delegate.onLIELocalAudioQuality(quality)
    }

    override fun onLIELocalMediaChannelDestroyed(
        mediaStreamInfo: MediaStreamInfo,
        mediaChannelDestroyReson: MediaChannelDestroyReson
    ) {
        delegate.onLIELocalMediaChannelDestroyed(
            mediaStreamInfo,
            mediaChannelDestroyReson
        )
    }

    override fun onLIELocalSetAiVoiceResult(
        voiceName: String,
        success: Boolean,
        lZAISoundEffectError: LZAISoundEffectError
    ) {
        delegate.onLIELocalSetAiVoiceResult(voiceName, success, lZAISoundEffectError)
    }

    override fun onLIEMusicPlayFinished() {
        // The refresh is queued to the main thread because the engine may call this from its own
        // thread, and the music managers are used from there.
        TaskExecutor.postToMain { refreshCurrentSong() }
        // Posted right away without waiting for the queued refresh, so observers can run before
        // the next song starts.
        NotificationCenter.getInstance().post("music_play_finished")
    }

    override fun onLIEMusicPlayStateChanged(state: Int) {
        delegate.onLIEMusicPlayStateChanged(state)
    }

    override fun onLIENetworkQuality(uid: Long, txQuality: Int, rxQuality: Int) {
        delegate.onLIENetworkQuality(uid, txQuality, rxQuality)
    }

    override fun onLIEPlayerStateChanged(playerStatus: PlayerStatus) {
        delegate.onLIEPlayerStateChanged(playerStatus)
    }


    override fun onLIEReceiveSyncInfo(data: ByteArray) {
        delegate.onLIEReceiveSyncInfo(data)
    }

    override fun onLIERecorderVolume(latencyRecord: LatencyRecord) {
        delegate.onLIERecorderVolume(latencyRecord)
    }

    /**
     * Wall-clock time of the last extra-info packet that was accepted. Starting at 0 lets the
     * first packet through.
     */
    var lastExtraInfoTime: Long = 0
    override fun onLIERecvExtraInfo(data: ByteArray?) {
        if (data == null) return
        val now = System.currentTimeMillis()
        // Example: packets at 1000, 1500 and 1801 ms. The first passes (1000 > 800). The second is
        // dropped (500). The third passes (801) and becomes the new reference time.
        if (now - lastExtraInfoTime > 800) {     // 800毫秒回调一次
            lastExtraInfoTime = now
            // Decoding hands its result to a callback, and the beans are posted as decoded,
            // without the seat lookup or the field changes that onLIESpeakingStates makes.
            SpeakerStateDecoder.requestSpeakerStates(
                data
            ) { value -> postListEvent(value) }
        }
    }


    override fun onLIERecvLyrics(
        uid: Long,
        index: Int,
        start: Int,
        end: Int,
        text: String,
        extra: String
    ) {
        delegate.onLIERecvLyrics(uid, index, start, end, text, extra)
    }

    override fun onLIERejoinChannelSuccess(uid: Long) {
        // A rejoin only resumes background music. Unlike the first join, the speaker state manager
        // is not notified.
        BackgroundMusicManager.getLiveInstance().playCurrent()
    }

    override fun onLIERemoteAudioQualityOfUid(uid: Long, quality: Int) {
        delegate.onLIERemoteAudioQualityOfUid(uid, quality)
    }

    override fun onLIERemoteMuteStateChange(
        uid: Long,
        channelId: Long,
        muted: Boolean,
        mediaType: MediaType,
        mediaContentType: MediaContentType
    ) {
        delegate.onLIERemoteMuteStateChange(
            uid,
            channelId,
            muted,
            mediaType,
            mediaContentType
        )
    }

    override fun onLIERemoteSetAiVoice(uid: Long, voiceName: String) {
        delegate.onLIERemoteSetAiVoice(uid, voiceName)
    }

    override fun onLIEReportVolumeOfSpeakers(list: List<LatencyRecord>) {
        delegate.onLIEReportVolumeOfSpeakers(list)
    }

    override fun onLIESpeakingStates(list: List<LatencyRecord>) {
        if (list == null) {
            return
        }
        val speakerStateList: MutableList<LiveSpeakerStateBean> = ArrayList()
        for (o in list) {
            // Each element is already a LatencyRecord, so the cast cannot change its type.
            val r = o as LatencyRecord
            // The bean comes from the seat manager for the current live room and this uid, and its
            // fields are overwritten below.
            val bean =
                LiveRoomSeatManager.getInstance().getSpeakerState(
                    LivePlayerHelper.instance.liveId, r.uid
                )
            val uniqueId = r.uid
            // Records with uid 0 are left out of the posted list, although the seat lookup for
            // them has already been made.
            if (uniqueId != 0L) {
                bean.uniqueId = uniqueId
                bean.status = r.speaking
                // Marks these beans as coming from the engine's speaking report. Beans posted by
                // onLIERecvExtraInfo keep whatever source the decoder set.
                bean.source = 1
                // The raw engine volume is converted by normalizeLiveSpeakerVolume before
                // subscribers see it.
                bean.volume = normalizeLiveSpeakerVolume(r.volume)
                speakerStateList.add(bean)
            }
        }
        // Posted even when empty, so subscribers get an event for every report.
        EventBus.getDefault().post(SpeakerStateList(speakerStateList))
    }

    override fun onLIEUserJoined(uid: Long) {
        // A remote user joining restores their saved guest state, while the local join calls
        // onGuestJoined.
        LiveSpeakerStateManager.instance.restoreGuestState(uid)
    }

    override fun onLIEUserMediaStreamUpdate(
        uid: Long,
        mediaStreamInfoArr: Array<out MediaStreamInfo>
    ) {
        delegate.onLIEUserMediaStreamUpdate(
            uid,
            mediaStreamInfoArr
        )
    }

    override fun onLIEUserOffline(uid: Long) {
        // The speaker is removed first, and a not-speaking state is then posted for the same uid
        // so the UI stops showing them as active.
        LiveSpeakerStateManager.instance.removeSpeakerByUniqueId(uid)
        notifySpeakingUser(uid)
    }

    override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
        delegate.onLIEVideoSizeChanged(uid, width, height, rotation)
    }

    override fun onLIEWarn(warnCode: Int) {
        delegate.onLIEWarn(warnCode)
    }


    override fun onTestCallBack(tag: String, message: String) {
        delegate.onTestCallBack(tag, message)
    }

    override fun onUserMuteAudio(uid: Long, muted: Boolean) {
        delegate.onUserMuteAudio(uid, muted)
    }
}
