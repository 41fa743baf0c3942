/*
 * Holds a lyric view's style state and playback position. Style changes go out through a
 * StateFlow, and one-off commands (set data, progress, reset) go out through a buffered
 * SharedFlow. onLyricDataReceived, seekTo and reset change private fields and then emit effects. A
 * timer coroutine advances playTimeMs in 16 ms steps until isFinished reports that the last line
 * is over. clear cancels the shared scope, so after it neither the timer nor fallback emits can
 * run.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import lyric.LyricData
import lyric.LyricLine
import lyric.LyricWord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Dolphin 歌词 ViewModel，负责管理歌词数据、播放进度、样式配置等状态。
 *
 * ViewModel 通过 [state] 对外提供歌词配置变更流（[DolphinLyricStyleConfig]），
 * 通过 [DolphinLyricUiEffect] 对外提供 UI 指令流（如定位、重置等）。
 * UI 层通过协程收集这些流来更新展示。
 *
 * @param initialStyle 初始样式配置，默认使用 [DolphinLyricStyleConfig] 的默认值
 */
public class DolphinLyricViewModel(
    initialStyle: DolphinLyricStyleConfig = DolphinLyricStyleConfig()
) : IDolphinViewModel {
    /**
     * SupervisorJob keeps a failing timer or fallback-emit coroutine from cancelling its siblings,
     * and Main.immediate runs launched work at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val styleState: MutableStateFlow<DolphinLyricStyleConfig> = MutableStateFlow(initialStyle)

    /**
     * 歌词样式配置状态流，UI 层可收集此流获取最新的样式配置变更。
     */
    public val state: StateFlow<DolphinLyricStyleConfig> = styleState.asStateFlow()

    /**
     * There is no replay, so effects emitted while nothing is collecting are lost. Once more than
     * 64 effects are queued for a slow collector, the oldest are discarded.
     */
    private val effects = MutableSharedFlow<DolphinLyricUiEffect>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * 歌词 UI 指令流（事件流），如设置数据、定位等。
     */
    public val effectFlow: SharedFlow<DolphinLyricUiEffect> = effects.asSharedFlow()

    private var progressJob: Job? = null
    private var lyricId: String? = null
    private var lyricLines: List<LyricLine> = emptyList()
    internal var playTimeMs: Long = 0L
    /**
     * A negative value means "not yet computed"; isFinished fills it lazily from the last line and
     * caches it.
     */
    private var lyricEndTime: Long = -1

    /**
     * 当前播放时间（毫秒）。
     */
    public val currentPlayTimeMs: Long
        get() = playTimeMs

    /**
     * 更新当前行已唱部分的渐变色，通过样式状态流传递给 UI 层。
     *
     * @param playedColors 已唱部分的颜色列表
     */
    public fun updateLines(playedColors: List<Int>) {
        // Each method brackets its body with i and o calls carrying the same id, and every return
        // path calls o before leaving.
        MethodTracer.i(53874)
        // update re-applies the copy if another writer changed the value in between, so only
        // currentLinePlayedColors is replaced and no concurrent change is lost.
        styleState.update { current ->
            current.copy(currentLinePlayedColors = playedColors)
        }
        MethodTracer.o(53874)
    }

    /**
     * 处理外部传入的歌词数据，将其设置到歌词组件中。
     *
     * 如果 [lyricId] 与当前 [lyricId] 不同则重置状态，通过 [DolphinLyricUiEffect.SetLyricData]
     * 效果驱动 UI 层更新歌词渲染。
     *
     * @param lyricData 歌词数据
     * @param lyricId 歌词 ID，用于判断是否为同一首歌
     */
    public fun onLyricDataReceived(lyricData: LyricData, lyricId: String?) {
        MethodTracer.i(53893)
        val normalizedData = lyricData.lines()
        // Two null ids never count as the same playback here, but at the check below null equals
        // null, so switching from null to null keeps the state yet emits maintainProgress = false.
        val samePlayback = lyricId != null && lyricId == this.lyricId
        DLog.logInfo(
            "DolphinLyricViewModel",
            DLog.formatMessage(
                message = "receive lyric data",
                metadata = mapOf(
                    "lyricId" to lyricId,
                    "lineCount" to normalizedData.size,
                    "maintainProgress" to samePlayback
                )
            )
        )
        // A different id clears the old position and stops the timer before the new lines are
        // stored.
        if (lyricId != this.lyricId) {
            resetInternal()
        }
        this.lyricId = lyricId
        lyricLines = normalizedData
        // The cached end offset belongs to the previous last line, so it must be recomputed for
        // the new lines.
        lyricEndTime = -1L
        emitEffect(
            DolphinLyricUiEffect.SetLyricData(normalizedData, maintainProgress = samePlayback)
        )
        MethodTracer.o(53893)
    }

    /**
     * 定位到指定时间点。
     *
     * 先取消当前进度计时器，然后设置新的播放时间并发出进度更新效果。
     *
     * @param timeMs 目标时间（毫秒），若为 null 则重置为 0
     */
    public fun seekTo(timeMs: Long?) {
        MethodTracer.i(53895)
        // The timer is stopped first so that it cannot overwrite the new position with its own 16
        // ms increments.
        cancelProgressJob()
        if (timeMs == null) {
            playTimeMs = 0L
            emitEffect(DolphinLyricUiEffect.UpdateProgress(0L))
            MethodTracer.o(53895)
            return
        }
        playTimeMs = timeMs
        emitEffect(DolphinLyricUiEffect.UpdateProgress(timeMs))
        MethodTracer.o(53895)
    }

    /**
     * 重置歌词状态，清空当前歌词数据并通知 UI 层重置。
     */
    public fun reset() {
        MethodTracer.i(53896)
        DLog.logInfo(
            "DolphinLyricViewModel",
            DLog.formatMessage(
                message = "reset lyric state",
                metadata = mapOf(
                    "previousLineCount" to lyricLines.size,
                    "previousPlayTimeMs" to playTimeMs
                )
            )
        )
        resetInternal()
        emitEffect(DolphinLyricUiEffect.Reset)
        MethodTracer.o(53896)
    }

    /**
     * 清理 ViewModel：取消进度计时器并取消协程作用域。
     */
    public fun clear() {
        MethodTracer.i(53897)
        DLog.logInfo(
            "DolphinLyricViewModel",
            DLog.formatMessage(
                message = "clear lyric viewModel",
                metadata = mapOf("hasProgressJob" to (progressJob != null))
            )
        )
        cancelProgressJob()
        // Once the scope is cancelled, later launches from the timer or emitEffect never start, so
        // this instance cannot be restarted.
        scope.cancel()
        MethodTracer.o(53897)
    }

    private fun resetInternal() {
        MethodTracer.i(53904)
        cancelProgressJob()
        lyricId = null
        lyricLines = emptyList()
        playTimeMs = 0L
        lyricEndTime = -1L
        MethodTracer.o(53904)
    }

    private fun cancelProgressJob() {
        MethodTracer.i(53900)
        progressJob?.cancel()
        progressJob = null
        MethodTracer.o(53900)
    }

    /**
     * 启动进度计时器：每 16ms 推进播放时间并发出进度更新，直到歌词播放结束。
     */
    private fun startProgressTimer() {
        progressJob = scope.launch {
            MethodTracer.i(53866)
            if (!isActive) {
                MethodTracer.o(53866)
                return@launch
            }
            // The first tick waits 16 ms before advancing, so progress never jumps at start.
            delay(16L)
            while (!isFinished) {
                // Time advances by a fixed 16 ms per tick rather than by measured elapsed time.
                playTimeMs += 16L
                emitEffect(DolphinLyricUiEffect.UpdateProgress(playTimeMs))
                if (!isActive) {
                    MethodTracer.o(53866)
                    return@launch
                }
                delay(16L)
            }
            MethodTracer.o(53866)
        }
    }

    // 无歌词，或已到最后一行且超出其结束偏移时视为播放结束
    private val isFinished: Boolean
        get() {
            MethodTracer.i(53901)
            val lines = lyricLines
            if (lines.isEmpty()) {
                MethodTracer.o(53901)
                return true
            }
            val currentIndex = findLineIndex(lines, playTimeMs)
            return if (currentIndex < lines.size - 1) {
                MethodTracer.o(53901)
                false
            } else {
                val lastLine = lines.last()
                if (lyricEndTime < 0L) {
                    lyricEndTime = computeLastEnd(lastLine)
                }
                // lyricEndTime is an offset from the line start. For example, with startMs 10000
                // and an end offset of 3000, playback counts as finished once playTimeMs exceeds
                // 13000.
                val finished = (playTimeMs - lastLine.startMs) > lyricEndTime
                MethodTracer.o(53901)
                finished
            }
        }

    // 取各字结束时间的最大值；无逐字数据时使用行时长
    private fun computeLastEnd(line: LyricLine): Long {
        MethodTracer.i(53902)
        if (line.words.isEmpty()) {
            MethodTracer.o(53902)
            return line.durationMs
        }
        // Takes the largest word end, reading word start times as offsets within the line. For
        // example, words (0, 300) and (300, 500) give 800.
        val computed = line.words.fold<LyricWord, Long?>(null) { acc, word ->
            val end = word.startMs + word.durationMs
            acc?.let { if (it < end) end else it } ?: end
        }
        val result = computed ?: line.durationMs
        MethodTracer.o(53902)
        return result
    }

    // 取上一行结束时间（大于 0）不晚于 timeMs 的最后一行
    private fun findLineIndex(lines: List<LyricLine>, timeMs: Long): Int {
        MethodTracer.i(53903)
        var result = 0
        for (index in lines.indices) {
            // For the lines A (start 0, duration 2000) and B (start 2500, duration 1000), index 1
            // gets prev 2000 and index 2 gets prev 3500. So time 3000 selects index 1, and time
            // 1000 stays at 0.
            val prev = if (index > 0) lines[index - 1].let { it.startMs + it.durationMs } else 0L
            // A previous end of 0 is excluded by the 1L lower bound. The loop never breaks early,
            // so the last qualifying index wins.
            if (prev in 1L..timeMs) {
                result = index
            }
        }
        MethodTracer.o(53903)
        return result
    }

    private fun emitEffect(effect: DolphinLyricUiEffect) {
        MethodTracer.i(53905)
        // tryEmit does not suspend and reports whether the effect was accepted.
        val deliveredInline = effects.tryEmit(effect)
        if (!deliveredInline) {
            DLog.logWarning(
                "DolphinLyricViewModel",
                DLog.formatMessage(
                    message = "uiEffect fallback emit",
                    metadata = mapOf("effect" to effect::class.simpleName)
                )
            )
            // A rejected effect is retried with the suspending emit inside the scope, so its order
            // relative to later effects is not guaranteed.
            scope.launch { effects.emit(effect) }
        }
        MethodTracer.o(53905)
    }

    public companion object
}
