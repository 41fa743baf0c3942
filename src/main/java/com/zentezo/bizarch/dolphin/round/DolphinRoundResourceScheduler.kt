/*
 * Downloads lyric, pitch and audio resources for the songs of a round session through
 * ConchManager, converts them to round models and hands them to a delegate. Song lists from
 * updateSession or prefetchResources are queued in pendingItems; scheduleResources moves up to
 * five queued songs, starting at the current one, into activeItems as background requests, then
 * prepareCurrentSong serves the current song from resultCache, from the model caches or through an
 * immediate request. Conch callbacks are posted to the main thread, dropped if the generation has
 * changed, and then routed through handleSongResult to caching, retry or delivery. The maps are
 * guarded by the instance lock, and deliveredKeys stops a song from reaching the delegate twice.
 * No download starts until ensureConchConfigured has run with a provider given to
 * setHeaderProvider.
 */
package com.zentezo.bizarch.dolphin.round

import android.os.Handler
import android.os.Looper
import com.zentezo.bizarch.conch.ConchManager
import com.zentezo.bizarch.conch.callback.ConchSongResourceCallback
import com.zentezo.bizarch.conch.constants.ConchAudioEncryptionMode
import com.zentezo.bizarch.conch.constants.ConchErrorCode
import com.zentezo.bizarch.conch.constants.ConchLyricType
import com.zentezo.bizarch.conch.constants.ConchMusicResourceConfig
import com.zentezo.bizarch.conch.constants.ConchPitchType
import com.zentezo.bizarch.conch.constants.ConchResourceScope
import com.zentezo.bizarch.conch.constants.ConchSongResourceType
import com.zentezo.bizarch.conch.model.ConchAccompPlayInfo
import com.zentezo.bizarch.conch.model.ConchAudioResourceResult
import com.zentezo.bizarch.conch.model.ConchLyricPlayInfo
import com.zentezo.bizarch.conch.model.ConchLyricResourceResult
import com.zentezo.bizarch.conch.model.ConchPitchPlayInfo
import com.zentezo.bizarch.conch.model.ConchPitchResourceResult
import com.zentezo.bizarch.conch.model.ConchSongPlayInfo
import com.zentezo.bizarch.conch.model.ConchSongResourceParam
import com.zentezo.bizarch.conch.model.ConchSongResourceProgress
import com.zentezo.bizarch.conch.model.ConchSongResourceResult
import com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundResourceType
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundRoleSet
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundSessionStatus
import com.zentezo.bizarch.dolphin.round.enums.DolphinRoundStatus
import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundResourceSchedulerDelegate
import dolphin.round.model.AudioSource
import dolphin.round.model.DolphinRoundLyricModel
import dolphin.round.model.DolphinRoundPitchModel
import dolphin.round.model.DolphinRoundSongInfo
import com.zentezo.bizarch.dolphin.round.net.DolphinConchHeaderProvider
import com.dorvinia.socket.network.util.ApplicationUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Schedules downloads of song audio, lyric and pitch resources through Conch and
 * caches the converted resources for a window of songs starting at the current one.
 */
class DolphinRoundResourceScheduler {
    /** Receiver of delivered resources and failures. */
    @Volatile
    var delegate: DolphinRoundResourceSchedulerDelegate? = null

    /** Lyric cache keyed by songID_segmentID. */
    private val lyricCache: MutableMap<String, DolphinRoundLyricModel> = LinkedHashMap()
    /** Pitch cache keyed by songID_segmentID. */
    private val pitchCache: MutableMap<String, DolphinRoundPitchModel> = LinkedHashMap()
    /** Audio source cache keyed by songID_segmentID. */
    private val audioCache: MutableMap<String, AudioSource> = LinkedHashMap()

    /** Songs waiting to be downloaded. */
    private val pendingItems = LinkedHashMap<String, DownloadItem>()
    /** Songs currently downloading. */
    private val activeItems = LinkedHashMap<String, DownloadItem>()

    /** Raw download results of retained songs. */
    private val resultCache = LinkedHashMap<String, ConchSongResourceResult>()

    /** Songs of the current session. */
    private var songList: List<DolphinRoundSongInfo> = emptyList()
    /** Keys of songs whose resources are retained. */
    private val retainedKeys = LinkedHashSet<String>()

    /** Conch initialization. */
    @Volatile
    private var headerProvider: DolphinHeaderProvider? = null
    /**
     * Set to true only after ConchManager.init has run with the current headerProvider, and set
     * back to false when a different provider is set, so the next ensureConchConfigured call
     * initializes Conch again with it.
     */
    @Volatile
    private var conchConfigured = false

    /** Generation counter; results of requests from an older generation are ignored. */
    @Volatile
    private var generation = 0
    /** Prefix passed to log formatting. */
    @Volatile
    var logTag: String = ""
    /** Current session ID. */
    private var sessionId: Long = 0
    /** Main thread dispatcher. */
    private val mainHandler = Handler(Looper.getMainLooper())
    /** Callback tracking for reset. */
    private val callbacks = LinkedHashSet<ConchSongResourceCallback>()
    /** Delivery guard. */
    private val deliveredKeys = LinkedHashSet<String>()
    /** Keys with an immediate request in flight. */
    private val immediateKeys = LinkedHashSet<String>()

