package com.zentezo.hy.live.component.lanmeBex.main.useCase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zentezo.hy.ktv.component.manager.HYKTVLyricDataManager
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.VirtualLyricContext
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.utils.VirtualLyricLine
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * 歌词多数据源：合并以下三路数据，并转换为 VirtualLyricContext 回调出去。
 * 1) KTV 歌词及进度（HYKTVLyricDataManager）
 * 2) 实时歌词及进度（LiveLanmeBexRealTimeLyricDataManager）
 * 3) 三方歌词进度补全器（LiveLanmeBexThirdPartyLyricProgressCompleter）补发的进度
 */
class LiveLanmeBexLyricMultiDataSourceUseCase {

    companion object {}

    private var job: Job? = null

    private var progressCompleter: LiveLanmeBexThirdPartyLyricProgressCompleter? = null

    // 三方歌词进度补全器补发的进度：缓冲 1 个，溢出时丢弃最旧的
    private val lyricContextFlow = MutableSharedFlow<Long>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Written while combining real-time lyrics and read while mapping completer progress, which
     * can happen on different threads.
     */
    @Volatile
    private var lyricBean: HYKTVLyricBean? = null

    /**
     * 在 STARTED 状态下收集歌词上下文，变化时回调 onLyricContextChanged；已在收集时直接返回。
     */
    fun collectLyricContext(
        lifecycleOwner: LifecycleOwner,
        onLyricContextChanged: (ctx: VirtualLyricContext) -> Unit
    ) {
        // A job that has finished or been cancelled does not block a new collection; only an
        // active one does.
        if (job != null && job!!.isActive) return
        val completer = LiveLanmeBexThirdPartyLyricProgressCompleter(lifecycleOwner.lifecycleScope) {
            // tryEmit never suspends here: with a buffer of one that drops the oldest, a burst
            // keeps only the newest progress.
            lyricContextFlow.tryEmit(it)
        }
        progressCompleter = completer
        // 1) KTV 歌词 & 进度
        val officialLyricFlow = combine(
            HYKTVLyricDataManager.get().lyricFlow,
            HYKTVLyricDataManager.get().position
        ) { bean, position ->
            val linesNow = bean.toLyricLinesOrNull()
            // Null or empty KTV lines leave the completer running.
            if (!linesNow.isNullOrEmpty()) {
                // KTV 歌词有内容时重置三方补全器
                completer.reset()
            }
            VirtualLyricContext(linesNow, position)
        }
        // 2) 实时歌词 & 实时歌词进度
        val realtimeLyricFlow = combine(
            LiveLanmeBexRealTimeLyricDataManager.get().getLyricSwitchSharedFlow(),
            LiveLanmeBexRealTimeLyricDataManager.get().lyricProgressSharedFlow
        ) { lyricBean, progress ->
            this@LiveLanmeBexLyricMultiDataSourceUseCase.lyricBean = lyricBean
            completer.updateLines(lyricBean)
            completer.onProgress(progress)

            val lines = lyricBean.toLyricLinesOrNull()
            // 歌曲 ID 一致（或任一为空）时才使用该进度
            val position = progress.takeIf {
                // A songID mismatch yields a null position, while the lines are still passed on.
                lyricBean.songID == null || progress.songID == null || lyricBean.songID == progress.songID
            }?.run {
                // For example, beginTime 12000 plus offset 300 gives position 12300.
                progress.beginTime + progress.offset
            }

            VirtualLyricContext(lines, position)
        }
        // 3) 三方补全器补发的进度，配合最近一次的实时歌词
        val completedRealTimeLyricFlow = lyricContextFlow.map {
            // Before any real-time lyric has arrived, this carries the position with null lines.
            VirtualLyricContext(this.lyricBean.toLyricLinesOrNull(), it)
        }
        // 合并三路数据；isModeTen 时仅在唱歌状态下回调
        job = lifecycleOwner.lifecycleScope.launch {
            // Each combine emits only after both of its sources have emitted once. Below STARTED,
            // upstream collection stops and restarts on return.
            merge(officialLyricFlow, realtimeLyricFlow, completedRealTimeLyricFlow)
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { ctx ->
                    if (LiveRoomSeatManager.getInstance().isModeTen()) {
                        val isSinging = LiveLanmeBexMusicPersonalDataManager.get().isSingStatusActive()
                        if (isSinging) {
                            onLyricContextChanged(ctx)
                        }
                    } else {
                        onLyricContextChanged(ctx)
                    }
                }
        }
    }
    /**
     * 取消收集并释放引用。
     */
    fun release() {
        job?.cancel()
        job = null
        // Reset happens before the reference is dropped.
        progressCompleter?.reset()
        progressCompleter = null
        lyricBean = null
    }

    /**
     * A null bean or null lines give null, null entries are dropped, and an empty list stays
     * empty.
     */
    private fun HYKTVLyricBean?.toLyricLinesOrNull(): List<VirtualLyricLine>? {
        return this?.lines
            ?.mapNotNull { line ->
                line?.let {
                    VirtualLyricLine(
                        beginTime = line.beginTime,
                        duration = line.duration
                    )
                }
            }
    }
}
