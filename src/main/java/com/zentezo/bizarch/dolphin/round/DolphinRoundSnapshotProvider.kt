/*
 * Keeps the latest round snapshot and decides when to fetch it. A 5 s timer, round pushes from the
 * handler it subscribes, and manual triggers such as resume or an RTC kick all go through
 * fetchSnapshot, which starts one fetch at a time and only marks later calls as pending. The fetch
 * runs on the IO dispatcher in runSnapshotFetch, tagged with the generation it started in. The
 * flags, the generation check and the listener are exposed through the public accessors below.
 */
package com.zentezo.bizarch.dolphin.round

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.round.net.DolphinRoundAPIClient
import dolphin.round.model.DolphinRoundSnapshotModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fetches the round snapshot for the controller: once on enter, then on a timer, on a round push
 * and on request. Only the latest generation's results reach [onSnapshotFetched]; one fetch runs at
 * a time and a request made meanwhile runs after it.
 */
internal class DolphinRoundSnapshotProvider(
    private val bizID: String,
    private val appPlatformID: String?,
    private val apiClient: DolphinRoundAPIClient,
    private val eventReporter: DolphinRoundEventReporter
) {
    /**
     * value is the text passed to the API client and logged as "source", e.g. TIMER gives "timer".
     */
    enum class FetchSource(val value: String) { MANUAL("manual"), TIMER("timer"), PUSH("push") }

    var onSnapshotFetched: ((DolphinRoundSnapshotModel) -> Unit)? = null
    var onFetchError: ((Throwable) -> Unit)? = null

    /**
     * MainScope launches on the main thread unless a dispatcher is given; it is cancelled only in
     * release.
     */
    private val scope = MainScope()
    /**
     * Changed only by release; fetchSnapshot captures it at launch so that isCurrentGeneration can
     * tell apart fetches started before a release.
     */
    private var generation = 0
    /**
     * Stays true from launch until setFetching(false) is called; pendingFetch records calls that
     * arrived in between.
     */
    private var fetching = false
    private var pendingFetch = false
    private var paused = false
    private var fetchJob: Job? = null
    private var timerJob: Job? = null
    /**
     * Set only by the lambda that snapshotListener returns.
     */
    private var latest: DolphinRoundSnapshotModel? = null
    /**
     * A null platform ID is passed as an empty string; each push is reported, then fetched with
     * source PUSH under the same fetching guard.
     */
    private val pushHandler = DolphinRoundPushHandler(bizID, appPlatformID.orEmpty(), bizID) {
        eventReporter.reportPush()
        fetchSnapshot(FetchSource.PUSH)
    }

    fun snapshot(): DolphinRoundSnapshotModel? = latest

    /** One fetch outside the loop; the callback gets its result on the main thread. */
    fun requestSnapshot(callback: (Result<DolphinRoundSnapshotModel>) -> Unit) {
        fetchJob = scope.launch {
            // runCatching turns any exception from the IO call into a failure Result for the
            // callback.
            val result = runCatching {
                kotlinx.coroutines.withContext(Dispatchers.IO) { apiClient.fetchSnapshot(FetchSource.MANUAL.value, false) }
            }
            fetchOnceCallback(result, callback)
        }
    }

    /**
     * Only arms the timer, so the first timed fetch starts POLL_INTERVAL_MS (5 s) after entering.
     */
    fun onRoundEntered() {
        pushHandler.subscribe()
        scheduleNextFetch()
    }

    fun fetchSnapshot(source: FetchSource) {
        // Example: a push arriving while a timer fetch runs only sets pendingFetch and starts
        // nothing; the flag is read back only through hasPendingFetch.
        if (fetching) {
            pendingFetch = true
            return
        }
        fetching = true
        // A running fetch needs no timer; cancelling it here keeps a timed fetch from firing
        // midway.
        timerJob?.cancel()
        val currentGeneration = generation
        fetchJob = scope.launch(Dispatchers.IO) { runSnapshotFetch(source, currentGeneration) }
    }

    fun scheduleNextFetch() {
        timerJob?.cancel()
        // While paused no timer is armed, but pushes and manual calls can still fetch.
        if (paused) return
        timerJob = scope.launch {
            delay(POLL_INTERVAL_MS)
            fetchSnapshot(FetchSource.TIMER)
        }
    }

    fun pause() {
        paused = true
        timerJob?.cancel()
    }

    /**
     * Clears the pause and fetches at once, without waiting a poll interval.
     */
    fun onResume() {
        paused = false
        fetchSnapshot(FetchSource.MANUAL)
    }

    fun onRtcDeviceKicked() = fetchSnapshot(FetchSource.MANUAL)

    fun updateSingLoop() = fetchSnapshot(FetchSource.MANUAL)

    fun release() {
        generation++
        pushHandler.unsubscribe()
        // Cancels the timer and any fetch coroutine; coroutines launched after this never run, so
        // the instance cannot be restarted.
        scope.cancel()
        onSnapshotFetched = null
        onFetchError = null
    }

    fun apiClient(): DolphinRoundAPIClient = apiClient
    fun setFetching(value: Boolean) { fetching = value }
    fun setFetchJob(job: Job?) { fetchJob = job }
    fun isCurrentGeneration(value: Int): Boolean = value == generation
    fun hasPendingFetch(): Boolean = pendingFetch
    fun setPendingFetch(value: Boolean) { pendingFetch = value }

    /**
     * Each call returns a new lambda, which stores the snapshot as latest before forwarding it, so
     * snapshot() already returns it inside the callback.
     */
    fun snapshotListener(): ((DolphinRoundSnapshotModel) -> Unit)? = { snapshot ->
        latest = snapshot
        onSnapshotFetched?.invoke(snapshot)
    }

    fun onFetchFailed(source: FetchSource, error: Throwable) {
        onFetchError?.invoke(error)
    }

    fun formatLog(message: String, params: Map<String, Any?>): String = DLog.formatMessage(bizID, message, params)

    /**
     * Example: logParams(TIMER) at generation 2 gives bizID, source "timer" and generation 2;
     * source is null when omitted.
     */
    fun logParams(source: FetchSource? = null): Map<String, Any?> =
        mapOf("bizID" to bizID, "source" to source?.value, "generation" to generation)

    fun snapshotParams(source: FetchSource, snapshot: DolphinRoundSnapshotModel): Map<String, Any?> =
        logParams(source) + mapOf(
            "sessionID" to snapshot.sessionID,
            "sessionStatus" to snapshot.status,
            "roundID" to snapshot.currentRound.roundID,
            "roundStatus" to snapshot.currentRound.status
        )

    /**
     * A null error gives an empty map, so adding it to other params changes nothing.
     */
    fun errorParams(error: Throwable?): Map<String, Any?> =
        if (error == null) emptyMap() else mapOf("error" to error.message)

    private companion object {
        const val POLL_INTERVAL_MS = 5_000L
    }
}