    /**
     * Syncs the session: clears all state on session change or while pending/preparing,
     * otherwise enqueues the song list and updates the retain window.
     */
    @Synchronized
    fun updateSession(
        sessionId: Long,
        status: DolphinRoundSessionStatus,
        songList: List<DolphinRoundSongInfo>,
        currentSong: DolphinRoundSongInfo?
    ) {
        // A new session ID increments the generation, so callbacks still in flight for the old
        // session are dropped when they arrive, and it clears caches, queues and the delivery
        // guard. After reset the stored ID is 0, so the first nonzero ID always takes this path.
        if (sessionId != this.sessionId) {
            this.sessionId = sessionId
            generation++
            clearCaches()
            clearQueues()
            deliveredKeys.clear()
            DLog.logInfo(TAG, formatLog(
                "clear resource download lists for session changed",
                mapOf("sessionID" to sessionId, "generation" to generation)
            ))
        }
        // The list is stored before the status check, so even a cleared session keeps the list
        // that the window methods index into.
        this.songList = songList
        // PENDING and PREPARE clear everything on every call, even when the session ID is the
        // same, and return before enqueueing, so nothing is queued while the session is in either
        // state.
        if (status == DolphinRoundSessionStatus.PENDING || status == DolphinRoundSessionStatus.PREPARE) {
            generation++
            clearCaches()
            clearQueues()
            deliveredKeys.clear()
            DLog.logInfo(TAG, formatLog(
                "clear resource download lists for session status",
                mapOf("sessionID" to sessionId, "status" to status, "generation" to generation)
            ))
            return
        }
        // Songs are only queued here; no request starts until updateDownloadWindow runs from
        // scheduleResources.
        enqueueSongs(songList)
        // With no current song the retain window stays as it was, so cached entries are not
        // trimmed on this call.
        if (currentSong != null) {
            updateRetainWindow(currentSong)
        }
    }

    /** Starts the batch window at the song and prepares the resources the status requires. */
    @Synchronized
    fun scheduleResources(
        status: DolphinRoundStatus,
        roleSet: DolphinRoundRoleSet,
        songInfo: DolphinRoundSongInfo?,
        isSinging: Boolean
    ) {
        // Without a song there is nothing to key a window on, so neither background nor immediate
        // downloads start.
        if (songInfo == null) {
            DLog.logInfo(TAG, formatLog(
                "resource schedule skipped",
                mapOf("status" to status, "roleSet" to roleSet, "isSinging" to isSinging, "reason" to "song_info_nil")
            ))
            return
        }
        // The window is updated before the status check, so background downloads of the upcoming
        // songs start even when the status needs nothing for the current song right now.
        updateDownloadWindow(songInfo)
        // Only statuses that need high-priority resources or are in a singing phase go on to an
        // immediate prepare of the current song.
        if (!status.needsHighPriorityResource && !status.isSingingPhase()) {
            DLog.logInfo(TAG, formatLog(
                "resource schedule skipped",
                buildSongLogFields(songInfo) + mapOf(
                    "status" to status,
                    "roleSet" to roleSet,
                    "isSinging" to isSinging,
                    "reason" to "status_not_required"
                )
            ))
            return
        }

        // For example, a non-singing user who is neither initiator nor participant gets LYRIC and
        // PITCH, which makeConchResourceType turns into LyricsPitch.
        val types = requiredResourceTypes(roleSet, status, isSinging)
        DLog.logInfo(TAG, formatLog(
            "resource schedule started",
            buildSongLogFields(songInfo) + mapOf(
                "status" to status,
                "roleSet" to roleSet,
                "isSinging" to isSinging,
                "types" to types
            )
        ))
        prepareCurrentSong(songInfo, types)
    }

    /** Enqueues the song list for background download. */
    @Synchronized
    fun prefetchResources(songList: List<DolphinRoundSongInfo>) {
        // Unlike updateSession, this path never clears state and never changes the retain window;
        // it only replaces the list and queues songs that are not yet known.
        ensureConchConfigured()
        if (!conchConfigured) {
            DLog.logInfo(TAG, formatLog(
                "prefetch resources skipped",
                mapOf("songCount" to songList.size, "reason" to "conch_not_configured")
            ))
            return
        }
        // Replaces the list that updateDownloadWindow and updateRetainWindow search for the
        // current song, so a later window is computed against this list.
        this.songList = songList
        enqueueSongs(songList)
        DLog.logInfo(TAG, formatLog(
            "prefetch resources queued",
            mapOf("songCount" to songList.size, "pendingCount" to pendingItems.size)
        ))
    }

    /** Delivers the song's resources from cache, or starts an immediate download for them. */
    @Synchronized
    private fun prepareCurrentSong(songInfo: DolphinRoundSongInfo, types: List<DolphinRoundResourceType>) {
        // Every download path calls this first, so a scheduler without a header provider reports a
        // failure instead of calling Conch.
        ensureConchConfigured()
        if (!conchConfigured) {
            reportFailure(songInfo, "conch not configured")
            return
        }

        val key = buildSongKey(songInfo)
        // Returns without delivering while an immediate request for this key is running. A
        // running background request does not block an immediate one.
        if (activeItems.containsKey(key) && key in immediateKeys) {
            DLog.logInfo(TAG, formatLog(
                "prepareCurrentSong skipped",
                buildSongLogFields(songInfo) + mapOf("types" to types, "reason" to "already_preparing")
            ))
            return
        }

        // The requested types become one Conch type; an empty list gives Unknown, for which
        // buildSongResourceParam later returns null.
        val resourceType = makeConchResourceType(types)

        // Check if cache has raw result already
        val cachedResult = resultCache[key]
        // The raw result is checked against the types asked for now, not the types it was fetched
        // with; a result missing a required part falls through to the model caches and then to a
        // new request.
        if (cachedResult != null) {
            val error = validateResult(cachedResult, resourceType)
            if (error == null) {
                deliverDownloadResult(cachedResult, songInfo, resourceType)
                return
            }
        }

        // Check if all resources are cached as full models
        if (hasAllCached(songInfo, types)) {
            DLog.logInfo(TAG, formatLog(
                "download resource skipped",
                buildSongLogFields(songInfo) + mapOf("types" to types, "reason" to "cache_hit")
            ))
            // deliverCached also passes through deliveredKeys, so a song already handed to the
            // delegate is skipped here as well, with only a log line.
            deliverCached(songInfo, types)
            return
        }

        val param = buildSongResourceParam(songInfo, resourceType)
        // A null parameter comes from an Unknown type or an empty song or segment ID; it is
        // reported to the delegate as a failure.
        if (param == null) {
            reportFailure(songInfo, "invalid song resource param")
            return
        }

        // The queued item is taken out of the queue, or the running background item is reused, so
        // each key has one tracked entry; otherwise a new item starts with retryCount 0. When a
        // background request is active, both requests then share this item.
        val item = pendingItems.remove(key) ?: activeItems[key] ?: DownloadItem(songInfo)
        activeItems[key] = item
        // The key stays marked until handleSongResult or handleFailure removes it, and until then
        // further prepareCurrentSong calls for the song return early.
        immediateKeys.add(key)
        DLog.logInfo(TAG, formatLog(
            "immediate batch resource started",
            buildSongLogFields(songInfo) + mapOf("types" to types, "resourceType" to resourceType)
        ))
        // Uses the narrower type computed above, unlike background requests, which always ask for
        // All.
        requestSongResource(item, param, isImmediately = true, resourceType)
    }

