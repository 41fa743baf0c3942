/*
 * Shows a virtual character in the live room's seat area and keeps the seat layout state in step
 * with it. bind() gets the activity-scoped view model, registers for event bus events and starts
 * collecting the view model's character state. Each state goes through renderState, which posts
 * PENDING, VIRTUAL or NORMAL layout events and drives the virtual view, inflated from a stub on
 * first use. Bus events feed the center seat, speaker volume and bubble text, and the lyric use
 * case feeds lyric lines. virtualState and virtualUserId are shared by all these paths, and
 * release() clears them and stops collection.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.delegate

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.hy.component.telroto.decision.HYTelroToMode
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.main.useCase.LiveLanmeBexLyricMultiDataSourceUseCase
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix.LiveLanmeBexMusicPersonalLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.event.LiveLanmeBexMusicPersonalStateEvent
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.mvvm.viewModel.LiveLanmeBexMusicPersonalViewModel
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.widget.LiveLanmeBexMusicPersonalBubbleView
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.widget.LiveLanmeBexMusicPersonalVirtualView
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.uiState.LiveLanmeBexMusicPersonalVirtualCharacterUiState
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.util.LiveLanmeBexMusicPersonalLogUtil
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import app.event2.EventBusHelper
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import live.seating.LiveFunSeatListWrapper
import live.seating.SpeakerStateList
import live.seating.model.LiveLanmeBexMusicPersonalBubbleEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every view is looked up inside host, and callback only receives background changes. bind() must
 * run before any state arrives, and release() undoes it.
 */
