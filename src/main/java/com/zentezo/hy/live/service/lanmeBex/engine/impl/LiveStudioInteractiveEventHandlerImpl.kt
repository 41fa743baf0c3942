/*
 * Handles audio engine callbacks for a live room by implementing IInteractiveEventHandler through
 * Kotlin delegation to a reflection proxy whose methods do nothing, so only a few callbacks carry
 * behaviour. Channel join and rejoin resume background music, and user join and offline events
 * update LiveSpeakerStateManager. Speaking-state and extra-info callbacks turn engine data into
 * LiveSpeakerStateBean lists that are posted on EventBus as SpeakerStateList. Speaking-state
 * posting keeps per-uid state in a 32-entry map when the gray flag read at construction is on, and
 * extra-info decoding is throttled by a timestamp field. When music finishes, playback is restored
 * according to BackgroundMusicManager's mode.
 */
package com.zentezo.hy.live.service.lanmeBex.engine.impl

import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomFramework.main.util.normalizeLiveSpeakerVolume
import com.zentezo.hy.live.component.lanmeBex.util.SpeakerStateDecoder
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSpeakerStateManager
import com.dorvinia.cylavik.audio.BaseRoleType
import com.dorvinia.cylavik.liveinteractive.IInteractiveEventHandler
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveConstant.PlayerStatus
import com.dorvinia.cylavik.lzlogan.Logz
import audio.interactive.info.LatencyRecord
import app.common.FileUtils2
import app.notification.NotificationCenter
import backgroundmusic.BackgroundMusicManager
import live.seating.LongValueHolder
import live.seating.SpeakerStateList
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 直播间音频事件回调处理器。
 *
 * 未单独处理的事件交给代理空实现，加入频道、说话状态广播、音乐播放结束后的恢复播放
 * 和音量归一化在此处理。
 */