    /** Drops the in-memory audio data of a segment. */
    @Synchronized
    fun releaseAudioData(songID: String, segmentID: String) {
        // Only in-memory audio bytes are released; lyric and pitch entries and file-path audio
        // stay cached.
        val key = buildKey(songID, segmentID)
        val result = resultCache[key]
        val audioResult = result?.audioResult
        if (result != null && audioResult != null) {
            // The raw result is kept with its audioData set to null, so a later validateResult
            // that includes Audio reports "enhanced audio data missing" for an enhanced result,
            // and prepareCurrentSong then falls back to the model caches or a new download.
            resultCache[key] = result.copy(audioResult = audioResult.copy(audioData = null))
        }
        // Only a byte-based source is dropped; an AudioSource.FilePath stays in the cache.
        if (audioCache[key] is AudioSource.AudioData) {
            audioCache.remove(key)
        }
        DLog.logInfo(TAG, formatLog(
            "release audio data",
            mapOf("songID" to songID, "segmentID" to segmentID)
        ))
    }

    /** Downloads the resources immediately via conch and reports them through the callbacks. */
    @Synchronized
    fun requestSongResources(
        songInfo: DolphinRoundSongInfo,
        types: List<DolphinRoundResourceType>,
        onReady: (DolphinRoundLyricModel, DolphinRoundPitchModel, AudioSource?) -> Unit,
        onFail: (String) -> Unit
    ) {
        // This path skips the queues, resultCache lookups and deliveredKeys; the outcome goes only
        // to the given callbacks, never to the delegate.
        ensureConchConfigured()
        if (!conchConfigured) {
            onFail("conch not configured")
            return
        }
        // The type and parameter are built exactly as in prepareCurrentSong, so an empty type list
        // or empty IDs fail the same way, through onFail.
        val resourceType = makeConchResourceType(types)
        val param = buildSongResourceParam(songInfo, resourceType)
        if (param == null) {
            onFail("invalid song resource param")
            return
        }

        // Async download via conch (don't use resultCache)
        requestSongResourceImmediately(songInfo, param, resourceType, onReady, onFail)
    }

    /** Starts a Conch download for the item and handles the result on the main thread. */
    @Synchronized
    private fun requestSongResource(
        item: DownloadItem,
        param: ConchSongResourceParam,
        isImmediately: Boolean,
        resourceType: ConchSongResourceType
    ) {
        // The generation at request time is captured so the posted handler can tell whether a
        // reset or session change happened meanwhile.
        val requestGeneration = generation
        val callback = object : ConchSongResourceCallback {
            override fun onComplete(result: ConchSongResourceResult) {
                // Uses the set's own monitor instead of the instance lock, so removing the
                // callback does not wait on a running synchronized scheduler method.
                synchronized(callbacks) { callbacks.remove(this) }
                // Handling runs on the main thread and the generation check happens there. For
                // example, a request made at generation 3 whose result is handled after reset has
                // made it 4 is only logged; reset has already cleared activeItems and
                // immediateKeys.
                mainHandler.post {
                    if (requestGeneration != generation) {
                        DLog.logInfo(TAG, formatLog(
                            "song resource result ignored",
                            mapOf(
                                "requestGeneration" to requestGeneration,
                                "currentGeneration" to generation,
                                "reason" to "generation_changed"
                            )
                        ))
                        return@post
                    }
                    handleSongResult(item, result, resourceType, isImmediately)
                }
            }

            // Progress is not tracked; only the completion drives state changes.
            override fun onProgress(progress: ConchSongResourceProgress) {}
        }
        // Each callback stays in the set until its completion arrives or reset empties the set.
        synchronized(callbacks) { callbacks.add(callback) }
        // Immediate requests use Conch's immediate call, and window downloads use the ordinary
        // one.
        if (isImmediately) {
            ConchManager.getSongResourceImmediately(param, callback)
        } else {
            ConchManager.getSongResource(param, callback)
        }
    }

    /** Trigger immediate API without resultCache. */
    private fun requestSongResourceImmediately(
        songInfo: DolphinRoundSongInfo,
        param: ConchSongResourceParam,
        resourceType: ConchSongResourceType,
        onReady: (DolphinRoundLyricModel, DolphinRoundPitchModel, AudioSource?) -> Unit,
        onFail: (String) -> Unit
    ) {
        // Same generation capture as requestSongResource, but here a stale result is reported to
        // onFail as "generation changed" instead of being dropped silently.
        val requestGeneration = generation
        val callback = object : ConchSongResourceCallback {
            override fun onComplete(result: ConchSongResourceResult) {
                synchronized(callbacks) { callbacks.remove(this) }
                // deliverSongResource is synchronized, so the posted block waits for any scheduler
                // call running on another thread.
                mainHandler.post {
                    if (requestGeneration != generation) {
                        onFail("generation changed")
                        return@post
                    }
                    deliverSongResource(
                        songInfo = songInfo,
                        result = result,
                        resourceType = resourceType,
                        onReady = onReady,
                        onFail = onFail
                    )
                }
            }

            override fun onProgress(progress: ConchSongResourceProgress) {}
        }
        synchronized(callbacks) { callbacks.add(callback) }
        ConchManager.getSongResourceImmediately(param, callback)
    }

    // ════════════════════════════════════════════════════════════════
    // Reset / Release
    // ════════════════════════════════════════════════════════════════

