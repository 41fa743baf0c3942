package com.zentezo.bizarch.dolphin.commonui.pitchview

import dolphin.pitchline.PitchPoint

/**
 * PitchLine 的 UI 单次事件（uiEffects）
 */
sealed interface DolphinPitchLineUiEffect {

    /** 设置标准音高数据 */
    data class SetStandardPitch(val pitchList: List<PitchPoint>) : DolphinPitchLineUiEffect

    /** 重置 PitchLine */
    data object Reset : DolphinPitchLineUiEffect

    /** 更新实时音高进度 */
    data class UpdatePitchProgress(val progressMs: Long, val pitch: Int) : DolphinPitchLineUiEffect

    /** 更新伴奏裁剪进度 */
    data class UpdateAccompanimentClipProgress(
        val progressMs: Long,
        val pitch: Int,
        val segmentBeginMs: Long,
        val krcFormatOffset: Long
    ) : DolphinPitchLineUiEffect

    /** 添加分数 */
    data class AddScore(val score: Int) : DolphinPitchLineUiEffect

    /** 更新特效资源 */
    data class UpdateEffectResource(val effectResource: String) : DolphinPitchLineUiEffect

    /** 更新头像资源 */
    data class UpdateAvatarResource(val avatar: String) : DolphinPitchLineUiEffect

    /** 清除当前命中音符数据 */
    data object ClearHitPitch : DolphinPitchLineUiEffect

    /** 更新飞行音符图标资源 ID（0 表示使用默认图标） */
    data class UpdateFlyingNoteIcon(val iconResId: Int) : DolphinPitchLineUiEffect
}
