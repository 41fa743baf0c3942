/*
 * Runs song playback on an adapter and starts system scoring before the music. play drops a repeat
 * of the current song and struct id pair, bumps a shared generation counter, then launches
 * startPlay on an IO coroutine. A mutex lets only one start sequence run at a time. startPlay
 * compares its captured generation between slow steps, and stop and release bump the same counter,
 * so an in-flight start gives up and undoes what it already started. stop also clears the
 * remembered ids and resets the adapter to the guest role, while release runs only once and
 * cancels the coroutine scope.
 */
package com.zentezo.bizarch.dolphin.vocalcore

import com.zentezo.bizarch.dolphin.base.report.DolphinVocalErrorCode
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinClientRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinKTVRoleType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinMusicTrackType
import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinPitchScoreDifficulty
import com.zentezo.bizarch.dolphin.vocalcore.model.DolphinPrepareToken
import dolphin.event.DolphinTracker
import app.vocal.model.DolphinVocalVolumeConfig
import app.vocal.model.VocalRtcError
import com.zentezo.bizarch.dolphin.vocalcore.adapter.BaseVocalAdapter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 功能描述: 管理音乐播放
 */
class DolphinMusicPlayer(
    private val adapter: BaseVocalAdapter,
    private val systemScorer: DolphinSystemScorer,
    private val volumeConfig: DolphinVocalVolumeConfig
) {

    /**
     * Default for play's pitchValueInterval, passed unchanged into the prepare token.
     */
    private val defaultPitchValueInterval = 30 // 默认音高取值间隔
    /**
     * Default for both songCropStartMs and songCropEndMs in play, forwarded unchanged to
     * DolphinPrepareToken.fromByteArray.
     */
    private val defaultCropMs = -1 // 默认裁剪时间

    /**
     * Held around each whole startPlay run, so two queued plays never interleave their adapter and
     * scorer calls; a play that waited for it rechecks the generation once inside.
     */
    private val playMutex = Mutex()

    /**
     * SupervisorJob keeps one failed play coroutine from cancelling the scope for later plays, and
     * Dispatchers.IO moves token preparation and adapter calls off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Play epoch counter: play increments it and captures the new value, and stop and release
     * increment it to invalidate every captured value. Example: play A captures 1, then play B
     * captures 2 before A's coroutine gets the lock, so A sees 1 != 2 and exits without touching
     * the adapter.
     */
    private val generation = AtomicLong(0)
    /**
     * Set once by release; both play and the launched coroutine check it, so nothing starts after
     * release.
     */
    private val stopped = AtomicBoolean(false)

    // 真实播放的变量
    private var playSongId: String = ""
    /**
     * Written by startPlay from the arguments it actually runs with, unlike currentSongId and
     * currentStructId, which play sets before launching and stop clears.
     */
    private var playStructId: String = ""
    private var clientRoleName: String = ""
    private var ktvRoleName: String = ""

    /**
     * 执行实际播放：校验主播角色，准备并启动机评，应用音量配置后开始播放。
     * 每一步之间若播放代次已变化则放弃本次播放。
     */
    private fun startPlay(
        songId: String,
        structId: String,
        audioByte: ByteArray,
        lyricContent: String,
        pitchContent: String,
        trackType: DolphinMusicTrackType,
        ktvRoleType: DolphinKTVRoleType,
        pitchScoreDifficulty: DolphinPitchScoreDifficulty,
        vocalVolumeConfig: DolphinVocalVolumeConfig?,
        pitchValueInterval: Int,
        songCropStartMs: Int,
        songCropEndMs: Int,
        traceID: String,
        launchGeneration: Long
    ) {
        // The ids and role names reach the adapter before the role check, so even a rejected play
        // updates its play info.
        playSongId = songId
        playStructId = structId
        clientRoleName = adapter.getClientRoleType().name
        ktvRoleName = ktvRoleType.name
        adapter.updatePlayInfo(songId, structId, clientRoleName, ktvRoleName, traceID)

        // 主播状态校验
        if (adapter.getClientRoleType() != DolphinClientRoleType.BROADCASTER) {
            // A non-broadcaster fails before the KTV role is applied or the music is stopped. The
            // error is logged, reported to DolphinTracker and sent to the adapter's error
            // callback, and the generation is left unchanged.
            DLog.logError(
                TAG,
                DLog.formatMessage(
                    traceID,
                    "play failed",
                    mapOf("error" to "当前角色不是主播，不能播放歌曲")
                )
            )
            val errorCode = DolphinVocalErrorCode.CLIENT_ROLE_NOT_BROADCASTER
            DolphinTracker.reportMusicPlayFail(
                songId = songId,
                segmentId = structId,
                roleType = adapter.getClientRoleType().name,
                ktvRoleType = ktvRoleType.name,
                errorCode = errorCode.value,
                errorMsg = "当前角色不是主播，不能播放歌曲",
                traceId = traceID
            )
            adapter.notifyError(
                VocalRtcError(
                    originCode = errorCode.value,
                    message = "当前角色不是主播，不能播放歌曲",
                    vendor = adapter.vendor
                )
            )
            return
        }
        // 初始化角色状态
        adapter.applyKTVRoleType(ktvRoleType)
        // The new KTV role is applied first, then any current music is stopped before the new
        // token is prepared.
        adapter.stopMusic()

        // 准备机评
        val token = DolphinPrepareToken.fromByteArray(
            structId = structId,
            audioByte = audioByte,
            lyric = lyricContent,
            pitch = pitchContent,
            difficulty = pitchScoreDifficulty,
            pitchValueInterval = pitchValueInterval,
            songCropStartMs = songCropStartMs,
            songCropEndMs = songCropEndMs
        )
        // First cancellation point: building the token from the full audio bytes can take time,
        // and a stop, release or newer play in the meantime makes this run return before scoring
        // starts.
        if (launchGeneration != generation.get()) return

        // 启动机评
        val scoringStarted = systemScorer.startScoring(token, traceID)
        // Second cancellation point: if this run was superseded while scoring was starting, a
        // successful start is stopped again so the scorer's active flag does not stay set for
        // music that never plays.
        if (launchGeneration != generation.get()) {
            if (scoringStarted) {
                systemScorer.stopScoring(traceID)
            }
            return
        }

        // startScoring also returns false when the engine config lacks scoring support, so on such
        // engines the play ends here with SYSTEM_SCORE_START_FAILED and playMusic is never called.
        if (!scoringStarted) {
            DLog.logError(
                TAG,
                DLog.formatMessage(
                    traceID,
                    "play failed",
                    mapOf("error" to "机评启动失败")
                )
            )
            val errorCode = DolphinVocalErrorCode.SYSTEM_SCORE_START_FAILED
            DolphinTracker.reportMusicPlayFail(
                songId = songId,
                segmentId = structId,
                roleType = adapter.getClientRoleType().name,
                ktvRoleType = ktvRoleType.name,
                errorCode = errorCode.value,
                errorMsg = "机评启动失败",
                traceId = traceID
            )
            adapter.notifyError(
                VocalRtcError(
                    originCode = errorCode.value,
                    message = "机评启动失败",
                    vendor = adapter.vendor
                )
            )
            return
        }

        // 应用音量配置
        vocalVolumeConfig?.let {
            // A per-call volume config takes priority, and the constructor's volumeConfig is used
            // when play received null.
            adapter.applyVocalVolumeConfig(it)
        } ?: run {
            adapter.applyVocalVolumeConfig(volumeConfig)
        }

        // 播放音乐
        adapter.applyMusicTrackType(trackType)
        // The result goes only into the success log below; the start event is reported whatever it
        // is.
        val startPlayRes = adapter.playMusic()
        // A stop, release or newer play during the steps above halts what this play started.
        if (launchGeneration != generation.get()) {
            adapter.stopMusic()
            systemScorer.stopScoring(traceID)
            return
        }


        // Reached only when this run is still current after playMusic, which is the only path that
        // logs success and reports the start event.
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                traceID,
                "play command succeeded",
                mapOf(
                    "songId" to songId,
                    "structId" to structId,
                    "trackType" to trackType,
                    "ktvRoleType" to ktvRoleType,
                    "startScoringResult" to scoringStarted,
                    "startPlayResult" to startPlayRes
                )
            )
        )

        // 上报播放开始事件
        DolphinTracker.reportMusicPlayStart(songId, structId, adapter.getClientRoleType().name, traceID)

    }

    /**
     * True when both ids equal the pair last accepted by play. The pair starts as null, so the
     * first call always passes, and only stop clears it.
     */
    private fun isSameMusic(songId: String, structId: String): Boolean{
        return currentSongId == songId && currentStructId == structId
    }

    /**
     * 播放歌曲
     */
    fun play(
        songId: String,
        structId: String,
        audioByte: ByteArray,
        lyricContent: String,
        pitchContent: String,
        trackType: DolphinMusicTrackType,
        ktvRoleType: DolphinKTVRoleType,
        pitchScoreDifficulty: DolphinPitchScoreDifficulty,
        vocalVolumeConfig: DolphinVocalVolumeConfig? = null,
        pitchValueInterval: Int = defaultPitchValueInterval,
        songCropStartMs: Int = defaultCropMs,
        songCropEndMs: Int = defaultCropMs,
        traceID: String = ""
    ) {
        // A repeat of the current pair is logged and dropped until stop clears the pair.
        if (isSameMusic(songId, structId)) {
            DLog.logError(
                TAG,
                DLog.formatMessage(
                    traceID,
                    "playMusic isSameMusic=true. intercept play.",
                    mapOf(
                        "songId" to songId,
                        "structId" to structId
                    )
                )
            )
            return
        }

        // After release the call returns before recording the ids, so the remembered pair stays as
        // it was.
        if (stopped.get()) return
        // The pair is recorded before the coroutine runs, so an identical call made while the
        // first is still queued is already rejected.
        currentSongId = songId
        currentStructId = structId
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                traceID,
                "play",
                mapOf(
                    "songId" to songId,
                    "structId" to structId,
                    "audioByteSize" to audioByte.size,
                    "lyricContentLength" to lyricContent.length,
                    "pitchContentLength" to pitchContent.length,
                    "trackType" to trackType,
                    "ktvRoleType" to ktvRoleType,
                    "pitchScoreDifficulty" to pitchScoreDifficulty,
                    "pitchValueInterval" to pitchValueInterval
                )
            )
        )

        // The generation is taken on the caller's thread, so a later play or stop invalidates this
        // launch even before its coroutine starts.
        val launchGeneration = generation.incrementAndGet()
        scope.launch {
            playMutex.withLock {
                // Checked after getting the lock, because a play queued behind another may have
                // been superseded or released while waiting.
                if (stopped.get() || launchGeneration != generation.get()) return@launch
                startPlay(
                    songId = songId,
                    structId = structId,
                    audioByte = audioByte,
                    lyricContent = lyricContent,
                    pitchContent = pitchContent,
                    trackType = trackType,
                    ktvRoleType = ktvRoleType,
                    pitchScoreDifficulty = pitchScoreDifficulty,
                    vocalVolumeConfig = vocalVolumeConfig,
                    pitchValueInterval = pitchValueInterval,
                    songCropStartMs = songCropStartMs,
                    songCropEndMs = songCropEndMs,
                    traceID = traceID,
                    launchGeneration = launchGeneration
                )
            }
        }
    }

    /**
     * The song pair last accepted by play and read by isSameMusic; stop clears it, release does
     * not.
     */
    private var currentSongId: String? = null
    private var currentStructId: String? = null

    /**
     * 释放DolphinMusicPlayer时调用，停止所有操作并取消协程
     */
    fun release() {
        // compareAndSet makes release take effect once; any later call returns at once.
        if (!stopped.compareAndSet(false, true)) return
        // The bump makes an in-flight startPlay stop at its next generation check, since
        // cancelling the scope cannot interrupt startPlay's non-suspending calls; release itself
        // makes no adapter call.
        generation.incrementAndGet()
        scope.cancel()
    }

    /**
     * Works whether or not a play is in flight: the generation bump makes any pending or running
     * startPlay abandon or undo its own start, while this method stops the music, sets the GUEST
     * role and resets the play state directly.
     */
    fun stop(traceID: String) {
        DLog.logDebug(
            TAG,
            DLog.formatMessage(traceID, "stop")
        )
        // Clearing the pair lets the same song be played again after a stop.
        currentSongId = null
        currentStructId = null
        generation.incrementAndGet()
        adapter.stopMusic()
        adapter.applyKTVRoleType(DolphinKTVRoleType.GUEST)
        adapter.resetPlayState()
    }

    companion object {
        private const val TAG = "DolphinMusicPlayer"
    }
}