    /**
     * Clears queues, caches, session state and tracked callbacks.
     */
    @Synchronized
    fun reset() {
        // The generation is incremented first so that every callback created before the reset
        // fails its generation check.
        generation++
        clearCaches()
        clearQueues()
        deliveredKeys.clear()
        songList = emptyList()
        retainedKeys.clear()
        // Setting the session to 0 makes the next nonzero ID passed to updateSession count as a
        // session change.
        sessionId = 0
        // Callbacks already handed to Conch may still complete; they are then ignored by the
        // generation check, not by this set.
        synchronized(callbacks) { callbacks.clear() }
        DLog.logInfo(TAG, formatLog(
            "reset resource scheduler",
            mapOf("generation" to generation)
        ))
    }

    // ════════════════════════════════════════════════════════════════
    // Incremental enqueue (helper)
    // ════════════════════════════════════════════════════════════════

    /** Enqueues songs that are not pending, downloading or already holding a raw result. */
    @Synchronized
    private fun enqueueSongs(incoming: List<DolphinRoundSongInfo>) {
        // A key is queued once even if it appears more than once in incoming; songs already
        // pending, running or holding a raw result keep their current item and retry count.
        for (info in incoming) {
            val key = buildSongKey(info)
            if (key in pendingItems) continue
            if (key in activeItems) continue
            if (key in resultCache) continue
            pendingItems[key] = DownloadItem(info)
        }
    }

    // ════════════════════════════════════════════════════════════════
    // Retain window update
    // ════════════════════════════════════════════════════════════════

    /** Starts background downloads for pending songs in the window beginning at the current song. */
    @Synchronized
    private fun updateDownloadWindow(currentSong: DolphinRoundSongInfo) {
        // Without Conch this returns before the retain window is updated, so cached entries are
        // not trimmed either.
        ensureConchConfigured()
        if (!conchConfigured) return
        updateRetainWindow(currentSong)

        // Songs are matched by songID and segmentID, the same pair that forms the cache key.
        val currentIndex = songList.indexOfFirst { isSameSong(it, currentSong) }
        if (currentIndex < 0) {
            DLog.logInfo(TAG, formatLog(
                "batch download window skipped",
                buildSongLogFields(currentSong) + mapOf("reason" to "song_not_in_list")
            ))
            return
        }

        // The window is the current song plus up to four that follow, taking only those still
        // pending. Example: with eight songs and the current one at index 6, drop leaves two and
        // take(5) keeps both.
        val nextItems = songList
            .drop(currentIndex)
            .take(BATCH_WINDOW_SIZE)
            .mapNotNull { pendingItems[buildSongKey(it)] }
        if (nextItems.isEmpty()) return

        // Background requests always ask for All, whatever the status needs; items whose parameter
        // cannot be built leave the queue for good and are never retried.
        val params = nextItems.mapNotNull { item ->
            val param = buildSongResourceParam(item.songInfo, ConchSongResourceType.All)
            if (param == null) {
                pendingItems.remove(item.key)
                null
            } else {
                item to param
            }
        }
        if (params.isEmpty()) return

        // All items move to activeItems before any request starts, so no request in this batch
        // sees an item still in the queue.
        params.forEach { (item, _) ->
            pendingItems.remove(item.key)
            activeItems[item.key] = item
        }
        params.forEach { (item, param) ->
            requestSongResource(item, param, isImmediately = false, ConchSongResourceType.All)
        }
    }

    /** Keeps cached resources only for the current song and the songs following it. */
    @Synchronized
    private fun updateRetainWindow(currentSong: DolphinRoundSongInfo) {
        // The retain window has the same size as the download window and starts at the current
        // song; a song missing from the list retains only its own key.
        val currentIndex = songList.indexOfFirst { isSameSong(it, currentSong) }
        val requiredKeys = if (currentIndex >= 0) {
            songList.drop(currentIndex).take(5).mapTo(LinkedHashSet()) { buildSongKey(it) }
        } else {
            setOf(buildSongKey(currentSong))
        }
        // An unchanged window returns early without trimming or logging.
        if (requiredKeys == retainedKeys) return

        retainedKeys.clear()
        retainedKeys.addAll(requiredKeys)

        // Removing through the key views drops the entries themselves; pendingItems and
        // activeItems are not trimmed, so running downloads still finish.
        lyricCache.keys.retainAll(retainedKeys)
        pitchCache.keys.retainAll(retainedKeys)
        audioCache.keys.retainAll(retainedKeys)
        resultCache.keys.retainAll(retainedKeys)
        // Trimming deliveredKeys lets a song that leaves the window and later re-enters it be
        // delivered again.
        deliveredKeys.retainAll(retainedKeys)

        DLog.logInfo(TAG, formatLog(
            "update retained resource window",
            buildSongLogFields(currentSong) + mapOf(
                "retainedCount" to retainedKeys.size,
                "lyricCacheCount" to lyricCache.size,
                "pitchCacheCount" to pitchCache.size,
                "audioCacheCount" to audioCache.size
            )
        ))
    }

    // ════════════════════════════════════════════════════════════════
    // Queue clearing
    // ════════════════════════════════════════════════════════════════

    /** Clear pending, active and raw result caches. */
    @Synchronized
    private fun clearQueues() {
        // Emptying immediateKeys here along with activeItems means no stale key can block a later
        // prepareCurrentSong.
        pendingItems.clear()
        activeItems.clear()
        resultCache.clear()
        immediateKeys.clear()
    }

    /**
     * Providers are compared with equals, so passing an equal provider keeps the current Conch
     * setup; the ensure call runs after the block and takes the lock itself.
     */
    fun setHeaderProvider(headerProvider: DolphinHeaderProvider) {
        synchronized(this) {
            if (this.headerProvider != headerProvider) {
                this.headerProvider = headerProvider
                conchConfigured = false
                DLog.logInfo(TAG, formatLog(
                    "configure resource scheduler",
                    mapOf("uid" to headerProvider.uid, "envType" to headerProvider.environmentType)
                ))
            }
        }
        ensureConchConfigured()
    }