class LiveRoomSeatMusicPersonalVirtualCharacterViewController(
    private val host: ViewGroup,
    private val callback: Listener
) {
    /**
     * virtualView and bubbleView stay null until ensureVirtualView inflates the stub, so the safe
     * calls on them do nothing before the first VirtualState.
     */
    private var virtualView: LiveLanmeBexMusicPersonalVirtualView? = null
    private var bubbleView: LiveLanmeBexMusicPersonalBubbleView? = null
    private var viewModel: LiveLanmeBexMusicPersonalViewModel? = null
    /**
     * Holds the last VirtualState rendered. Any other state and release() set it back to null.
     */
    private var virtualState: LiveLanmeBexMusicPersonalVirtualCharacterUiState.VirtualState? =
        null
    /**
     * Holds the confirmed user, set only when the view reports the character shown for
     * virtualState's user. It gates bubbles and keeps the layout PENDING until it matches.
     */
    private var virtualUserId: Long? = null
    /**
     * Lets startCollectingState skip starting a second collector while one is active.
     */
    private var collectJob: Job? = null
    private val lyricUseCase = LiveLanmeBexLyricMultiDataSourceUseCase()
    private var virtualClickView: View? = null

    /**
     * Passed to every showState call, so the view reports shown, fallback, mode and background
     * changes back here.
     */
    private val characterListener = object : LiveLanmeBexMusicPersonalVirtualCharacterDelegate.Listener {
        override fun onVirtualCharacterShown(userId: Long) {
            MethodTracer.i(9051)
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logInfoWithArgs(
                TAG,
                "onVirtualCharacterShown",
                "virtual character shown userId=$userId"
            )
            // A shown report for a user other than the current state's user is not recorded, but
            // the VIRTUAL layout event below is still posted.
            if (virtualState?.userId == userId) {
                virtualUserId = userId
            }
            LiveLanmeBexMusicPersonalStateEvent.post(LiveLanmeBexMusicPersonalStateEvent.SeatLayoutState.VIRTUAL)
            MethodTracer.o(9051)
        }

        override fun onVirtualCharacterFallback(userId: Long, reason: String) {
            MethodTracer.i(9052)
            // Only the confirmed user's fallback clears the confirmation and the bubble, but the
            // view model is told about every fallback.
            if (virtualUserId == userId) {
                virtualUserId = null
                bubbleView?.hideImmediately()
            }
            viewModel?.onVirtualCharacterFallback(userId, reason)
            MethodTracer.o(9052)
        }

        override fun onVirtualCharacterModeChanged(userId: Long, mode: HYTelroToMode) {
            MethodTracer.i(9053)
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logDebugWithArgs(
                TAG,
                "onVirtualCharacterModeChanged",
                "virtual character mode userId=$userId mode=$mode"
            )
            MethodTracer.o(9053)
        }

        override fun onVirtualCharacterBackgroundChanged(userId: Long, url: String?) {
            MethodTracer.i(9054)
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logDebugWithArgs(
                TAG,
                "onVirtualCharacterBackgroundChanged",
                "update virtual background userId=$userId url=$url"
            )
            // Passes background changes straight to the host's callback.
            callback.onVirtualCharacterBackgroundChanged(userId, url)
            MethodTracer.o(9054)
        }
    }

    interface Listener {
        fun onVirtualCharacterBackgroundChanged(userId: Long, virtualAvatarBg: String?)
    }

    /**
     * Equality depends only on userId and url. For example, userId 2 with url "a" hashes to 2 * 31
     * + 97 = 159, the same for any equal instance.
     */
    class VirtualBackground(val userId: Long, val url: String) {
        override fun equals(other: Any?): Boolean {
            MethodTracer.i(9048)
            if (this === other) {
                MethodTracer.o(9048)
                return true
            }
            if (other !is VirtualBackground) {
                MethodTracer.o(9048)
                return false
            }
            if (userId != other.userId) {
                MethodTracer.o(9048)
                return false
            }
            val result = url == other.url
            MethodTracer.o(9048)
            return result
        }

        override fun hashCode(): Int {
            MethodTracer.i(9047)
            val result = (userId.hashCode() * 31) + url.hashCode()
            MethodTracer.o(9047)
            return result
        }

        override fun toString(): String {
            MethodTracer.i(9046)
            val result = "VirtualBackground(userId=$userId, url=$url)"
            MethodTracer.o(9046)
            return result
        }
    }

    companion object {
        private const val TAG = "MusicPersonalVirtualManager"
    }

    /**
     * initViewModel has to run first, because startCollectingState returns early while viewModel
     * is null.
     */
    fun bind() {
        MethodTracer.i(9065)
        initViewModel()
        EventBusHelper.register2(this)
        startCollectingState()
        MethodTracer.o(9065)
    }

    private fun initViewModel() {
        MethodTracer.i(9073)
        // Does nothing once a view model exists, so repeated bind calls keep the same instance.
        if (viewModel != null) {
            MethodTracer.o(9073)
            return
        }
        // If host's context is not a FragmentActivity, viewModel stays null. Every viewModel call
        // then does nothing and state collection never starts.
        val activity = host.context as? FragmentActivity ?: run {
            MethodTracer.o(9073)
            return
        }
        // The view model is scoped to the activity, so other components in the same activity share
        // this instance.
        viewModel = ViewModelProviders.of(activity).get(LiveLanmeBexMusicPersonalViewModel::class.java)
        MethodTracer.o(9073)
    }

    /**
     * Returns null when no VirtualState is held or its background is null, empty or only
     * whitespace.
     */
    fun getVirtualBackground(): VirtualBackground? {
        MethodTracer.i(9067)
        val state = virtualState ?: run {
            MethodTracer.o(9067)
            return null
        }
        val url = state.config.virtualAvatarBg?.takeIf { it.isNotBlank() } ?: run {
            MethodTracer.o(9067)
            return null
        }
        val result = VirtualBackground(state.userId, url)
        MethodTracer.o(9067)
        return result
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFunSeatsUpdateEvent(event: LiveFunSeatListWrapper) {
        MethodTracer.i(9070)
        // Updates whose version differs from the current liveId are dropped.
        if (event.version != LivePlayerHelper.getInstance().liveId) {
            MethodTracer.o(9070)
            return
        }

        // Only the first entry of the seat list counts as the center seat. An empty list or a
        // non-LiveFunSeat entry passes null.
        if (LiveRoomSeatManager.getInstance().isModeTen()) {
            viewModel?.onCenterSeatChanged((event.data as? List<*>)?.firstOrNull() as? LiveFunSeat)
        } else {
            viewModel?.resetCenterSeat()
        }
        MethodTracer.o(9070)
    }

    /**
     * Runs on every VirtualState render and sets the click handler again each time.
     */
    private fun initVirtualCharacterClickListener() {
        MethodTracer.i(9079)
        virtualClickView = host.findViewById(R.id.viewMusicVirtualClick)
        virtualClickView?.limitClick {
            MethodTracer.i(9049)
            LiveLanmeBexMusicPersonalLanvoTixService.get().reportVirtualViewAppClick(LivePlayerHelper.getInstance().liveId, LivePlayerHelper.getInstance().channelId)
            // Reports the click, then opens the user card for the seat info user. With no seat
            // info, only the report happens.
            viewModel?.seatInfoStateFlow?.value?.let {
                LiveComponentProvider.get().memberComponent.startUserInfoCardActivity(
                    host.context,
                    it.userId,
                    LivePlayerHelper.getInstance().liveId,
                    LivePlayerHelper.getInstance().roomId
                )
            }
            MethodTracer.o(9049)
        }
        MethodTracer.o(9079)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFreshSpeakersEvent(event: SpeakerStateList) {
        MethodTracer.i(9071)
        // Speaker volumes only reach the character while the seat manager reports isModeTen.
        if (LiveRoomSeatManager.getInstance().isModeTen()) {
            updateSoundLevel(event.speakers)
        }
        MethodTracer.o(9071)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPersonalBubbleEvent(event: LiveLanmeBexMusicPersonalBubbleEvent) {
        MethodTracer.i(9072)
        if (event.liveId != LivePlayerHelper.getInstance().liveId) {
            MethodTracer.o(9072)
            return
        }
        // The bubble needs all of these: matching live, isModeTen, a VirtualState whose user is
        // confirmed, non-blank text and an inflated bubble view.
        if (!LiveRoomSeatManager.getInstance().isModeTen()) {
            MethodTracer.o(9072)
            return
        }
        val state = virtualState ?: run {
            MethodTracer.o(9072)
            return
        }
        if (virtualUserId != state.userId) {
            MethodTracer.o(9072)
            return
        }
        if (event.bubbleText.isBlank()) {
            MethodTracer.o(9072)
            return
        }
        val bubble = bubbleView ?: run {
            MethodTracer.o(9072)
            return
        }
        // A new bubble is dropped, not queued, while another is still showing.
        if (bubble.isShowing) {
            LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logDebugWithArgs(
                TAG,
                "onMusicPersonalBubbleEvent",
                "ignore bubble while another is showing type=${event.type}"
            )
            MethodTracer.o(9072)
            return
        }
        // The display time comes from the current VirtualState, not from the event.
        bubble.show(event.bubbleText, event.type, state.bubbleDurationMs)
        MethodTracer.o(9072)
    }

    /**
     * viewModel is kept, so calling bind again reuses it.
     */
    fun release() {
        MethodTracer.i(9066)
        collectJob?.cancel()
        collectJob = null
        virtualState = null
        virtualUserId = null
        bubbleView?.hideImmediately()
        lyricUseCase.release()
        virtualView?.release()
        EventBusHelper.unregister2(this)
        MethodTracer.o(9066)
    }

    private fun renderState(state: LiveLanmeBexMusicPersonalVirtualCharacterUiState) {
        MethodTracer.i(9075)
        logRenderState(state)
        // Any non-virtual state drops the state and the confirmation before the layout event is
        // posted.
        if (state !is LiveLanmeBexMusicPersonalVirtualCharacterUiState.VirtualState) {
            virtualState = null
            virtualUserId = null
            bubbleView?.hideImmediately()
            if (isPendingState(state)) {
                LiveLanmeBexMusicPersonalStateEvent.post(LiveLanmeBexMusicPersonalStateEvent.SeatLayoutState.PENDING)
            } else {
                LiveLanmeBexMusicPersonalStateEvent.post(LiveLanmeBexMusicPersonalStateEvent.SeatLayoutState.NORMAL)
            }
            // Non-virtual states never inflate the view, so this does nothing until a VirtualState
            // has been rendered once.
            virtualView?.showState(state, characterListener)
            MethodTracer.o(9075)
            return
        }
        // When the user switches, the old user's confirmation and bubble are cleared before the
        // new state is stored.
        if (virtualState?.userId != state.userId) {
            virtualUserId = null
            bubbleView?.hideImmediately()
        }
        virtualState = state
        // Layout stays pending until the character for this user has actually been shown
        if (virtualUserId != state.userId) {
            LiveLanmeBexMusicPersonalStateEvent.post(LiveLanmeBexMusicPersonalStateEvent.SeatLayoutState.PENDING)
        }
        // The first VirtualState inflates the stub, and later ones reuse the same view.
        ensureVirtualView().showState(state, characterListener)
        initVirtualCharacterClickListener()
        MethodTracer.o(9075)
    }

    /**
     * Returns without doing anything if collection is already active, if host has no lifecycle
     * owner yet (for example before attachment), or if there is no view model. It can be called
     * again later.
     */
    fun startCollectingState() {
        MethodTracer.i(9074)
        if (collectJob?.isActive == true) {
            MethodTracer.o(9074)
            return
        }
        val owner = host.findViewTreeLifecycleOwner() ?: run {
            MethodTracer.o(9074)
            return
        }
        val viewModel = viewModel ?: run {
            MethodTracer.o(9074)
            return
        }
        // Collection pauses while the owner is below STARTED and resumes after. collectLatest
        // drops an older state if a newer one arrives first.
        collectJob = owner.lifecycleScope.launch {
            viewModel.virtualCharacterStateFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { renderState(it) }
        }
        // Lyric collection starts whenever the guards above pass, tied to the same owner.
        lyricUseCase.collectLyricContext(owner) { context ->
            MethodTracer.i(9064)
            updateLyrics(context.lyricLines, context.position)
            MethodTracer.o(9064)
        }
        MethodTracer.o(9074)
    }

    /**
     * Finds the speaker whose user matches the seat info user. A speaker with userId 0 or less is
     * resolved through its uniqueId instead.
     */
    private fun updateSoundLevel(speakers: List<LiveSpeakerStateBean>) {
        MethodTracer.i(9068)
        val userId = viewModel?.seatInfoStateFlow?.value?.userId
        val matchedSpeaker = userId?.let {
            speakers.firstOrNull { speaker ->
                val speakerUserId = speaker.userId.takeIf { uid -> uid > 0 }
                    ?: LiveSeatManager.getUserIdByUniqueId(speaker.uniqueId)
                speakerUserId == it
            }
        }
        // A volume is forwarded only if the speaker has status 1 and a volume of 0 or more. For
        // example, status 1 with volume 40 gives 40, while status 0 or volume -1 gives null. With
        // no seat user or no match, null is passed too.
        val volume = matchedSpeaker
            ?.takeIf { speaker -> speaker.status == 1 }
            ?.volume
            ?.takeIf { it >= 0 }
        Logz.tag(TAG)
            .d("updateSoundLevel -> characterSoundInput userId=$userId, matched=${matchedSpeaker != null}, speaking=${matchedSpeaker?.status == 1}, sourceVolume=${matchedSpeaker?.volume}, outputVolume=$volume, speakerCount=${speakers.size}")
        virtualView?.updateLevel(volume)
        MethodTracer.o(9068)
    }

    fun updateLyrics(lines: List<*>?, position: Long?) {
        MethodTracer.i(9069)
        // Lyrics reach the character only while isModeTen holds.
        if (LiveRoomSeatManager.getInstance().isModeTen()) {
            virtualView?.updateLines(lines, position)
        }
        MethodTracer.o(9069)
    }

    private fun isPendingState(state: LiveLanmeBexMusicPersonalVirtualCharacterUiState): Boolean {
        MethodTracer.i(9076)
        // Loading is always pending. Empty is pending only under isModeTen with a first-seat user
        // id above 0. For example, Empty with a first-seat id of 0 counts as NORMAL, and
        // NormalSeatState always does.
        val result = state is LiveLanmeBexMusicPersonalVirtualCharacterUiState.LoadingState ||
            (state == LiveLanmeBexMusicPersonalVirtualCharacterUiState.EmptyState &&
                LiveRoomSeatManager.getInstance().isModeTen() &&
                LiveRoomSeatManager.getInstance().getFirstSeatUserId() > 0L)
        MethodTracer.o(9076)
        return result
    }

    private fun logRenderState(state: LiveLanmeBexMusicPersonalVirtualCharacterUiState) {
        MethodTracer.i(9077)
        when (state) {
            is LiveLanmeBexMusicPersonalVirtualCharacterUiState.LoadingState -> {
                LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logInfoWithArgs(
                    TAG,
                    "renderState",
                    "state=Loading userId=${state.userId} seatInfoReady=${state.seatInfo != null}"
                )
            }
            is LiveLanmeBexMusicPersonalVirtualCharacterUiState.VirtualState -> {
                // Uses the same blank test as getVirtualBackground, so the log matches whether a
                // background would be returned.
                val hasSingingBackground = !state.config.virtualAvatarBg.isNullOrBlank()
                LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logInfoWithArgs(
                    TAG,
                    "renderState",
                    "state=Virtual userId=${state.userId} hasSingingBackground=$hasSingingBackground"
                )
            }
            LiveLanmeBexMusicPersonalVirtualCharacterUiState.EmptyState -> {
                LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logInfoWithArgs(
                    TAG,
                    "renderState",
                    "state=Empty, clear virtual character"
                )
            }
            is LiveLanmeBexMusicPersonalVirtualCharacterUiState.NormalSeatState -> {
                LiveLanmeBexMusicPersonalLogUtil.getLogProvider().logInfoWithArgs(
                    TAG,
                    "renderState",
                    "state=NormalSeat userId=${state.userId} reason=${state.reason}"
                )
            }
        }
        MethodTracer.o(9077)
    }

    // Inflates the virtual character stub on first use
    private fun ensureVirtualView(): LiveLanmeBexMusicPersonalVirtualView {
        MethodTracer.i(9078)
        virtualView?.let {
            MethodTracer.o(9078)
            return it
        }
        // The stub can only be inflated once, so later calls depend on the cached virtualView. The
        // bubble view comes from the same inflated layout, so it stays null until the first
        // VirtualState.
        val inflated = (host.findViewById<ViewStub>(R.id.vsMusicVirtual).inflate().also {
            bubbleView = it.findViewById(R.id.musicPersonalBubbleView)
        }.findViewById<LiveLanmeBexMusicPersonalVirtualView>(R.id.musicVirtualView))
        virtualView = inflated
        MethodTracer.o(9078)
        return inflated
    }
}
