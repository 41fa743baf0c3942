/*
 * Holds the pitch-line style as an immutable value and turns it into a ZegoPitchViewUIConfig when
 * toZegoConfig is called. Every field is copied through its matching setter with no conversion. To
 * vary a style, callers use copy() and convert again.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview

import com.zentezo.bizarch.dolphin.commonui.pitchview.zego.ZegoPitchViewUIConfig

/**
 * Pitch 谱样式配置
 *
 * 封装 Zego PitchView 的样式参数
 */
data class DolphinPitchLineStyleConfig(
    /**
     * 标准音符默认颜色
     */
    val standardPitchColor: Int = Int.MIN_VALUE,
    /**
     * 命中音符颜色
     */
    val hitSkinColor: Int = Int.MIN_VALUE,
    /**
     * 命中音符边框颜色
     */
    val hitPitchBorderColor: Int = Int.MIN_VALUE,
    /**
     * 命中音符边框宽度(dp）
     */
    val hitPitchBorderWidthDp: Float = 1f,
    /**
     * 音符条高度(dp)
     */
    val pitchBarHeightDp: Float = 4f,
    /**
     * 实时音高指示器，默认关闭
     */
    val isShowPitchIndicator: Boolean = false,
    /**
     * 音高指示器颜色
     */
    val pitchIndicatorColor: Int = Int.MIN_VALUE,
    /**
     * 五线谱背景颜色
     */
    val staffColor: Int = 0,
    /**
     * 竖线颜色
     */
    val verticalLineColor: Int = 0,
    /**
     * 得分文本颜色
     */
    val scoreTextColor: Int = -1
) {
    /**
     * 转换为 Zego UI 配置
     */
    fun toZegoConfig(): ZegoPitchViewUIConfig {
        // A new config object is built on every call, so separate conversions never share one
        // mutable instance.
        return ZegoPitchViewUIConfig().apply {
            // Colors are forwarded as they are, including the Int.MIN_VALUE defaults; how that
            // value is read is left to the receiving config.
            setStandardPitchColor(this@DolphinPitchLineStyleConfig.standardPitchColor)
            // hitSkinColor is the only field that reaches the hit-pitch color setter, even though
            // the names differ.
            setHitPitchColor(this@DolphinPitchLineStyleConfig.hitSkinColor)
            setHitPitchBorderColor(this@DolphinPitchLineStyleConfig.hitPitchBorderColor)
            // Width and height values are passed in dp, unconverted.
            setHitPitchBorderWidthDp(this@DolphinPitchLineStyleConfig.hitPitchBorderWidthDp)
            setPitchBarHeightDp(this@DolphinPitchLineStyleConfig.pitchBarHeightDp)
            setShowPitchIndicator(this@DolphinPitchLineStyleConfig.isShowPitchIndicator)
            setPitchIndicatorColor(this@DolphinPitchLineStyleConfig.pitchIndicatorColor)
            setStaffColor(this@DolphinPitchLineStyleConfig.staffColor)
            setVerticalLineColor(this@DolphinPitchLineStyleConfig.verticalLineColor)
            setScoreTextColor(this@DolphinPitchLineStyleConfig.scoreTextColor)
        }
    }
}
