package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.api.model.DolphinNetException
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundMusicErrorCode
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundResourceType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRole
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol
import com.zentezo.bizarch.dolphin.round.model.toSessionModel
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinSceneRTCBridgeProvider
import com.zentezo.bizarch.dolphin.vocalcore.interfaces.DolphinVocalPlayCallback
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.launch
import model.DolphinRoundAudioSource
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundMusicError
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundScoreConfig
import model.DolphinRoundSnapshotModel
import dolphin.round.model.DolphinRoundSongInfo
import dolphin.round.model.SessionModel

// This file is one slice of the round controller. It covers the lyric and pitch
// request paths, the grab-sing action, audio file preparation and the session
// state accessors. Members declared in other slices are used by name only.
class DolphinRoundController : DolphinRoundControllerProtocol, DolphinSceneRTCBridgeProvider, DolphinVocalPlayCallback {

    /**
     * Only this class writes it, while other threads read it.
     */
    @Volatile
    override var scoreConfig: DolphinRoundScoreConfig? = null
        private set

    override val role: DolphinRoundRole
        get() = getRoleSet().primaryRole

    override val rtcCallback: DolphinVocalPlayCallback
        get() = this

    override val state: SessionModel?
        get() = getStateMachine().snapshot?.toSessionModel()

    /**
     * Which resources must be ready depends on the roles held, the round status and whether
     * singing is in progress.
     */
    override val isCurrentSongReady: Boolean
        get() {
            val round = getStateMachine().snapshot?.currentRound ?: return false
            val songInfo = round.songInfo ?: return false
            val roleSet = getRoleSet()
            val types = DolphinRoundResourceScheduler.requiredResourceTypes(roleSet, round.status, isSinging)
            return getResourceScheduler().areResourcesReady(songInfo, types)
        }

    override val isInitiator: Boolean
        get() = getRoleSet().contains(DolphinRoundRoleSet.INITIATOR)

    override val isParticipant: Boolean
        get() = getRoleSet().contains(DolphinRoundRoleSet.PARTICIPANT)

    override val isScorer: Boolean
        get() = getRoleSet().contains(DolphinRoundRoleSet.SCORER)

    override val isSinging: Boolean
        get() = getStateMachine().isSinging()

    /**
     * 响应用户演唱操作
     */
    override fun grabSing() {
        // Taps that are too close together are rejected and reported as debounced, and no request
        // is sent.
        if (!tryAcquireAction("grab")) {
            getEventReporter().reportUserAction("grab", "reject", "debounced")
            return
        }
        val state = getStateMachine().snapshot
        if (state == null) {
            logActionSkipped("grab", "state_nil")
            return
        }
        if (!canGrabSing(state)) {
            logActionSkipped("grab", "condition_not_met", state)
            return
        }
        val round = state.currentRound
        logActionStart("grab", state)
        getEventReporter().reportUserAction("grab", "start", "")
        scope.launch(b0_2.b()) {
            try {
                getApiClient().postGrab(state.sessionID, round.roundID)
                recordResourceResult("grab", state)
                getEventReporter().reportUserAction("grab", "success", "")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The response code is null when the failure is not a network error.
                val code = (e as? DolphinNetException)?.responseCode
                DLog.error(
                    "DolphinRoundController",
                    DLog.format(
                        logTag,
                        "grab sing failed",
                        actionExtras("grab", state) + mapOf("rCode" to code, "error" to e.message)
                    ),
                    e
                )
                getEventReporter().reportUserAction("grab", "failed", "rCode=$code, ${e.message}")
                postOnMainHandler {
                    callbacks.forEach { it.failedGrabSing() }
                }
            }
        }
    }

    /**
     * A grab is allowed only in an active session, during the grab countdown, with a song already
     * assigned.
     */
    fun canGrabSing(state: DolphinRoundSnapshotModel): Boolean {
        val round = state.currentRound
        if (state.sessionStatus != DolphinRoundSessionStatus.ACTIVE) {
            return false
        }
        if (round.status != DolphinRoundStatus.GRAB_COUNT) {
            return false
        }
        return round.songInfo != null
    }