    /**
     * Initializes Conch at most once per provider. With no provider it only logs and stays
     * unconfigured, so every download entry point returns early or reports a failure.
     */
    @Synchronized
    private fun ensureConchConfigured() {
        if (conchConfigured) return
        val provider = headerProvider
        if (provider == null) {
            DLog.logInfo(TAG, formatLog(
                "configure conch skipped",
                mapOf("reason" to "header_provider_nil")
            ))
            return
        }
        ConchManager.init(
            ApplicationUtils.getContext(),
            DolphinConchHeaderProvider(provider),
            ConchMusicResourceConfig()
        )
        conchConfigured = true
        DLog.logInfo(TAG, formatLog(
            "configure conch succeeded",
            mapOf("uid" to provider.uid, "envType" to provider.environmentType)
        ))
    }

    /**
     * These lookups only see retained songs; anything outside the window, or cleared by a session
     * change, returns null.
     */
    @Synchronized
    fun getLyricData(songID: String, segmentID: String): DolphinRoundLyricModel? =
        lyricCache[buildKey(songID, segmentID)]

    @Synchronized
    fun getLyricDataBySong(songInfo: DolphinRoundSongInfo): DolphinRoundLyricModel? =
        lyricCache[buildSongKey(songInfo)]

    @Synchronized
    fun getPitchData(songID: String, segmentID: String): DolphinRoundPitchModel? =
        pitchCache[buildKey(songID, segmentID)]

    @Synchronized
    fun getPitchDataBySong(songInfo: DolphinRoundSongInfo): DolphinRoundPitchModel? =
        pitchCache[buildSongKey(songInfo)]

    @Synchronized
    fun getAudioSource(songInfo: DolphinRoundSongInfo): AudioSource? =
        audioCache[buildSongKey(songInfo)]

    /** Stores the converted resources of the requested types in the lyric/pitch/audio caches. */
    @Synchronized
    private fun cacheResult(
        lyricData: DolphinRoundLyricModel,
        pitchData: DolphinRoundPitchModel,
        audioSource: AudioSource?,
        song: DolphinRoundSongInfo,
        resourceType: ConchSongResourceType
    ) {
        // Only the parts named by the requested type are stored; audio is stored only when
        // conversion produced a source, so a failed audio part leaves no cache entry.
        val key = buildSongKey(song)
        if (resourceType.has(ConchSongResourceType.Lyrics)) {
            lyricCache[key] = lyricData
        }
        if (resourceType.has(ConchSongResourceType.Pitch)) {
            pitchCache[key] = pitchData
        }
        if (resourceType.has(ConchSongResourceType.Audio)) {
            audioSource?.let { audioCache[key] = it }
        }
    }

    /** Converts a raw result and stores it in the lyric/pitch/audio caches. */
    @Synchronized
    private fun cacheResultFrom(
        result: ConchSongResourceResult,
        song: DolphinRoundSongInfo,
        resourceType: ConchSongResourceType
    ) {
        // Lyric and pitch models are always built, possibly with null data inside; cacheResult
        // decides by type which of them are stored.
        cacheResult(
            toLyricData(result.lyricResult, song),
            toPitchData(result.pitchResult, song),
            toAudioSource(result.audioResult),
            song,
            resourceType
        )
    }

    /**
     * Returns null unless all three are cached, and audio is only cached after a request that
     * included Audio.
     */
    @Synchronized
    fun getCachedTriple(songInfo: DolphinRoundSongInfo):
            Triple<DolphinRoundLyricModel, DolphinRoundPitchModel, AudioSource>? {
        val key = buildSongKey(songInfo)
        val lyric = lyricCache[key] ?: return null
        val pitch = pitchCache[key] ?: return null
        val audio = audioCache[key] ?: return null
        return Triple(lyric, pitch, audio)
    }

    /**
     * Clearing retainedKeys as well means the next updateRetainWindow call always rebuilds the
     * window, since the window it computes is never empty.
     */
    @Synchronized
    private fun clearCaches() {
        lyricCache.clear()
        pitchCache.clear()
        audioCache.clear()
        retainedKeys.clear()
    }

    /**
     * Example: songID "a1" and segmentID "s2" give "a1_s2"; DownloadItem.key is built in the same
     * format, so item keys and cache keys match.
     */
    private fun buildKey(songID: String, segmentID: String): String =
        "${songID}_${segmentID}"

    private fun buildSongKey(songInfo: DolphinRoundSongInfo): String =
        buildKey(songInfo.songID, songInfo.segmentID)

    /**
     * An empty types list returns true, because all on an empty list is true.
     */
    @Synchronized
    fun hasAllCached(songInfo: DolphinRoundSongInfo, types: List<DolphinRoundResourceType>): Boolean {
        val key = buildSongKey(songInfo)
        return types.all { type ->
            when (type) {
                DolphinRoundResourceType.AUDIO -> audioCache.containsKey(key)
                DolphinRoundResourceType.LYRIC -> lyricCache.containsKey(key)
                DolphinRoundResourceType.PITCH -> pitchCache.containsKey(key)
            }
        }
    }

    /**
     * A key is delivered once until deliveredKeys is cleared or trimmed; missing lyric or pitch
     * entries are replaced by empty models, and audio is passed only when it was requested.
     */
    @Synchronized
    private fun deliverCached(songInfo: DolphinRoundSongInfo, types: List<DolphinRoundResourceType>) {
        val key = buildSongKey(songInfo)
        if (!deliveredKeys.add(key)) {
            DLog.logInfo(TAG, formatLog(
                "deliver cached resource skipped",
                buildSongLogFields(songInfo) + mapOf("types" to types, "reason" to "already_delivered")
            ))
            return
        }
        val lyricData = getLyricDataBySong(songInfo) ?: DolphinRoundLyricModel()
        val pitchData = getPitchDataBySong(songInfo) ?: DolphinRoundPitchModel()
        val audioSource = if (DolphinRoundResourceType.AUDIO in types) getAudioSource(songInfo) else null
        DLog.logInfo(TAG, formatLog(
            "deliver cached resource",
            buildSongLogFields(songInfo) + mapOf(
                "types" to types,
                "hasAudioSource" to (audioSource != null)
            )
        ))
        delegate?.resourceScheduler(this, songInfo, lyricData, pitchData, audioSource)
    }