class LiveStudioInteractiveEventHandlerImpl(
    /**
     * Every method called on this proxy does nothing, so each callback forwarded here, and each
     * one this class does not override, is ignored.
     */
    private val delegate: IInteractiveEventHandler = Proxy.newProxyInstance(
        IInteractiveEventHandler::class.java.classLoader,
        arrayOf(IInteractiveEventHandler::class.java),
        NoOpInvocationHandler
    ) as IInteractiveEventHandler
) : IInteractiveEventHandler by delegate {

    private companion object {
    
        private const val DEFAULT_FLAG = 8
        /**
         * Returns Unit for every call, whatever the method or arguments, which is what makes the
         * delegate a do-nothing handler.
         */
        private object NoOpInvocationHandler : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any {
                return Unit
            }
        }
        

        /**
         * 音乐播放结束后恢复单曲或列表播放。
         */
        private fun restoreMusicPlayback() {
            // In MODE_ALL the current song from the play-music caller is passed back to
            // switchMusic with true, and in MODE_SINGLE the song from findNextSong is played. Any
            // other mode, a null song or a song whose file is missing ends without playing
            // anything.
            if (BackgroundMusicManager.getLiveInstance().mode == BackgroundMusicManager.MODE_ALL) {
                val playingSong = LiveEngineManager.getPlayMusicCaller().currentSongInfo
                if (playingSong != null) {
                    if (!FileUtils2.fileExists(playingSong.path)) {
                        return
                    }
                    LiveEngineManager.getPlayMusicCaller().switchMusic(playingSong, true)
                }
            } else if (BackgroundMusicManager.getLiveInstance().mode == BackgroundMusicManager.MODE_SINGLE) {
                val musicInfo = BackgroundMusicManager.getLiveInstance().findNextSong()
                if (musicInfo != null) {
                    if (!FileUtils2.fileExists(musicInfo.path)) {
                        return
                    }
                    LiveEngineManager.getPlayMusicCaller().playSong(musicInfo)
                }
            }
        }
        
        /**
         * 发布说话状态广播。
         */
        private fun postSpeakerListEvent(speakerBeanList: List<LiveSpeakerStateBean>?) {
        
            // The list must be non-null, since !! throws a NullPointerException before anything is
            // posted.
            EventBus.getDefault().post(SpeakerStateList(speakerBeanList!!))
        
        }
    }

    /**
     * Read once when the handler is built, so later changes to the gray flag do not reach this
     * instance.
     */
    private var hitGray4FpsOpt = LiveService.service.isHitGray4FpsPerformanceOpt()

    // 最多保留 32 个说话者的状态记录
    private var recordMap =  object : LinkedHashMap<Long, Boolean>(32) {
        // The map keeps insertion order, so adding a 33rd distinct uid drops the first inserted
        // uid. Updating an existing uid does not move it, so eviction follows first insertion, not
        // the latest report.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, Boolean>): Boolean {
            return size > 32
        }
    }

    /**
     * Calling the delegate makes this callback a no-op, and every override below that only calls
     * delegate behaves the same way.
     */
    override fun onLIEError(errCode: Int) {
        delegate.onLIEError(errCode)
    }

    override fun onLIEAudioMixingStateChanged(state: Int, errorCode: Int) {
        delegate.onLIEAudioMixingStateChanged(state, errorCode)
    }

    override fun onLIEAudioEffectPlayStateChanged(state: Int) {
        delegate.onLIEAudioEffectPlayStateChanged(state)
    }

    override fun onLIEAudioEffectPlayFinished() {
        delegate.onLIEAudioEffectPlayFinished()
    }

    override fun onLIEMusicPlayStateChanged(state: Int) {
        delegate.onLIEMusicPlayStateChanged(state)
    }

    override fun onLIEAudioDeviceChange(device: Int) {
        delegate.onLIEAudioDeviceChange(device)
    }

    override fun onLIEAudioDeviceChange(changed: Boolean) {
        delegate.onLIEAudioDeviceChange(changed)
    }

    override fun onLIEPlayerStateChanged(status: PlayerStatus) {
        delegate.onLIEPlayerStateChanged(status)
    }

    override fun onLIEAudioDeviceChangeForAgora(routing: Boolean) {
        delegate.onLIEAudioDeviceChangeForAgora(routing)
    }

    override fun onLIECallStateChanged(state: String) {
        delegate.onLIECallStateChanged(state)
    }

    override fun onLIEJoinChannelSuccess(uid: Long) {
        // The joined uid is broadcast in a LongValueHolder first, then the speaker manager is told
        // the guest joined, then background music resumes.
        EventBus.getDefault().post(LongValueHolder(uid))
        LiveSpeakerStateManager.getInstance().onGuestJoined(uid)
        BackgroundMusicManager.getLiveInstance().playCurrent()
    }

    override fun onLIERejoinChannelSuccess(uid: Long) {
        // A rejoin only resumes music; unlike a first join it posts no uid and does not notify the
        // speaker manager.
        BackgroundMusicManager.getLiveInstance().playCurrent()
    }

    override fun onLIEFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        delegate.onLIEFirstRemoteVideoFrame(uid, width, height, elapsed)
    }

    override fun onLIEClientRoleChanged(oldRole: BaseRoleType, newRole: BaseRoleType) {
        delegate.onLIEClientRoleChanged(oldRole, newRole)
    }

    override fun onLIENetworkQuality(uid: Long, txQuality: Int, rxQuality: Int) {
        delegate.onLIENetworkQuality(uid, txQuality, rxQuality)
    }

    override fun onLIELocalAudioQuality(quality: Int) {
        delegate.onLIELocalAudioQuality(quality)
    }

    override fun onLIEReportVolumeOfSpeakers(speakers: MutableList<out LatencyRecord>?) {
        delegate.onLIEReportVolumeOfSpeakers(speakers)
    }

    override fun onLIESpeakingStates(speakers: MutableList<out LatencyRecord>?) {
        // A null list posts nothing at all, while an empty list still posts an empty
        // SpeakerStateList when the gray flag is off.
        if (speakers == null) return
        Logz.tag("LiveStudioInteractiveEv").d("type4 onLIESpeakingStates")
        val result = mutableListOf<LiveSpeakerStateBean>()
        for (i in 0 until speakers.size) {
            // 命中灰度时，状态为 0 且已记录为 true 的说话者直接跳过，减少重复广播
            if (hitGray4FpsOpt) {
                // For one uid with the flag on, reports 0, 0, 1, 0 give a bean for the first 0 and
                // skip the second. The 1 gives a bean and resets the record to false, so the last
                // 0 gives a bean again.
                if (speakers[i].speaking == 0) {
                    if (recordMap[speakers[i].uid] == true) continue
                    recordMap[speakers[i].uid] = true
                } else {
                    recordMap[speakers[i].uid] = false
                }
            }
            // Only speakers for which the seat manager returns a state for the current liveId end
            // up in the result; the others are dropped without notice.
            val speakState = 
                LiveRoomSeatManager.getInstance().getSpeakerState(
                    LivePlayerHelper.getInstance().liveId,
                    speakers[i].uid,
                )
            // The returned bean gets the engine's uid, its speaking value and a normalized volume,
            // and source is set to 1 before the bean is collected.
            speakState?.apply {
                uniqueId = speakers[i].uid
                status = speakers[i].speaking
                source = 1
                volume = normalizeLiveSpeakerVolume(speakers[i].volume)
                result.add(this)
            }
        }
        // With the flag on, an empty result is not posted, so rounds where every speaker was
        // skipped cause no broadcast; with the flag off, every non-null report is posted.
        if (hitGray4FpsOpt) {
            if (result.isNotEmpty()) {
                EventBus.getDefault().post(SpeakerStateList(result))
            }
        } else {
            EventBus.getDefault().post(SpeakerStateList(result))
        }
    }

    override fun onLIERemoteAudioQualityOfUid(uid: Long, quality: Int) {
        delegate.onLIERemoteAudioQualityOfUid(uid, quality)
    }

    override fun onLIEUserJoined(uid: Long) {
        // A remote user joining restores that uid's guest state in LiveSpeakerStateManager.
        LiveSpeakerStateManager.getInstance().restoreGuestState(uid)
    }

    override fun onLIEUserOffline(uid: Long) {
        // A remote user going offline removes the speaker with that unique id.
        LiveSpeakerStateManager.getInstance().removeSpeakerByUniqueId(uid)
    }

    override fun onLIEVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
        delegate.onLIEVideoSizeChanged(uid, width, height, rotation)
    }

    override fun onUserMuteAudio(uid: Long, muted: Boolean) {
        delegate.onUserMuteAudio(uid, muted)
    }

    override fun onLIEAudioFocusChange(focusChange: Int) {
        delegate.onLIEAudioFocusChange(focusChange)
    }

    override fun onLIERecorderVolume(record: LatencyRecord) {
        delegate.onLIERecorderVolume(record)
    }

    override fun onKTVRemoteMusicPlayPosition(position: Long) {
        delegate.onKTVRemoteMusicPlayPosition(position)
    }

    override fun onKTVLocalMusicPlayPosition(position: Long) {
        delegate.onKTVLocalMusicPlayPosition(position)
    }

    override fun onLIEMusicPlayFinished() {
        // restoreMusicPlayback is handed to TaskExecutor.postToMain, and the music_play_finished
        // notification is posted from this method right after that hand-off.
        TaskExecutor.postToMain {
            restoreMusicPlayback()
        }
        NotificationCenter.getInstance().post("music_play_finished")
    }

    override fun onLIERecvExtraInfo(extraInfo: ByteArray?) {
        // 800ms 内只处理一次
        if (extraInfo != null && (System.currentTimeMillis() - lastExtraInfoTime > 800L)){
            // The timestamp moves only when a payload is processed, and since it starts at 0 the
            // first non-null payload always passes. Calls at 1000, 1500 and 1900 ms process the
            // first, skip the second (500 ms gap) and process the third (900 ms gap).
            lastExtraInfoTime = System.currentTimeMillis()
            // Decoded beans arrive in this callback and are posted through postSpeakerListEvent as
            // the same SpeakerStateList event that onLIESpeakingStates uses.
            SpeakerStateDecoder.requestSpeakerStates(extraInfo) { speakerBeanList ->
                postSpeakerListEvent(speakerBeanList)
            }
        }
        // Logged on every call, including throttled and null payloads.
        Logz.tag("LiveStudioInteractiveEv").d("type1 speaker：$extraInfo")
    }

    /**
     * Wall-clock time in milliseconds of the last processed extra-info payload; it stays 0 until
     * the first one.
     */
    var lastExtraInfoTime :  Long= 0

    override fun onLIERecvLyrics(
        id: Long,
        sequence: Int,
        lineStart: Int,
        lineEnd: Int,
        lyric: String?,
        trans: String?,
    ) {
        delegate.onLIERecvLyrics(id, sequence, lineStart, lineEnd, lyric, trans)
    }

    override fun onLIEReceiveSyncInfo(syncInfo: ByteArray?) {
        delegate.onLIEReceiveSyncInfo(syncInfo)
    }
}
