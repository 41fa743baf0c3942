/*
 * Keeps the pitch line's style as a state snapshot and turns pitch data, play position and avatar
 * changes into one-shot effects that the view collects and runs. Every effect goes through
 * emitEffect, which tries a non-blocking emit first and launches an emit on the main-thread scope
 * only when that fails. When setPitchData sees a different pitch id, it emits ClearHitPitch before
 * SetStandardPitch, so the view can drop old hits before the new line arrives. Calling cancelScope
 * stops any pending launched emits.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import dolphin.pitchline.DolphinCommonUIPitchLineData as PitchLineData
import dolphin.pitchline.PitchPoint

/**
 * 文件：`DolphinPitchLineViewModel.kt`
 * 类：`DolphinPitchLineViewModel`
 *
 * 角色：
 * 1. 持有当前样式配置快照 `styleState`
 * 2. 将高频 runtime 更新映射成 `effectFlow`，交给 View 直接执行
 *
 * @property scope 当前节点生命周期作用域
 */
class DolphinPitchLineViewModel(
    initialStyle: DolphinPitchLineStyleConfig = DolphinPitchLineStyleConfig(),
) : IDolphinViewModel {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; Main.immediate runs a
     * launched emit at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val styleState = MutableStateFlow(initialStyle)
    /**
     * With replay 0, a collector sees only effects emitted after it subscribes, and effects
     * emitted while nobody collects are lost; a slow collector has at most 64 buffered effects,
     * and the oldest is dropped first.
     */
    private val effects = MutableSharedFlow<DolphinPitchLineUiEffect>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val styleFlow = styleState.asStateFlow()
    val effectFlow = effects.asSharedFlow()

    private var pitchId: String? = null
    private var pitches: List<PitchPoint> = emptyList()
    /**
     * Both position fields stay at -1 until setPosition is first called.
     */
    private var startTime: Long = -1L
    private var frameIndex: Int = -1
    /**
     * Each assignment emits UpdateAvatarResource, even if the value is unchanged; the log records
     * only whether the string is empty, not the value itself.
     */
    var avatarUrl: String = ""
        set(avatar) {
            field = avatar
            DLog.logInfo(PITCH_LOG_MODULE, DLog.formatMessage(message = "update avatar resource", metadata = mapOf( "isEmpty" to avatar.isEmpty())))
            emitEffect(DolphinPitchLineUiEffect.UpdateAvatarResource(avatar))
        }

    var mode: Int = 0
        private set


    var pagPath: String = "assets://pag/commonui_pitchlineindicator.pag"
        private set

    /**
     * 更新 View 样式配置快照。
     *
     * @param config 当前节点使用的样式配置
     */
    fun setStyleConfig(config: DolphinPitchLineStyleConfig) {
        styleState.value = config
    }

    /**
     * 设置标定数据。
     *
     * @param pitchData 标定数据载体，包含 pitch 列表
     * @param pitchId 当前标定资源 id，用于识别资源切换
     */
    fun setPitchData(pitchData: PitchLineData, pitchId: String?) {
        // The stored id starts as null, so a first call with a non-null id also clears; two null
        // ids count as equal and do not clear.
        if (pitchId != this.pitchId) {
            clearPitchCache()
        }
        this.pitchId = pitchId
        this.pitches = pitchData.pitches

        DLog.logInfo(
            PITCH_LOG_MODULE,
            DLog.formatMessage(message = "set pitch data by model", metadata = mapOf(
            "pitchCount" to pitchData.pitches.size,
            "pitchId" to pitchId
        )))
        emitEffect(DolphinPitchLineUiEffect.SetStandardPitch(pitchData.pitches))

    }

    /**
     * 同步当前播放位置。
     *
     * @param startTime 当前句子起始时间
     * @param frameIndex 当前帧索引
     */
    fun setPosition(startTime: Long, frameIndex: Int) {
        this.startTime = startTime
        this.frameIndex = frameIndex

        // An effect goes out on every call, with no check for a repeated position.
        emitEffect(
            DolphinPitchLineUiEffect.UpdatePitchProgress(
                progressMs = startTime,
                pitch = frameIndex
            )
        )
    }

    /**
     * 清空命中音高缓存。
     */
    internal fun clearPitchCache() {
        DLog.logInfo(PITCH_LOG_MODULE, "clear hit pitch cache")
        emitEffect(DolphinPitchLineUiEffect.ClearHitPitch)
    }

    /**
     * 统一的 effect 发射入口。
     *
     * 优先使用非阻塞 `tryEmit`；发不出去时再退到 `scope.launch` 做一次兜底补发。
     */
    private fun emitEffect(effect: DolphinPitchLineUiEffect) {
        if (!effects.tryEmit(effect)) {
            DLog.logWarning(PITCH_LOG_MODULE, DLog.formatMessage(message = "uiEffect fallback emit", metadata = mapOf( "effect" to effect::class.simpleName)))
            scope.launch {
                effects.emit(effect)
            }
        }
    }

    /**
     * 供外部统一回收当前节点作用域。
     */
    fun cancelScope() {
        // Cancelling is final: this scope cannot launch again, so any later fallback emit does
        // nothing.
        scope.cancel()
    }

    companion object {
        private const val PITCH_LOG_MODULE: String = "DolphinPitchLineViewModel"
    }
}
