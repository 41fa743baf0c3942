/*
 * Tracks whoever sits in a live room's center seat and turns that user's seat profile and
 * virtual-character decoration config into one UI state for observers. onCenterSeatChanged is the
 * entry point: it reuses or creates a Session for the seat's user, fills in seat info, then
 * requests the decoration config. Seat info comes from the seat's attached user or from an
 * asynchronous cache fetch. Both loads run in viewModelScope with timeouts, and each result is
 * dropped unless its Session is still the current one by identity, so a late reply for a previous
 * user cannot overwrite newer state. Session.render derives the character state from whatever the
 * session holds at that moment.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.mvvm.viewModel

import androidx.lifecycle.viewModelScope
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.mvvm.repository.LiveLanmeBexMusicPersonalDecorateDataSource
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.mvvm.repository.LiveLanmeBexMusicPersonalRepository
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalConfigBizModel
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.uiState.LiveLanmeBexMusicPersonalVirtualCharacterUiState
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.util.LiveLanmeBexMusicPersonalLogUtil
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import app.user2.LiveUserCache
import live.seat.music.LiveLanmeBexMusicPersonalSeatInfo as PersonalSeatInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LiveLanmeBexMusicPersonalViewModel : BaseV2ViewModel() {

    companion object {
        private const val TAG = "LiveLanmeBexMusicPersonalViewModel"
        /**
         * Upper bound for the decoration request; when it expires withTimeoutOrNull yields null,
         * which is recorded as a retryable failure.
         */
        private const val DECORATE_TIMEOUT_MS = 20_000L
        /**
         * Upper bound for the profile fetch; when it expires the seat falls back to
         * fallbackSeatInfo.
         */
        private const val LIVE_USER_FETCH_TIMEOUT_MS = 10_000L
    }

    /**
     * Handles to the two in-flight loads, kept so a repeat request can be skipped and a user
     * change can cancel them.
     */
    private var seatInfoJob: Job? = null
    private var decorateJob: Job? = null
    /**
     * Compared by reference in isCurrent, so results from a replaced session are discarded even if
     * it had the same user id.
     */
    private var currentSession: Session? = null

    private var decorateDataSource: LiveLanmeBexMusicPersonalDecorateDataSource =
        LiveLanmeBexMusicPersonalRepository()

    private val virtualCharacterState = MutableStateFlow<LiveLanmeBexMusicPersonalVirtualCharacterUiState>(
        LiveLanmeBexMusicPersonalVirtualCharacterUiState.EmptyState
    )

    val virtualCharacterStateFlow: StateFlow<LiveLanmeBexMusicPersonalVirtualCharacterUiState> =
        virtualCharacterState.asStateFlow()

    /**
     * Seat profile published separately from the character state; null means there is no center
     * seat.
     */
    private val seatInfoState = MutableStateFlow<PersonalSeatInfo?>(null)

    /**
     * Each read wraps the same underlying flow in a new read-only view.
     */
    val seatInfoStateFlow: StateFlow<PersonalSeatInfo?>
        get() = seatInfoState.asStateFlow()

    /**
     * Clearing currentSession also makes isCurrent false for any coroutine that has already passed
     * its cancellation point.
     */
    private fun cancelJobs() {
        seatInfoJob?.cancel()
        seatInfoJob = null
        decorateJob?.cancel()
        decorateJob = null
        currentSession = null
    }

    private fun fallbackSeatInfo(session: Session): PersonalSeatInfo {
        return PersonalSeatInfo(
            userId = session.userId,
            avatar = null,
            userName = ""
        )
    }

    /**
     * Bridges the callback-based cache lookup into a suspend call that resumes with whatever the
     * callback delivers, possibly null; callers bound it with a timeout.
     */
    private suspend fun getLiveUser(liveId: Long, userId: Long): LiveUser? {
        return suspendCancellableCoroutine { continuation ->
            val callback = LiveUserCallback(continuation)
            continuation.invokeOnCancellation { callback.hashCode() }
            LiveUserCache.getInstance().fetchUser(liveId, userId, callback)
        }
    }

    private fun isCurrent(session: Session): Boolean {
        return currentSession === session
    }

    /**
     * Reusing the session for the same user keeps loaded data and running jobs across repeated
     * seat updates. For example, updates for user 7 then 7 keep one session, but 7 then 9 cancels
     * user 7's jobs and starts fresh.
     */
    private fun obtainSession(userId: Long): Session {
        val current = currentSession
        if (current != null && current.userId == userId) {
            return current
        }
        cancelJobs()
        return Session(userId).also { currentSession = it }
    }

    private fun Session.render() {
        if (!isCurrent(this)) {
            return
        }
        val currentSeatInfo = seatInfo
        val config = virtualPersonalConfig
        val failure = decorateFailure
        // A failure is checked before the config, so a recorded failure wins even when a config is
        // present. VirtualState and NormalSeatState both need seat info; with no seat info the
        // state stays LoadingState even if config or a failure exists.
        virtualCharacterState.value = when {
            failure != null && currentSeatInfo != null -> {
                LiveLanmeBexMusicPersonalVirtualCharacterUiState.NormalSeatState(
                    userId = userId,
                    seatInfo = currentSeatInfo,
                    reason = failure.reason
                )
            }
            config != null && currentSeatInfo != null -> {
                LiveLanmeBexMusicPersonalVirtualCharacterUiState.VirtualState(
                    userId = userId,
                    config = config,
                    bubbleDurationMs = bubbleDurationMs,
                    seatInfo = currentSeatInfo
                )
            }
            else -> {
                LiveLanmeBexMusicPersonalVirtualCharacterUiState.LoadingState(
                    userId = userId,
                    seatInfo = currentSeatInfo
                )
            }
        }
    }

    private fun Session.requestDecorate() {
        if (!isCurrent(this)) {
            return
        }
        // Repeated seat updates for the same user start at most one request and none once the
        // config is loaded.
        if (decorateJob?.isActive == true || virtualPersonalConfig != null) {
            return
        }
        // A non-retryable failure ends attempts for this session; a timeout or exception is
        // retried on the next seat update.
        if (decorateFailure?.retryable == false) {
            return
        }
        // Clearing the old failure and rendering shows LoadingState again while the retry runs,
        // unless seat info is missing.
        decorateFailure = null
        render()
        decorateJob = viewModelScope.launch {
            try {
                val result = withTimeoutOrNull(DECORATE_TIMEOUT_MS) {
                    decorateDataSource.getMusicPersonalDecorate(userId)
                }
                // The center seat may have changed while the request was suspended.
                if (!isCurrent(this@requestDecorate)) {
                    return@launch
                }
                val config = result?.virtualPersonalConfig
                when {
                    result == null -> {
                        decorateFailure = DecorateFailure(reason = "decorate request timeout", retryable = true)
                    }
                    config == null -> {
                        decorateFailure = DecorateFailure(reason = "virtualPersonalConfig is null", retryable = false)
                    }
                    else -> {
                        virtualPersonalConfig = config
                        // A non-positive duration falls back to the same default as Session: 3000
                        // gives 3000 ms, while 0 or -1 give 5000 ms.
                        bubbleDurationMs = if (result.bubbleDuration > 0) {
                            result.bubbleDuration.toLong()
                        } else {
                            5_000L
                        }
                        decorateFailure = null
                    }
                }
                render()
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (e: Exception) {
                if (isCurrent(this@requestDecorate)) {
                    // Uses the exception's class name when it carries no message.
                    val reason = e.message ?: e.javaClass.simpleName
                    LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logError(
                        TAG,
                        "requestDecorate",
                        "request decorate failed userId=$userId reason=$reason"
                    )
                    decorateFailure = DecorateFailure(reason = reason, retryable = true)
                    render()
                }
            }
        }
    }

    /**
     * With no user, the avatar is null.
     */
    private fun LiveFunSeat.toSeatInfo(user: LiveUser?): PersonalSeatInfo {
        return PersonalSeatInfo(
            userId = userId,
            avatar = user?.portrait,
            userName = user?.name ?: ""
        )
    }

    private fun LiveFunSeat.updateSeatInfo(session: Session) {
        if (!isCurrent(session)) {
            return
        }
        // A user already attached to the seat is used directly, and any pending fetch is cancelled
        // because its result would be redundant.
        val user = liveUser
        if (user != null) {
            seatInfoJob?.cancel()
            seatInfoJob = null
            val seatInfo = toSeatInfo(user)
            seatInfoState.value = seatInfo
            session.seatInfo = seatInfo
            session.userLoaded = true
            session.render()
            return
        }

        // Fetches at most once at a time, and not at all once a user has been loaded for this
        // session.
        if (session.userLoaded || seatInfoJob?.isActive == true) {
            return
        }
        seatInfoJob = viewModelScope.launch {
            try {
                val fetchedUser = withTimeoutOrNull(LIVE_USER_FETCH_TIMEOUT_MS) {
                    getLiveUser(LivePlayerHelper.instance.liveId, session.userId)
                }
                // Also checks the coroutine itself, since cancellation between the fetch and this
                // point must not publish anything.
                if (!this@launch.isActive || !isCurrent(session)) {
                    return@launch
                }
                // A timeout leaves userLoaded false so a later seat update for the same user
                // fetches again. The fallback still gives render non-null seat info, so the
                // character state is not held in loading by the profile.
                session.userLoaded = fetchedUser != null
                session.seatInfo = if (fetchedUser != null) {
                    PersonalSeatInfo(
                        userId = session.userId,
                        avatar = fetchedUser.portrait,
                        userName = fetchedUser.name ?: ""
                    )
                } else {
                    fallbackSeatInfo(session)
                }
                seatInfoState.value = session.seatInfo
                session.render()
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (e: Exception) {
                if (isCurrent(session)) {
                    LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logError(
                        TAG,
                        "updateSeatInfo",
                        "request seat user failed userId=${session.userId} error=${e.message}"
                    )
                    // After an error the same user is fetched again on the next seat update.
                    session.userLoaded = false
                    session.seatInfo = fallbackSeatInfo(session)
                    seatInfoState.value = session.seatInfo
                    session.render()
                }
            }
        }
    }

    fun onCenterSeatChanged(seat: LiveFunSeat?) {
        if (seat == null) {
            resetCenterSeat()
            return
        }
        // A non-positive user id is treated as an empty seat: jobs are cancelled, no session is
        // kept, and NormalSeatState is published with user id 0.
        if (seat.userId <= 0) {
            cancelJobs()
            val seatInfo = seat.toSeatInfo(null)
            seatInfoState.value = seatInfo
            virtualCharacterState.value = LiveLanmeBexMusicPersonalVirtualCharacterUiState.NormalSeatState(
                userId = 0,
                seatInfo = seatInfo,
                reason = "center seat is empty"
            )
            return
        }

        // Seat info is applied before the decoration request, so the LoadingState rendered inside
        // requestDecorate already includes any user attached to the seat.
        val session = obtainSession(seat.userId)
        seat.updateSeatInfo(session)
        session.requestDecorate()
    }

    /**
     * Records that the virtual character cannot be shown for this user. Clearing the config and
     * marking the failure non-retryable stops requestDecorate from loading it again for this
     * session; calls for any other user id are ignored.
     */
    fun onVirtualCharacterFallback(userID: Long, reason: String) {
        currentSession
            ?.takeIf { it.userId == userID }
            ?.let {
                it.virtualPersonalConfig = null
                it.decorateFailure = DecorateFailure(reason = reason, retryable = false)
                it.render()
            }
    }

    /**
     * Returns both flows to their initial values.
     */
    fun resetCenterSeat() {
        cancelJobs()
        seatInfoState.value = null
        virtualCharacterState.value = LiveLanmeBexMusicPersonalVirtualCharacterUiState.EmptyState
    }

    // State for one center-seat user; replaced whenever the center seat user changes.
    private class Session(val userId: Long) {
        var virtualPersonalConfig: LiveLanmeBexMusicPersonalConfigBizModel? = null
        var decorateFailure: DecorateFailure? = null
        /**
         * Default bubble duration, replaced when a decoration result supplies a positive one.
         */
        var bubbleDurationMs: Long = 5_000L
        /**
         * True only after a real user was obtained, which suppresses further fetches for this
         * session.
         */
        var userLoaded: Boolean = false
        var seatInfo: PersonalSeatInfo? = null
    }

    /**
     * The retryable flag decides whether requestDecorate may try again for the same session.
     */
    private data class DecorateFailure(
        val reason: String,
        val retryable: Boolean
    )

    /**
     * Checks isActive before resuming, so a response after timeout cancellation or a second
     * response does not resume an already completed continuation.
     */
    private class LiveUserCallback(
        private val continuation: CancellableContinuation<LiveUser?>
    ) : LiveIDataCallback<LiveUser> {

        override fun onResponse(liveUser: LiveUser?) {
            resumeWithUser(liveUser)
        }

        private fun resumeWithUser(liveUser: LiveUser?) {
            if (continuation.isActive) {
                continuation.resume(liveUser)
            }
        }
    }

}