    /**
     * This method does not validate the result; its only caller, handleSongResult, has already
     * done so.
     */
    @Synchronized
    private fun deliverResult(
        result: ConchSongResourceResult,
        song: DolphinRoundSongInfo,
        resourceType: ConchSongResourceType
    ) {
        val key = buildSongKey(song)
        if (!deliveredKeys.add(key)) {
            DLog.logInfo(TAG, formatLog(
                "deliver result callback skipped",
                buildSongLogFields(song) + mapOf("resourceType" to resourceType, "reason" to "already_delivered")
            ))
            return
        }
        val lyricData = toLyricData(result.lyricResult, song)
        val pitchData = toPitchData(result.pitchResult, song)
        val audioSource = toAudioSource(result.audioResult)
        delegate?.resourceScheduler(
            this, song, lyricData, pitchData,
            if (resourceType.has(ConchSongResourceType.Audio)) audioSource else null
        )
    }

    /** Returns the first error among the requested resource types, or null if all are usable. */
    private fun validateResult(
        result: ConchSongResourceResult,
        resourceType: ConchSongResourceType
    ): String? {
        // Parts are checked in the order audio, lyrics, pitch, and the first error wins, so one
        // message is reported even when several parts fail.
        if (resourceType.has(ConchSongResourceType.Audio)) {
            audioErrorMessage(result.audioResult)?.let { return it }
        }
        if (resourceType.has(ConchSongResourceType.Lyrics)) {
            lyricErrorMessage(result.lyricResult)?.let { return it }
        }
        if (resourceType.has(ConchSongResourceType.Pitch)) {
            pitchErrorMessage(result.pitchResult)?.let { return it }
        }
        return null
    }

    @Synchronized
    private fun deliverSongResource(
        songInfo: DolphinRoundSongInfo,
        result: ConchSongResourceResult,
        resourceType: ConchSongResourceType,
        onReady: (DolphinRoundLyricModel, DolphinRoundPitchModel, AudioSource?) -> Unit,
        onFail: (String) -> Unit
    ) {
        // A result that fails validation is neither cached nor delivered; the caller gets only the
        // first error message.
        val error = validateResult(result, resourceType)
        if (error != null) {
            onFail(error)
            return
        }

        // Cache the converted resources if the song is in the retain window.
        val key = buildSongKey(songInfo)
        // Songs outside the retain window are still handed to onReady but are not cached.
        if (key in retainedKeys) {
            cacheResultFrom(result, songInfo, resourceType)
        }

        val lyricData = toLyricData(result.lyricResult, songInfo)
        val pitchData = toPitchData(result.pitchResult, songInfo)
        val audioSource = toAudioSource(result.audioResult)
        onReady(
            lyricData,
            pitchData,
            if (resourceType.has(ConchSongResourceType.Audio)) audioSource else null
        )
    }

    @Synchronized
    private fun handleSongResult(
        item: DownloadItem,
        result: ConchSongResourceResult,
        resourceType: ConchSongResourceType,
        isImmediately: Boolean
    ) {
        // On failure handleFailure takes over the activeItems and immediateKeys cleanup.
        val error = validateResult(result, resourceType)
        if (error != null) {
            handleFailure(item, isImmediately, error)
            return
        }
        // The item leaves activeItems whether or not its result is kept, so enqueueSongs may queue
        // the song again later if no raw result is stored.
        activeItems.remove(item.key)
        if (isImmediately) immediateKeys.remove(item.key)
        // Only retained songs keep the raw result and the converted models; results for songs that
        // have left the window are discarded.
        if (item.key in retainedKeys) {
            resultCache[item.key] = result
            cacheResultFrom(result, item.songInfo, resourceType)
        }
        DLog.logInfo(TAG, formatLog(
            "song resource succeeded",
            buildSongLogFields(item.songInfo) + mapOf("resourceType" to resourceType, "isImmediately" to isImmediately)
        ))
        // Background successes are only cached; they reach the delegate later, when
        // prepareCurrentSong finds them in resultCache.
        if (isImmediately) {
            deliverResult(result, item.songInfo, resourceType)
        }
    }

    @Synchronized
    private fun handleFailure(
        item: DownloadItem,
        isImmediately: Boolean,
        error: String
    ) {
        activeItems.remove(item.key)
        if (isImmediately) immediateKeys.remove(item.key)
        // Background failures are queued again until retryCount reaches MAX_RETRY_COUNT. Example:
        // counts 0, 1 and 2 become 1, 2 and 3; a failure at 3 is dropped, giving four attempts in
        // all. A queued retry runs only when updateDownloadWindow runs again.
        if (!isImmediately && item.retryCount < MAX_RETRY_COUNT) {
            pendingItems[item.key] = item.copy(retryCount = item.retryCount + 1)
            DLog.logError(TAG, formatLog(
                "song resource retry queued",
                buildSongLogFields(item.songInfo) + mapOf("retryCount" to item.retryCount + 1, "error" to error)
            ))
            return
        }
        DLog.logError(TAG, formatLog(
            "song resource failed",
            buildSongLogFields(item.songInfo) + mapOf("isImmediately" to isImmediately, "retryCount" to item.retryCount, "error" to error)
        ))
        // Immediate failures are never retried and go to the delegate; a background failure past
        // the limit is only logged.
        if (isImmediately) {
            reportFailure(item.songInfo, error)
        }
    }

