/*
 * Shows an animated virtual character for one user inside the given container and drives it with
 * sound level and lyric signals. show maps the config, preloads chat resources in parallel, then
 * builds a view and a controller bound to one shared signal source. Singing resources are then
 * preloaded in the background; once they resolve, stored lyrics are published so the character can
 * switch to singing. A generation counter, bumped by show, reset, release and fallback, lets
 * coroutines from a superseded request drop their results. hideCharacter tears down the view and
 * controller, and clearState wipes the signal and lyric state.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.delegate

import android.os.SystemClock
import android.view.ViewGroup
import com.hy.component.telroto.HYTelroToController
import com.hy.component.telroto.config.TelroToResourceProvider
import com.hy.component.telroto.decision.HYTelroToLyricLine
import com.hy.component.telroto.decision.HYTelroToMode
import com.hy.component.telroto.render.HYTelroToView
import com.hy.component.telroto.signal.HYTelroToSignalSource
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalConfigBizModel
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.util.LiveLanmeBexMusicPersonalLogUtil
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.LiveLanmeBexMusicPersonalVirtualCharacterMapper
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.LiveLanmeBexMusicPersonalVirtualCharacterMappingResult
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.LiveLanmeBexMusicPersonalVirtualCharacterResourceProvider
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.LyricLineFilter
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.VirtualCharacterResourceKey
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.VirtualLyricContext
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveLanmeBexMusicPersonalVirtualCharacterDelegate(
    private val container: ViewGroup,
    private val listener: Listener? = null
) {
    companion object {
        private const val TAG = "MusicPersonalCharacter"
        /**
         * A sound level is cleared 1500 ms after the last non-null setSoundLevel call unless a
         * newer value arrives.
         */
        private const val SOUND_LEVEL_EXPIRE_MS = 1500L
    }

    private val resourceProvider: TelroToResourceProvider = LiveLanmeBexMusicPersonalVirtualCharacterResourceProvider()
    private val mapper = LiveLanmeBexMusicPersonalVirtualCharacterMapper()
    /**
     * SupervisorJob keeps one failed child from cancelling the other jobs, and Main.immediate runs
     * launched work on the main thread, starting at once when already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Each request takes a new number; a coroutine compares its captured number with the current
     * one after suspending and stops if they differ.
     */
    private val requestGeneration = AtomicLong(0)
    private val signalSource = VirtualCharacterSignalSource()

    private var controller: HYTelroToController? = null
    private var view: HYTelroToView? = null
    private var showJob: Job? = null
    private var preDownloadJob: Job? = null
    private var modeCollectJob: Job? = null
    private var soundLevelExpireJob: Job? = null
    private var soundLevelTimestamp: Long = 0
    private var currentUserId: Long = 0
    private var lastUserId: Long? = null
    private var virtualAvatarBg: String? = null
    /**
     * True only while the listener was last given a non-null background, so hideCharacter knows it
     * must send a null.
     */
    private var backgroundShown = false
    /**
     * Remembers the last pause or resume so a controller created later starts in the same state.
     */
    private var resumed = false
    /**
     * True while only chat resources are loaded; setLyricContext then stores lyrics without
     * publishing them. It turns false once singing resources resolve.
     */
    private var chatReady = false
    private var lyricContext: VirtualLyricContext? = null

    fun show(userId: Long, config: LiveLanmeBexMusicPersonalConfigBizModel) {
        // A repeated call for the same user is ignored even with a new config. This includes the
        // case after fallback, which leaves lastUserId set, so only reset allows showing that user
        // again.
        if (userId <= 0) return
        if (lastUserId == userId) return

        lastUserId = userId
        // For example, show(A) takes 1 and then show(B) takes 2; A's coroutine resumes, sees 2
        // instead of 1, and returns without touching the view.
        val generation = requestGeneration.incrementAndGet()
        showJob?.cancel()
        preDownloadJob?.cancel()
        preDownloadJob = null

        showJob = scope.launch {
            try {
                when (val mapped = mapper.mapConfig(config)) {
                    is LiveLanmeBexMusicPersonalVirtualCharacterMappingResult.Invalid -> {
                        fallback(userId, mapped.reason, generation)
                    }
                    is LiveLanmeBexMusicPersonalVirtualCharacterMappingResult.Success -> {
                        // Any chat resource that resolves to null aborts the request. fallback
                        // itself ignores calls from a stale generation.
                        if (!preloadResources(mapped.chatResources)) {
                            fallback(userId, "chat resource unavailable", generation)
                            return@launch
                        }
                        // preloadResources suspends, so show, reset or release may have started a
                        // newer request meanwhile.
                        if (generation != requestGeneration.get()) return@launch

                        // Removes the previous character and its background before the new one is
                        // added.
                        hideCharacter()
                        val characterView = HYTelroToView(container.context, resourceProvider = resourceProvider).apply {
                            effectFirstFrameReadyDelayMs = 300L
                            setPagMetrics(750, 1624, 410f)
                        }
                        container.addView(
                            characterView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        val characterController = HYTelroToController(
                            scope = scope,
                            renderer = characterView,
                            animConfig = mapped.animConfig,
                            resourceProvider = resourceProvider
                        )
                        view = characterView
                        controller = characterController
                        currentUserId = userId
                        virtualAvatarBg = mapped.virtualAvatarBg
                        chatReady = true
                        // Clears lyrics left from an earlier user before binding. lyricContext is
                        // kept and is published only once singing resources are ready.
                        signalSource.lyricLines.value = null
                        signalSource.position.value = null
                        characterController.bind(signalSource)

                        // Applies the state remembered by pause/resume, since this controller did
                        // not exist when those were called.
                        if (resumed) characterController.resume() else characterController.pause()
                        // Forwards only non-null modes, and only while this user is still current.
                        // hideCharacter cancels this collector.
                        modeCollectJob = scope.launch {
                            characterController.lastShownMode.collect { mode ->
                                if (mode != null && currentUserId == userId) {
                                    updateShownMode(userId, mode)
                                    listener?.onVirtualCharacterModeChanged(userId, mode)
                                }
                            }
                        }
                        listener?.onVirtualCharacterShown(userId)
                        // Runs only after the chat character is visible. Its result may later
                        // switch the lyric flows on.
                        preDownloadSingingResources(userId, mapped.singingResources, generation)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrows so a cancelled request ends quietly instead of reporting a fallback.
                throw e
            } catch (e: Exception) {
                fallback(
                    userId,
                    "prepare virtual character failed: ${e.message ?: e.javaClass.simpleName}",
                    generation
                )
            }
        }
    }

    fun pause() {
        resumed = false
        controller?.pause()
    }

    fun resume() {
        resumed = true
        controller?.resume()
    }

    /**
     * A null value clears the level and stops the expiry timer at once. A non-null value restarts
     * the 1500 ms window.
     */
    fun setSoundLevel(value: Int?) {
        signalSource.soundLevel.value = value
        if (value == null) {
            soundLevelTimestamp = 0
            soundLevelExpireJob?.cancel()
            soundLevelExpireJob = null
            return
        }
        soundLevelTimestamp = SystemClock.elapsedRealtime()
        ensureSoundLevelExpireJob()
    }

    fun setLyricContext(lines: List<*>?, position: Long?) {
        // The list is cast without a check, so callers must pass HYTelroToLyricLine elements or
        // null.
        lyricContext = LyricLineFilter.INSTANCE.filterLyrics(lines as List<HYTelroToLyricLine>?, position)
        // Publishes at once only when chatReady is false, which is before any show or after
        // singing resources resolved; otherwise refreshLyricFlows publishes it later.
        if (!chatReady) refreshLyricFlows()
    }

    /**
     * Unlike release, the scope stays alive, so show can be called again, including for the same
     * user.
     */
    fun reset() {
        requestGeneration.incrementAndGet()
        lastUserId = null
        showJob?.cancel()
        showJob = null
        preDownloadJob?.cancel()
        preDownloadJob = null
        hideCharacter()
        clearState()
    }

    /**
     * Cancelling the scope means later show calls launch nothing, so the delegate cannot be reused
     * after this.
     */
    fun release() {
        requestGeneration.incrementAndGet()
        showJob?.cancel()
        preDownloadJob?.cancel()
        hideCharacter()
        clearState()
        scope.cancel()
        (resourceProvider as? LiveLanmeBexMusicPersonalVirtualCharacterResourceProvider)?.clear()
    }

    /**
     * Resolves every key concurrently and returns true only if each resolves to non-null. An empty
     * set returns true. An exception from any resolve cancels the rest and reaches the caller's
     * catch.
     */
    private suspend fun preloadResources(resources: Set<VirtualCharacterResourceKey>): Boolean = coroutineScope {
        val deferred = resources.map { resource ->
            async { resourceProvider.resolve(resource.key, resource.type) != null }
        }
        deferred.isEmpty() || deferred.all { it.await() }
    }

    private fun preDownloadSingingResources(
        userId: Long,
        resources: Set<VirtualCharacterResourceKey>,
        generation: Long
    ) {
        // With no singing resources, chatReady stays true and stored lyrics are never published
        // for this user.
        if (resources.isEmpty()) {
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().warn(
                TAG,
                "preDownloadSingingResources",
                "singing config unavailable userId=$userId, keep chat state"
            )
            return
        }

        preDownloadJob = scope.launch {
            try {
                // 资源未就绪时保留聊天待机 means the character stays in chat standby when singing resources
                // fail.
                if (!preloadResources(resources)) {
                    // 资源未就绪时保留聊天待机。
                    LiveLanmeBexMusicPersonalLogUtil.getLogProvider().warn(
                        TAG,
                        "preDownloadSingingResources",
                        "singing resource unavailable userId=$userId"
                    )
                    return@launch
                }
                // Both checks are needed: a newer request, reset or fallback changes the
                // generation, and hideCharacter resets currentUserId.
                if (generation == requestGeneration.get() && currentUserId == userId) {
                    chatReady = false
                    refreshLyricFlows()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LiveLanmeBexMusicPersonalLogUtil.getLogProvider().warn(
                    TAG,
                    "preDownloadSingingResources",
                    "prepare singing resource failed userId=$userId error=${e.message}"
                )
            }
        }
    }

    /**
     * Only the current request may fall back. Bumping the generation also makes that request's
     * pending singing preload discard its result.
     */
    private fun fallback(userId: Long, reason: String, generation: Long) {
        if (generation != requestGeneration.get()) return
        requestGeneration.incrementAndGet()
        LiveLanmeBexMusicPersonalLogUtil.getLogProvider().warn(TAG, "fallback", "fallback userId=$userId reason=$reason")
        hideCharacter()
        listener?.onVirtualCharacterFallback(userId, reason)
    }

    private fun ensureSoundLevelExpireJob() {
        // Only one timer runs at a time; later levels just move soundLevelTimestamp and the loop
        // sees the new value.
        if (soundLevelExpireJob?.isActive == true) return
        soundLevelExpireJob = scope.launch {
            while (true) {
                // For example, with the timestamp at 1000 and the clock at 1600, remain is 900. If
                // a new level set the timestamp to 2000 during the delay, the check at 2500 gives
                // 1000 more.
                val remain = SOUND_LEVEL_EXPIRE_MS - (SystemClock.elapsedRealtime() - soundLevelTimestamp)
                if (remain <= 0) break
                delay(remain)
            }
            // Reads the level before clearing it so the log shows the last value that expired.
            val expiredLevel = signalSource.soundLevel.value
            signalSource.soundLevel.value = null
            soundLevelTimestamp = 0
            soundLevelExpireJob = null
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().e(
                TAG,
                "updateSoundLevel",
                "sound input expired userId=$currentUserId lastLevel=$expiredLevel"
            )
        }
    }

    /**
     * A null context publishes null for both flows.
     */
    private fun refreshLyricFlows() {
        val context = lyricContext
        signalSource.lyricLines.value = context?.lyricLines
        signalSource.position.value = context?.position
    }

    private fun updateShownMode(userId: Long, mode: HYTelroToMode) {
        val bg = virtualAvatarBg?.takeIf { it.isNotBlank() }
        // For example, SINGING with a blank background gives false; the listener hears only when
        // the result differs from backgroundShown.
        val shouldShow = mode == HYTelroToMode.SINGING && bg != null
        if (backgroundShown == shouldShow) return
        backgroundShown = shouldShow
        listener?.onVirtualCharacterBackgroundChanged(userId, if (shouldShow) bg else null)
    }

    /**
     * Leaves the signal flows and lyricContext alone; clearState handles those.
     */
    private fun hideCharacter() {
        // Read before currentUserId is reset, so the background is cleared for the user it was
        // shown to.
        val userId = currentUserId
        if (backgroundShown) {
            listener?.onVirtualCharacterBackgroundChanged(userId, null)
        }
        backgroundShown = false
        virtualAvatarBg = null
        modeCollectJob?.cancel()
        modeCollectJob = null
        controller?.release()
        controller = null
        // Detaches the view from whichever parent holds it, not only from container.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
        currentUserId = 0
    }

    private fun clearState() {
        soundLevelExpireJob?.cancel()
        soundLevelExpireJob = null
        soundLevelTimestamp = 0
        lyricContext = null
        chatReady = false
        signalSource.soundLevel.value = null
        signalSource.lyricLines.value = null
        signalSource.position.value = null
    }

    /**
     * One instance lasts for the whole delegate and is bound to each new controller in turn.
     */
    class VirtualCharacterSignalSource : HYTelroToSignalSource {
        override val soundLevel = MutableStateFlow<Int?>(null)
        override val lyricLines = MutableStateFlow<List<HYTelroToLyricLine>?>(null)
        override val position = MutableStateFlow<Long?>(null)
    }

    /**
     * Callbacks run from the delegate's coroutines, which use the main dispatcher.
     */
    interface Listener {
        fun onVirtualCharacterShown(userId: Long)
        fun onVirtualCharacterModeChanged(userId: Long, mode: HYTelroToMode)
        fun onVirtualCharacterBackgroundChanged(userId: Long, virtualAvatarBg: String?)
        fun onVirtualCharacterFallback(userId: Long, reason: String)
    }
}
