/*
 * Keeps the confirmed animation state in a StateFlow and delays each change by a delay taken from
 * the transition config. The first target is published at once. A later target that differs from
 * the current state starts a coroutine on the given scope, which publishes it after the delay
 * unless it is cancelled or replaced first. The job and pending fields are shared by updateTarget,
 * cancelPending and that coroutine.
 */
package com.hy.component.telroto.decision

import com.hy.component.telroto.TelroToLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 只防抖“目标动画是否发生变化”。
 */
internal class TelroToStateDebouncer(
    private val scope: CoroutineScope,
    private val transitionConfig: HYTelroToStateTransitionConfig,
    state: HYTelroToState? = null,
) {

    init {
        TelroToLog.info("stateDebounce transitionConfig=$transitionConfig")
    }

    /**
     * Null means nothing is confirmed yet, so the next updateTarget call publishes at once with no
     * delay.
     */
    private val stateFlow =
        MutableStateFlow<HYTelroToState?>(state)

    private var job: Job? = null
    private var pending: PendingTransition? = null

    val state: StateFlow<HYTelroToState?> = stateFlow

    /** 撤销尚未生效的待切换目标。 */
    fun cancelPending(reason: String) {
        val transition = pending
        if (job != null && transition != null) {
            TelroToLog.debug(
                "stateDebounce key=${transition.key} target=${transition.target} " +
                    "action=cancel reason=$reason",
            )
        }

        job?.cancel()
        job = null
        pending = null
    }

    /** 更新目标；与当前状态相同时撤销待切换，与待切换同一 key 时保留现有定时器只更新目标。 */
    fun updateTarget(target: HYTelroToState) {
        val current = stateFlow.value
        if (current == null) {
            cancelPending("initial_target")
            TelroToLog.info("stateDebounce initialTarget=$target action=confirmed")
            stateFlow.value = target
            return
        }
        if (target == current) {
            cancelPending("target_restored")
            return
        }

        val key = keyFor(current, target)
        val existing = pending
        // A new target with the same key as a running timer only swaps the target. The delay is
        // not restarted, so repeated same-key updates cannot push confirmation back forever.
        if (existing?.key == key && job != null) {
            if (existing.target != target) {
                existing.target = target
                TelroToLog.debug("stateDebounce key=$key action=update_target target=$target")
            }
            return
        }

        cancelPending("target_changed")
        val transition = PendingTransition(key = key, target = target)
        pending = transition

        val delayMs = transitionConfig.delayMs(current, target)
        // A negative delay throws IllegalArgumentException here, before any job is launched.
        require(delayMs >= 0) { "State transition delay must be non-negative: $delayMs" }
        TelroToLog.debug(
            "stateDebounce key=$key from=$current to=$target action=schedule delayMs=$delayMs",
        )
        job = scope.launch {
            delay(delayMs)
            job = null
            // An identity check. If cancelPending or a newer transition replaced pending while
            // this job waited, this run publishes nothing.
            if (pending !== transition) return@launch

            pending = null
            // The target is read when the timer fires, so changes made through the same-key path
            // are what get published.
            val confirmed = transition.target
            TelroToLog.info(
                "stateDebounce key=$key from=${stateFlow.value} to=$confirmed action=confirmed",
            )
            stateFlow.value = confirmed
        }
    }

    private fun keyFor(from: HYTelroToState, to: HYTelroToState): TransitionKey {
        return when {
            // When the mode changes, every target in the same destination mode shares one key and
            // one timer. Otherwise the key is the exact target state.
            from.mode != to.mode -> TransitionKey.Mode(to.mode)
            else -> TransitionKey.State(to)
        }
    }

    /** 防抖分组 key：模式变化时按目标模式分组，否则按目标状态分组。 */
    private sealed interface TransitionKey {
        data class Mode(val mode: HYTelroToMode) : TransitionKey
        data class State(val state: HYTelroToState) : TransitionKey
    }

    /** 内部防抖目标，target 表示准备在延迟结束后真正生效的最终状态。 */
    private data class PendingTransition(
        val key: TransitionKey,
        var target: HYTelroToState,
    )
}
