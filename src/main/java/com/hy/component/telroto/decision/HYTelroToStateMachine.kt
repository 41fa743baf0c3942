/*
 * Turns a signal source's sound level, lyric lines and playback position into a debounced
 * character state, published as a StateFlow. bind launches one coroutine that combines the voice
 * and lyric detector outputs and maps each pair through decide. Each resulting target goes to the
 * debouncer, and the debouncer's state flow backs value, replayCache and collect. Until bind runs,
 * no targets are produced.
 */
package com.hy.component.telroto.decision

import com.hy.component.telroto.TelroToLog
import com.hy.component.telroto.signal.HYTelroToSignalSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 状态决策机。
 *
 * 当前阶段仅负责“信号绑定 + 状态决策输出”，不控制具体动画部件。
 */
internal class HYTelroToStateMachine(
    private val scope: CoroutineScope,
    private val voiceActivityDetector: HYTelroToVoiceActivityDetector,
    private val lyricActivityDetector: HYTelroToLyricActivityDetector,
    stateTransitionConfig: HYTelroToStateTransitionConfig = HYTelroToStateTransitionConfig()
) : StateFlow<HYTelroToState?> {

    private val debouncer = TelroToStateDebouncer(
        scope = scope,
        transitionConfig = stateTransitionConfig
    )

    /**
     * Only the first bind call starts collection; later calls return immediately, even when they
     * pass a different source.
     */
    private var started: Boolean = false

    fun bind(source: HYTelroToSignalSource) {
        if (started) return
        started = true
        scope.launch {
            // combine waits until both detectors have emitted once, then re-decides on every new
            // value from either one, pairing it with the latest value of the other.
            val finalState = combine(
                voiceActivityDetector.detect(
                    soundLevel = source.soundLevel,
                    lyricLines = source.lyricLines
                ),
                lyricActivityDetector.detect(
                    lyricLines = source.lyricLines,
                    position = source.position
                )
            ) { voiceResult, lyricResult ->
                decide(voiceResult = voiceResult, lyricResult = lyricResult)
            }
            finalState.collect { targetState ->
                TelroToLog.log("decisionTarget=$targetState")
                // Targets are not published directly; the debouncer decides when a target becomes
                // the visible state, using the transition config.
                debouncer.updateTarget(targetState)
            }
        }
    }

    fun getCurrentState(): HYTelroToState? = debouncer.state.value

    private fun decide(
        voiceResult: VoiceActivityResult,
        lyricResult: LyricActivityResult
    ): HYTelroToState {
        // Without lyrics only chat states are possible, chosen by voice alone. With lyrics,
        // SingSinging needs both voice and an in-window lyric. For example, hasVoice=true and
        // inWindow=false gives SingIdle.
        val target = if (!lyricResult.hasLyrics) {
            if (voiceResult.hasVoice) HYTelroToState.ChatSpeaking else HYTelroToState.ChatIdle
        } else {
            when {
                voiceResult.hasVoice && lyricResult.inWindow -> HYTelroToState.SingSinging
                else -> HYTelroToState.SingIdle
            }
        }
        TelroToLog.log(
            "decisionInput hasVoice=${voiceResult.hasVoice} hasLyrics=${lyricResult.hasLyrics} lyricInWindow=${lyricResult.inWindow} target=$target"
        )
        return target
    }

    /**
     * These StateFlow members read from the debouncer's flow, so collectors see debounced states,
     * never raw decision targets.
     */
    override val value: HYTelroToState?
        get() = getCurrentState()

    override val replayCache: List<HYTelroToState?>
        get() = debouncer.state.replayCache

    override suspend fun collect(collector: FlowCollector<HYTelroToState?>): Nothing =
        debouncer.state.collect(collector)
}