    /**
     * Gets its input from resultCache, which only holds retained keys; each failed part, checked
     * in the same order as validateResult, goes to the delegate as a failure.
     */
    @Synchronized
    private fun deliverDownloadResult(
        result: ConchSongResourceResult,
        songInfo: DolphinRoundSongInfo,
        resourceType: ConchSongResourceType
    ) {
        if (resourceType.has(ConchSongResourceType.Audio)) {
            audioErrorMessage(result.audioResult)?.let { error ->
                reportFailure(songInfo, error)
                return
            }
        }
        if (resourceType.has(ConchSongResourceType.Lyrics)) {
            lyricErrorMessage(result.lyricResult)?.let { error ->
                reportFailure(songInfo, error)
                return
            }
        }
        if (resourceType.has(ConchSongResourceType.Pitch)) {
            pitchErrorMessage(result.pitchResult)?.let { error ->
                reportFailure(songInfo, error)
                return
            }
        }

        val lyricData = toLyricData(result.lyricResult, songInfo)
        val pitchData = toPitchData(result.pitchResult, songInfo)
        val audioSource = toAudioSource(result.audioResult)
        // The models are stored before the delivery guard, so the caches are filled even when
        // delivery is skipped.
        cacheResult(lyricData, pitchData, audioSource, songInfo, resourceType)
        val key = buildSongKey(songInfo)
        // The guard is checked after caching, so a repeated prepare for an already delivered song
        // only refreshes the caches.
        if (!deliveredKeys.add(key)) {
            DLog.logInfo(TAG, formatLog(
                "download resource callback skipped",
                buildSongLogFields(songInfo) + mapOf("resourceType" to resourceType, "reason" to "already_delivered")
            ))
            return
        }
        DLog.logInfo(TAG, formatLog(
            "download resource succeeded",
            buildSongLogFields(songInfo) + mapOf(
                "resourceType" to resourceType,
                "hasAudioSource" to (audioSource != null)
            )
        ))
        delegate?.resourceScheduler(
            this, songInfo, lyricData, pitchData,
            if (resourceType.has(ConchSongResourceType.Audio)) audioSource else null
        )
    }

