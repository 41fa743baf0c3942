/*
 * Drives an animated overlay from a signal source. Voice and lyric activity go into a state
 * machine, and each state it emits is mapped to an animation spec. The controller checks that
 * every resource the spec needs resolves, then shows the spec on the renderer and scales it by the
 * sound level. A 100 ms loop started by bind keeps the volume tracker and the scale up to date.
 * Renderer fade callbacks are forwarded as events. After release, every entry point except
 * setScale returns early.
 */
package com.hy.component.telroto

import android.os.SystemClock

import com.hy.component.telroto.config.HYTelroToResourceType
import com.hy.component.telroto.config.TelroToResourceProvider
import com.hy.component.telroto.decision.DefaultTelroToLyricActivityDetector
import com.hy.component.telroto.decision.DefaultStatsVoiceActivityDetector
import com.hy.component.telroto.decision.DefaultVoiceActivityDetector
import com.hy.component.telroto.decision.HYTelroToMode
import com.hy.component.telroto.decision.HYTelroToState
import com.hy.component.telroto.decision.HYTelroToStateMachine
import com.hy.component.telroto.decision.SpeakingVolumeTracker
import com.hy.component.telroto.render.HYTelroToFadeListener
import com.hy.component.telroto.render.HYTelroToRenderer
import com.hy.component.telroto.signal.HYTelroToSignalSource

import telroto.anim.ActivityDetectors
import telroto.anim.TelroToAnimConfig
import telroto.anim.TelroToAnimSpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

