/*
 * Plays a layer's list of effect frames in one animation view and reports when the round is done.
 * start stops any earlier run, then saves the completion callback, frame mode and coroutine scope,
 * attaches the listener and shows the first frame. showFrame either stops the view for a frame
 * with no resource and schedules the next frame, or resolves the resource in the scope and plays
 * it. The listener moves to the next frame when an animation ends, except in FIXED mode. It ends
 * the round after a delay once playback starts, or at once on error.
 */
package com.hy.component.telroto.render.internal

import android.view.View
import telroto.anim.TelroToLayerSpec2
import com.hy.component.telroto.TelroToLog
import com.hy.component.telroto.config.HYTelroToFrameMode
import com.hy.component.telroto.config.HYTelroToResourceType
import com.hy.component.telroto.config.TelroToResourceProvider
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.widget.WalrusAnimView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

internal class EffectLayerHost(
    private val animView: WalrusAnimView,
    override val layerSpec: TelroToLayerSpec2,
    private val resourceProvider: TelroToResourceProvider,
    private val firstFrameReadyDelayMs: () -> Long,
    private val onFrameChanged: (Int) -> Unit,
) : LayerHost {

    override val view: View get() = animView
    override val currentFrameIndex: Int get() = frameIndex

    private var frameIndex: Int = 0
    /**
     * Delayed jobs and the listener check this flag, so work that arrives after stop does nothing.
     */
    private var running: Boolean = false
    private var fixedFrameMode: Boolean = false
    private var frameJob: Job? = null
    private var resolveJob: Job? = null
    private var endJob: Job? = null
    /**
     * runCompletion clears this before calling it, so each start fires its callback at most once;
     * stop drops it without calling it.
     */
    private var completion: (() -> Unit)? = null
    /**
     * Stays null until start, and scope?.launch then launches nothing.
     */
    private var scope: CoroutineScope? = null

    init {
        // 中文注释：特效帧 view 使用 FIT_CENTER_WIDTH（按宽等比缩放）。
        animView.setAnimViewScaleType(WalrusScaleType.FIT_CENTER_WIDTH)
    }

    /**
     * IMAGE throws IllegalStateException through error().
     */
    private fun toAnimType(type: HYTelroToResourceType): WalrusAnimType = when (type) {
        HYTelroToResourceType.PAG -> WalrusAnimType.TYPE_PAG
        HYTelroToResourceType.SVGA -> WalrusAnimType.TYPE_SVGA
        HYTelroToResourceType.IMAGE ->
            error("IMAGE 帧不应到达特效层宿主(由 ImageLayerHost 处理)")
    }

    private fun runCompletion() {
        val c = completion ?: return
        completion = null
        c()
    }

    /**
     * 播放第 [index] 帧（对应 spec.frames 的下标）。
     */
    private fun showFrame(index: Int) {
        // Callers always pass an index already reduced with mod, so it is in range.
        val frame = layerSpec.frames[index]
        frameIndex = index
        onFrameChanged(index)
        endJob?.cancel()
        endJob = null
        resolveJob?.cancel()
        resolveJob = null
        val key = frame.resourceKey
        if (key == null) {
            // 中文注释：无资源的占位帧——停止特效并结束本轮；多帧时等该帧停留时长后推进到下一帧（循环）。
            animView.stopAnim()
            runCompletion()
            // With a single placeholder frame the view just stays stopped and nothing is
            // scheduled.
            if (layerSpec.frames.size == 1) return
            frameJob?.cancel()
            frameJob = scope?.launch {
                delay(frameStayIntervalMs(frame))
                // Wraps around, e.g. index 2 of 3 frames gives (3).mod(3) = 0.
                if (running) showFrame((index + 1).mod(layerSpec.frames.size))
            }
            return
        }
        resolveJob = scope?.launch {
            val resolved = resourceProvider.resolve(key, frame.resourceType)
            val file = resolved?.file
            if (file == null) {
                TelroToLog.warn("effectResourceMissing key=$key type=${frame.resourceType}")
                runCompletion()
                return@launch
            }
            // Drops a late result if stop ran or another frame was shown while the resource was
            // resolving.
            if (!running || frameIndex != index) return@launch
            // 中文注释：FIXED 模式或只有一帧时 loop 0；多帧时 loop 1，播完由 onAnimationEnd 推进到下一帧。
            animView.playAnim(
                toAnimType(frame.resourceType),
                WalrusAnimParams(file).apply { loop = if (fixedFrameMode || layerSpec.frames.size == 1) 0 else 1 }
            )
        }
    }

    override fun start(startIndex: Int, scope: CoroutineScope, onCompletion: (() -> Unit)?) {
        // Cancels the previous run's jobs and drops its completion without calling it.
        stop()
        if (layerSpec.frames.isEmpty()) {
            // With no frames the callback runs at once and running stays false.
            onCompletion?.invoke()
            return
        }
        this.completion = onCompletion
        this.fixedFrameMode = layerSpec.frameMode == HYTelroToFrameMode.FIXED
        this.scope = scope
        // The listener is attached before the first frame plays, so it receives that frame's start
        // and end events.
        animView.setAnimListener(endListener)
        running = true
        // mod keeps the index in range, e.g. -1 with 3 frames gives 2.
        showFrame(startIndex.mod(layerSpec.frames.size))
    }

    override fun stop() {
        running = false
        frameJob?.cancel()
        frameJob = null
        resolveJob?.cancel()
        resolveJob = null
        endJob?.cancel()
        endJob = null
        completion = null
        animView.setAnimListener(null)
        animView.stopAnim()
    }

    override fun release() = stop()

    /**
     * 动画监听：非 FIXED 模式下播完推进到下一帧；开始后延时或出错时结束本轮。
     */
    private val endListener: WalrusAnimListener = object : WalrusAnimListener {
        override fun onAnimationStart() {
            TelroToLog.info("onAnimationStart")
            endJob?.cancel()
            // 中文注释：开始播放后等待 firstFrameReadyDelayMs，仍在运行则结束本轮。
            val delayMs = firstFrameReadyDelayMs()
            endJob = scope?.launch {
                delay(delayMs.milliseconds)
                if (running) runCompletion()
            }
        }
        override fun onAnimationEnd() {
            if (!running || fixedFrameMode) return
            val frames = layerSpec.frames
            if (frames.isEmpty()) return
            // Placeholder frames advance through their own stay timer, not through this event.
            if (frames[currentFrameIndex].resourceKey == null) return
            if (frames.size == 1) return
            showFrame((currentFrameIndex + 1).mod(frames.size))
        }
        override fun onError(msg: String?) {
            // 中文注释：播放出错时直接结束本轮。
            runCompletion()
        }
    }
}