    /**
     * Failures skip deliveredKeys, so the same song can be reported more than once; the delegate
     * is called directly on the main thread and through mainHandler from any other thread.
     */
    private fun reportFailure(song: DolphinRoundSongInfo, error: String) {
        DLog.logError(TAG, formatLog(
            "download resource failed",
            buildSongLogFields(song) + mapOf("error" to error)
        ))
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delegate?.resourceScheduler(this, song, error)
        } else {
            mainHandler.post { delegate?.resourceScheduler(this@DolphinRoundResourceScheduler, song, error) }
        }
    }

    private fun buildSongResourceParam(
        songInfo: DolphinRoundSongInfo,
        resourceType: ConchSongResourceType
    ): ConchSongResourceParam? {
        // Unknown comes from an empty type list; both IDs are needed because they form the cache
        // key and the segment scope.
        if (resourceType == ConchSongResourceType.Unknown) return null
        if (songInfo.songID.isEmpty() || songInfo.segmentID.isEmpty()) return null
        return ConchSongResourceParam(
            songID = songInfo.songID,
            resourceType = resourceType,
            resourceScope = ConchResourceScope.SEGMENT,
            segmentID = songInfo.segmentID,
            songPlayInfo = buildSongPlayInfo(songInfo)
        )
    }

    /**
     * The song's versionCode is passed to Conch as the validation code.
     */
    private fun buildSongPlayInfo(songInfo: DolphinRoundSongInfo): ConchSongPlayInfo =
        ConchSongPlayInfo(
            validationCode = songInfo.versionCode,
            songName = songInfo.songName,
            accompPlayInfo = buildAccompPlayInfo(songInfo),
            lyricPlayInfo = buildLyricPlayInfo(songInfo),
            pitchPlayInfo = buildPitchPlayInfo(songInfo)
        )

    private fun buildAccompPlayInfo(songInfo: DolphinRoundSongInfo): ConchAccompPlayInfo? {
        // Only the first play URL is used; without a URL, sid or ticket the accompaniment info is
        // null, but the parameter is still built with it.
        val url = songInfo.playURLList.firstOrNull()?.url ?: return null
        if (songInfo.sid.isEmpty() || songInfo.ticket.isEmpty()) return null
        return ConchAccompPlayInfo(
            downloadURL = url,
            sid = songInfo.sid,
            ticket = songInfo.ticket,
            encryptionMode = ConchAudioEncryptionMode.fromServerResourceType(songInfo.resourceType)
        )
    }

    private fun buildLyricPlayInfo(songInfo: DolphinRoundSongInfo): ConchLyricPlayInfo? {
        // An empty lyric URL gives a null lyric info; the pitch info below follows the same rule.
        val url = songInfo.lyricURL.takeIf { it.isNotEmpty() } ?: return null
        return ConchLyricPlayInfo(parseLyricType(songInfo.lyricType), url)
    }

    private fun buildPitchPlayInfo(songInfo: DolphinRoundSongInfo): ConchPitchPlayInfo? {
        val url = songInfo.pitchURL.takeIf { it.isNotEmpty() } ?: return null
        return ConchPitchPlayInfo(parsePitchType(songInfo.pitchFileType), url)
    }

    /**
     * Always returns a model keyed by the song; a missing result leaves lyricData null rather than
     * failing.
     */
    private fun toLyricData(result: ConchLyricResourceResult?, song: DolphinRoundSongInfo): DolphinRoundLyricModel {
        return DolphinRoundLyricModel(
            songID = song.songID,
            segmentID = song.segmentID,
            lyricData = result?.lyricData
        )
    }

    private fun toPitchData(result: ConchPitchResourceResult?, song: DolphinRoundSongInfo): DolphinRoundPitchModel {
        return DolphinRoundPitchModel(
            songID = song.songID,
            segmentID = song.segmentID,
            pitchData = result?.pitchData
        )
    }

    /**
     * A NORMAL result becomes a file path and an ENHANCED result becomes in-memory bytes; a failed
     * result or an empty payload gives null.
     */
    private fun toAudioSource(result: ConchAudioResourceResult?): AudioSource? {
        if (result == null || result.errorCode != ConchErrorCode.SUCCESS) return null
        return when (result.encryptionMode) {
            ConchAudioEncryptionMode.NORMAL -> result.filePath
                ?.takeIf { it.isNotEmpty() }
                ?.let { AudioSource.FilePath(it) }

            ConchAudioEncryptionMode.ENHANCED -> result.audioData
                ?.takeIf { it.isNotEmpty() }
                ?.let { AudioSource.AudioData(it) }
        }
    }

    /**
     * The order matters: a missing result, then a failed error code, then the payload that the
     * result's encryption mode requires.
     */
    private fun audioErrorMessage(result: ConchAudioResourceResult?): String? = when {
        result == null -> "audio resource missing"
        result.errorCode != ConchErrorCode.SUCCESS -> result.errorMessage ?: "audio download failed"
        result.encryptionMode == ConchAudioEncryptionMode.ENHANCED ->
            if (result.audioData.let { it == null || it.isEmpty() }) "enhanced audio data missing" else null
        result.encryptionMode == ConchAudioEncryptionMode.NORMAL ->
            if (result.filePath.isNullOrEmpty()) "audio file path missing" else null
        else -> "unsupported audio encryption mode"
    }

    /**
     * Lyric data must be present; its content is not checked further.
     */
    private fun lyricErrorMessage(result: ConchLyricResourceResult?): String? = when {
        result == null -> "lyric resource missing"
        result.errorCode != ConchErrorCode.SUCCESS -> result.errorMessage ?: "lyric download failed"
        result.lyricData == null -> "lyric data missing"
        else -> null
    }

    /**
     * Same checks as for lyrics, applied to the pitch payload.
     */
    private fun pitchErrorMessage(result: ConchPitchResourceResult?): String? = when {
        result == null -> "pitch resource missing"
        result.errorCode != ConchErrorCode.SUCCESS -> result.errorMessage ?: "pitch download failed"
        result.pitchData == null -> "pitch data missing"
        else -> null
    }

    /**
     * Matching ignores case; any other value becomes UNKNOWN and is still passed to Conch.
     */
    private fun parseLyricType(value: String): ConchLyricType = when {
        value.equals("QRC", true) -> ConchLyricType.QRC
        value.equals("LRC", true) -> ConchLyricType.LRC
        value.equals("TXT", true) -> ConchLyricType.TXT
        else -> ConchLyricType.UNKNOWN
    }

    /**
     * Matching ignores case; values other than NOTE and JSON become UNKNOWN.
     */
    private fun parsePitchType(value: String): ConchPitchType = when {
        value.equals("NOTE", true) -> ConchPitchType.NOTE
        value.equals("JSON", true) -> ConchPitchType.JSON
        else -> ConchPitchType.UNKNOWN
    }

    /**
     * Every log line carries logTag, so instances can be told apart in shared logs.
     */
    private fun formatLog(message: String, fields: Map<String, Any?>): String =
        DLog.formatMessage(logTag, message, fields)

    private fun buildSongLogFields(songInfo: DolphinRoundSongInfo): Map<String, Any?> =
        mapOf(
            "songID" to songInfo.songID,
            "segmentID" to songInfo.segmentID
        )

    /**
     * Other song fields are ignored, so two entries with the same IDs count as the same song.
     */
    private fun isSameSong(lhs: DolphinRoundSongInfo, rhs: DolphinRoundSongInfo): Boolean =
        lhs.songID == rhs.songID && lhs.segmentID == rhs.segmentID

    companion object {
        private const val TAG = "DolphinRoundResourceScheduler"
        /**
         * Limits background retries per item; immediate requests are never retried.
         */
        private const val MAX_RETRY_COUNT = 3
        /**
         * Size of the background download window; updateRetainWindow uses a literal 5, so both
         * windows cover the same songs.
         */
        private const val BATCH_WINDOW_SIZE = 5

        /** Resource type required for current status. */
        fun requiredResourceTypes(
            roleSet: DolphinRoundRoleSet,
            status: DolphinRoundStatus,
            isSinging: Boolean
        ): List<DolphinRoundResourceType> {
            // While singing, all three resources are needed, whatever the role or status.
            if (isSinging) {
                return listOf(
                    DolphinRoundResourceType.AUDIO,
                    DolphinRoundResourceType.LYRIC,
                    DolphinRoundResourceType.PITCH
                )
            }
            // Only the initiator and participant roles count as participants; everyone else needs
            // lyric and pitch only.
            val isParticipant = roleSet.contains(DolphinRoundRoleSet.INITIATOR) || roleSet.contains(DolphinRoundRoleSet.PARTICIPANT)
            if (!isParticipant) {
                return listOf(DolphinRoundResourceType.LYRIC, DolphinRoundResourceType.PITCH)
            }
            // Counting statuses and singing phases also need audio, so it is fetched before the
            // participant's turn to sing.
            return when (status) {
                DolphinRoundStatus.GRAB_COUNT,
                DolphinRoundStatus.RESPOND_COUNT -> listOf(
                    DolphinRoundResourceType.AUDIO,
                    DolphinRoundResourceType.LYRIC,
                    DolphinRoundResourceType.PITCH
                )

                else -> if (status.isSingingPhase()) {
                    listOf(
                        DolphinRoundResourceType.AUDIO,
                        DolphinRoundResourceType.LYRIC,
                        DolphinRoundResourceType.PITCH
                    )
                } else {
                    listOf(
                        DolphinRoundResourceType.LYRIC,
                        DolphinRoundResourceType.PITCH
                    )
                }
            }
        }

        /**
         * Example: AUDIO plus PITCH gives AudioPitch, and an empty list gives Unknown, which makes
         * parameter building fail.
         */
        private fun makeConchResourceType(types: List<DolphinRoundResourceType>): ConchSongResourceType {
            val hasAudio = DolphinRoundResourceType.AUDIO in types
            val hasLyric = DolphinRoundResourceType.LYRIC in types
            val hasPitch = DolphinRoundResourceType.PITCH in types
            return when {
                hasAudio && hasLyric && hasPitch -> ConchSongResourceType.All
                hasAudio && hasLyric -> ConchSongResourceType.AudioLyrics
                hasAudio && hasPitch -> ConchSongResourceType.AudioPitch
                hasLyric && hasPitch -> ConchSongResourceType.LyricsPitch
                hasAudio -> ConchSongResourceType.Audio
                hasLyric -> ConchSongResourceType.Lyrics
                hasPitch -> ConchSongResourceType.Pitch
                else -> ConchSongResourceType.Unknown
            }
        }

        /**
         * retryCount is carried into a new copy on each background retry; a fresh item starts at
         * 0.
         */
        private data class DownloadItem(
            val songInfo: DolphinRoundSongInfo,
            val retryCount: Int = 0
        ) {
            /**
             * Declared in the body, so it stays out of equals and copy, yet each copy computes it
             * again from songInfo in the same format as buildKey.
             */
            val key: String = "${songInfo.songID}_${songInfo.segmentID}"
        }
    }
}