internal class HYTelroToController(
    scope: CoroutineScope,
    private val renderer: HYTelroToRenderer,
    private val animConfig: TelroToAnimConfig,
    private val resourceProvider: TelroToResourceProvider,
    private val trackingListener: HYTelroToTrackingListener = HYTelroToTrackingListener.NO_OP,
    signalStrategy: ActivityDetectors = ActivityDetectors()
) {

    /**
     * A child SupervisorJob of the caller's Job: cancelling the caller's scope stops this one, a
     * failing child does not cancel its siblings, and release cancels only this scope.
     */
    private val scope = CoroutineScope(SupervisorJob(scope.coroutineContext[Job]) + Dispatchers.Main.immediate)

    /**
     * Shared by the stats-based voice detector and the scale debouncer; tickVolume feeds it
     * samples only while the state machine is in CHAT mode.
     */
    private val volumeTracker = SpeakingVolumeTracker(animConfig.speakingConfig.volumeStatsConfig)

    /**
     * A detector supplied through signalStrategy always wins; otherwise the stats-based detector
     * is used when volumeStatsEnabled is set, and the plain one when it is not.
     */
    private val stateMachine = HYTelroToStateMachine(
        scope = this.scope,
        voiceActivityDetector = signalStrategy.voiceActivityDetector
            ?: if (animConfig.speakingConfig.volumeStatsEnabled) {
                DefaultStatsVoiceActivityDetector(
                    animConfig.speakingConfig,
                    volumeTracker
                )
            } else DefaultVoiceActivityDetector(animConfig.speakingConfig),
        lyricActivityDetector = signalStrategy.lyricActivityDetector
            ?: DefaultTelroToLyricActivityDetector(),
        stateTransitionConfig = animConfig.stateTransitionConfig
    )
    private val trackingReporter = TelroToTrackingReporter(trackingListener)

    /**
     * Stays null until the state machine emits its first non-null state; later nulls are ignored,
     * so it keeps the last real state.
     */
    private val _state = MutableStateFlow<HYTelroToState?>(null)

    val state: StateFlow<HYTelroToState?> = _state.asStateFlow()

    /**
     * Set only after a spec has passed precheck and been shown, so it can lag behind state while
     * resources are missing.
     */
    private val _lastShownMode = MutableStateFlow<HYTelroToMode?>(null)
    val lastShownMode: StateFlow<HYTelroToMode?> = _lastShownMode.asStateFlow()

    /**
     * With 8 extra slots and DROP_OLDEST, tryEmit from the fade callbacks never suspends and never
     * fails; the oldest events are dropped when collectors fall behind.
     */
    private val _events = MutableSharedFlow<HYTelroToEvent>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<HYTelroToEvent> = _events.asSharedFlow()

    private var signalSource: HYTelroToSignalSource? = null
    private var currentSpec: TelroToAnimSpec? = null
    /**
     * The renderer starts at 1.0 here, so a first setScale(1.0f) does not reach it.
     */
    private var currentScale = 1.0f

    private val volumeScaleDebouncer = VolumeScaleDebouncer(
        animConfig.volumeScaleConfig,
        animConfig.speakingConfig,
        volumeTracker
    )

    private var bound = false
    private var released = false

    init {
        TelroToLog.info("TelroToAnimConfig=$animConfig")
        renderer.setResourceProvider(resourceProvider)
        renderer.setFadeListener(object : HYTelroToFadeListener {
            override fun onFadeStarted(state: HYTelroToState) {
                if (!released) {
                    _events.tryEmit(HYTelroToEvent.FadeStarted(state))
                }
            }

            override fun onFadeEnded(state: HYTelroToState) {
                if (!released) {
                    _events.tryEmit(HYTelroToEvent.FadeEnded(state))
                }
            }
        })
        // collectLatest cancels an onStateChanged that is still suspended in precheck when a newer
        // state arrives, so only the latest state can reach the renderer.
        this.scope.launch {
            stateMachine.collectLatest { state ->
                if (state != null) {
                    _state.value = state
                    onStateChanged(state)
                }
            }
        }
    }

    /**
     * Only the first call after construction takes effect. The polling loop reads
     * source.soundLevel.value every 100 ms until the scope is cancelled.
     */
    fun bind(source: HYTelroToSignalSource) {
        if (released) return
        TelroToLog.debug("bind alreadyBound=$bound")
        if (bound) return
        bound = true
        stateMachine.bind(source)
        signalSource = source
        scope.launch {
            while (isActive) {
                tickVolume(source.soundLevel.value)
                delay(100)
            }
        }
    }

    /**
     * Resolves the spec's resources, which can suspend. It then checks again that the controller
     * is not released and that the state is still current. On missing resources it returns without
     * touching the renderer, so the previous spec stays visible. The frame record is reset only on
     * a mode change. The scale change is animated only when the previous spec had volume scaling
     * off and the new one has it on.
     */
    private suspend fun onStateChanged(state: HYTelroToState) {
        if (released) return
        val startMs = SystemClock.uptimeMillis()
        val spec = animConfig.specFor(state)
        TelroToLog.info("stateChanged state=$state shownMode=${lastShownMode.value} layers=${spec.layers.size}")
        val precheck = precheck(spec)
        TelroToLog.debug("precheck state=$state layers=${spec.layers.size} missing=${precheck.missing.size} durationMs=${SystemClock.uptimeMillis() - startMs} keys=${precheck.missing.take(8)}")
        if (released || state != stateMachine.value) {
            TelroToLog.debug("precheckDropped state=$state currentState=${stateMachine.value}")
            return
        }
        if (precheck.missing.isNotEmpty()) {
            TelroToLog.warn("precheckNotReady state=$state missing=${precheck.missing.take(8)}")
            return
        }
        if (_lastShownMode.value != state.mode) {
            renderer.resetFrameRecord()
        }
        val previousSpec = currentSpec
        applySpec(spec)
        val skipCurrentVolumeScale =
            previousSpec != null && !previousSpec.enableVolumeScale && spec.enableVolumeScale
        tickVolume(signalSource?.soundLevel?.value, animate = skipCurrentVolumeScale)
        updateShownMode(state.mode)
    }

    fun pause() {
        if (released) return
        renderer.pause()
    }

    private data class ResourceRequest(
        val key: String,
        val type: HYTelroToResourceType
    )

    /**
     * Resolves all distinct key and type pairs at the same time. coroutineScope waits for every
     * request, and a failure in one resolve cancels the rest and propagates. For example, frames
     * using keys a, a and b of the same type give two requests, and if b resolves to null the
     * result is missing=[b].
     */
    private suspend fun precheck(spec: TelroToAnimSpec): PrecheckResult = coroutineScope {
        val requests = spec.layers
            .flatMap { it.frames }
            .mapNotNull { frame ->
                frame.resourceKey?.let { ResourceRequest(it, frame.resourceType) }
            }
            .distinct()
        val missing = requests.map { request ->
            async {
                request to resourceProvider.resolve(request.key, request.type)
            }
        }.awaitAll()
            .filter { (_, resolved) -> resolved == null }
            .map { (request, _) -> request.key }
            .distinct()
        PrecheckResult(missing = missing)
    }

    /**
     * released is set before cancelling, so a fade callback that arrives during teardown emits
     * nothing. Cancelling the scope stops the state collector and the polling loop before the
     * renderer is detached and released. Calling this again does nothing.
     */
    fun release() {
        if (released) return
        TelroToLog.info("release state=${stateMachine.value} shownMode=${lastShownMode.value}")
        released = true
        scope.cancel()
        renderer.setFadeListener(null)
        renderer.release()
    }

    fun resume() {
        if (released) return
        renderer.resume()
    }

    /**
     * No released check here, and the comparison is exact float equality.
     */
    fun setScale(scale: Float, animate: Boolean) {
        if (currentScale == scale) return
        currentScale = scale
        renderer.setScale(scale, animate)
    }

    private fun applySpec(spec: TelroToAnimSpec) {
        // Equal specs are skipped. A fade is used for the first spec shown and whenever the spec's
        // mode differs from the last shown mode.
        if (spec == currentSpec) return
        val withFadeTransition = lastShownMode.value == null || lastShownMode.value != spec.state.mode
        currentSpec = spec
        TelroToLog.info("showSpec ${spec.description()} withFadeTransition=$withFadeTransition")
        renderer.show(spec, withFadeTransition = withFadeTransition)
    }

    private data class PrecheckResult(
        val missing: List<String>
    )

    private fun TelroToAnimSpec.description(): String {
        return "layers=${layers.size},frames=${layers.sumOf { it.frames.size }},yOffset=$yOffset"
    }

    /**
     * A null volume is passed to the tracker unchanged but scaled as 0. The elvis return in the
     * argument list exits before any scaling while no spec has been shown.
     */
    private fun tickVolume(volume: Int?, animate: Boolean = false) {
        TelroToLog.debug("tickVolume=$volume")
        if (released) return
        val state = stateMachine.value
        if (state?.mode == HYTelroToMode.CHAT) {
            volumeTracker.addSample(volume)
        }
        val targetScale = volumeScaleDebouncer.scaleFor(
            state = currentSpec?.state ?: return,
            volume = volume ?: 0
        )
        TelroToLog.debug("targetScale=$targetScale")
        setScale(targetScale, animate)
    }

    /**
     * Only real changes are published, so collectors of lastShownMode see each mode once per
     * switch.
     */
    private fun updateShownMode(mode: HYTelroToMode) {
        if (mode == _lastShownMode.value) return
        _lastShownMode.value = mode
        TelroToLog.info("modeShown to=$mode state=${stateMachine.value}")
    }
}
