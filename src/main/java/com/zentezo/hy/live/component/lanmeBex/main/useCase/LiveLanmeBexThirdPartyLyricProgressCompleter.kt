/*
 * Produces a line-end event for lyrics whose lines carry only a start time and a duration. When
 * progress reports the start of a known line, it starts a coroutine that calls onLineEnded just
 * after that line ends. updateLines stores the song id and a map from each line's start to its
 * end. onProgress records the latest progress and reschedules the timer. At most one timer is
 * pending, because every entry point cancels the previous one first, and reset clears all state.
 */
package com.zentezo.hy.live.component.lanmeBex.main.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricLineBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricProgressBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LiveLanmeBexThirdPartyLyricProgressCompleter(
    private val scope: CoroutineScope,
    private val onLineEnded: (endTime: Long) -> Unit
) {
    private var currentSongId: String? = null
    private var pendingProgress: HYKTVLyricProgressBean? = null
    /**
     * Keyed by line beginTime. Lines with a beginTime of zero or less are left out, and when two
     * lines share a beginTime the later line's end wins.
     */
    private var lineEndTimes: Map<Long, Long> = emptyMap()
    private var scheduledJob: Job? = null

    fun updateLines(lyricBean: HYKTVLyricBean?) {
        MethodTracer.i(8918)
        val lines: List<HYKTVLyricLineBean?> = lyricBean?.lines.orEmpty()
        val newLineEndTimes = lines.mapNotNull { line ->
            line?.takeIf { it.beginTime > 0L }
                ?.let { it.beginTime to (it.beginTime + it.duration) }
        }.toMap()
        // The same song with identical timings returns early, so the pending timer is kept.
        val sameLyric = currentSongId == lyricBean?.songID && lineEndTimes == newLineEndTimes
        if (sameLyric) {
            MethodTracer.o(8918)
            return
        }
        scheduledJob?.cancel()
        scheduledJob = null
        currentSongId = lyricBean?.songID
        lineEndTimes = newLineEndTimes
        // Replays the last progress, so progress that arrived before its lyrics still gets an end
        // event.
        pendingProgress?.takeIf { it.songID == currentSongId }?.let(::scheduleEnd)
        MethodTracer.o(8918)
    }

    fun onProgress(progress: HYKTVLyricProgressBean?) {
        MethodTracer.i(8919)
        scheduledJob?.cancel()
        scheduledJob = null
        pendingProgress = progress
        scheduleEnd(progress)
        MethodTracer.o(8919)
    }

    fun reset() {
        MethodTracer.i(8921)
        scheduledJob?.cancel()
        scheduledJob = null
        currentSongId = null
        pendingProgress = null
        lineEndTimes = emptyMap()
        MethodTracer.o(8921)
    }

    private fun scheduleEnd(progress: HYKTVLyricProgressBean?) {
        MethodTracer.i(8920)
        if (progress == null || progress.songID != currentSongId) {
            MethodTracer.o(8920)
            return
        }
        // Progress must carry the exact beginTime of a known line; any other time schedules
        // nothing.
        val endTime = lineEndTimes[progress.beginTime] ?: run {
            MethodTracer.o(8920)
            return
        }
        // Example: a line runs from 1000 to 4000 and progress has beginTime 1000 and offset 2500,
        // so the delay is 500 ms. An offset of 3500 gives -500, which is dropped.
        val delayMillis = endTime - (progress.beginTime + progress.offset)
        if (delayMillis < 0) {
            MethodTracer.o(8920)
            return
        }
        scheduledJob = scope.launch {
            delay(delayMillis)
            // Reports one millisecond past the line's end.
            onLineEnded(endTime + 1)
        }
        MethodTracer.o(8920)
    }
}