    /**
     * 读取音频源数据并回调给 onReady，同一文件的并发请求只读取一次
     */
    fun makePlayableAudioData(
        songInfo: DolphinRoundSongInfo,
        audioSource: DolphinRoundAudioSource,
        onReady: (ByteArray?) -> Unit
    ) {
        if (audioSource is DolphinRoundAudioSource.AudioData) {
            onReady(audioSource.data)
            return
        }
        val path = (audioSource as DolphinRoundAudioSource.FilePath).path
        val songKey = buildSongKey(songInfo.songId, songInfo.segmentId)
        val key = "$songKey:$path"
        // Only the first caller for a given song and path starts the read. Later callers queue
        // their onReady and receive the same bytes, so concurrent requests for one file read it
        // once.
        val shouldLoad = synchronized(lock) {
            val list = pendingResults.getOrPut(key) { mutableListOf() }
            list.add(onReady)
            list.size == 1
        }
        if (!shouldLoad) return
        scope.launch(b0_2.b()) {
            // A read failure is captured rather than thrown. Every queued onReady then receives
            // null and none is left waiting.
            val fileResult = runCatching { File(path).readBytes() }
            fileResult.exceptionOrNull()?.let { e ->
                DLog.error(
                    "DolphinRoundController",
                    DLog.format(
                        logTag,
                        "read audio file failed",
                        mapOf("bizID" to bizID, "path" to path, "error" to e.message)
                    ),
                    e
                )
                val score = DolphinRoundMusicError(DolphinRoundMusicErrorCode.AUDIO_DATA_LOAD_FAILED, "load audio file failed: ${e.message ?: e.javaClass.simpleName}")
                postOnMainHandler {
                    callbacks.forEach { it.didMusicInfoLoadFailed(score) }
                }
            }
            // The waiting list is removed under the lock, so a request that arrives after this
            // point starts a fresh read instead of joining a finished one.
            val callbacks = synchronized(lock) {
                pendingResults.remove(key) ?: emptyList()
            }
            runWhenReady {
                callbacks.forEach { it(fileResult.getOrNull()) }
            }
        }
    }

    fun isCallbackEnabled(callbackName: String): Boolean = isOperationEnabled(callbackName)

    /**
     * Only the average score is used; the total is ignored.
     */
    fun resolveScore(totalScore: Int, averageScore: Int): Int = averageScore

    override fun getLyric(
        songID: String,
        segmentID: String,
        callback: (DolphinRoundLyricModel?) -> Unit
    ) {
        // Blank IDs answer null on the main thread without touching the cache or the network.
        if (songID.isBlank() || segmentID.isBlank()) {
            runOnMainThread { callback(null) }
            return
        }
        val key = buildSongKey(songID, segmentID)
        getResourceScheduler().getLyricData(songID, segmentID)?.let {
            runOnMainThread { callback(it) }
            return
        }
        // The pending-key set's add returns true only when this key had no fetch in flight, so
        // only that caller issues the request.
        val shouldFetch = synchronized(lock) {
            pendingLyricCallbacks.getOrPut(key) { mutableListOf() }.add(callback)
            pendingLyricKeys.add(key)
        }
        // The cache is checked again after registering. Data stored between the first check and
        // registration would otherwise never reach this callback, because no new fetch starts for
        // it.
        getResourceScheduler().getLyricData(songID, segmentID)?.let {
            finishLyricRequest(key, it)
            return
        }
        if (!shouldFetch) return
        // If no song matches the IDs, every queued callback for the key is answered with null.
        val targetSong = findSongInfo(songID, segmentID)
        if (targetSong == null) {
            finishLyricRequest(key, null)
            return
        }
        requestLyricImmediately(targetSong, key)
    }

    /**
     * 获取给定 songID, segmentID 获取音准数据，调用方需要注意线程安全
     */
    override fun getPitch(
        songID: String,
        segmentID: String,
        callback: (DolphinRoundPitchModel?) -> Unit
    ) {
        if (songID.isBlank() || segmentID.isBlank()) {
            runOnMainThread { callback(null) }
            return
        }
        val key = buildSongKey(songID, segmentID)
        getResourceScheduler().getPitchData(songID, segmentID)?.let {
            runOnMainThread { callback(it) }
            return
        }
        val shouldFetch = synchronized(lock) {
            pendingPitchCallbacks.getOrPut(key) { mutableListOf() }.add(callback)
            pendingPitchKeys.add(key)
        }
        // Same re-check as for lyrics: the pitch may have been cached while this callback was
        // being registered.
        getResourceScheduler().getPitchData(songID, segmentID)?.let {
            finishPitchRequest(key, it)
            return
        }
        if (!shouldFetch) return
        val targetSong = findSongInfo(songID, segmentID)
        if (targetSong == null) {
            finishPitchRequest(key, null)
            return
        }
        requestPitchImmediately(targetSong, key)
    }

    companion object {
        /**
         * Computed once, for the accompaniment role when not singing.
         */
        val REQUIRED_ALL_RESOURCE_TYPES: List<DolphinRoundResourceType> = DolphinRoundResourceScheduler.requiredResourceTypes(
            roleSet = DolphinRoundRoleSet.require(DolphinRoundRole.ACCOMPANIMENT),
            status = DolphinRoundStatus.revented,
            isSinging = false
        )
    }
}
