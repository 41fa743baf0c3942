package telroto.anim

import com.hy.component.telroto.config.HYTelroToFrameMode

/**
 * 单个逻辑图层的动画定义。
 *
 * @property frames 动画帧列表。
 * @property frameMode 动画帧播放模式。
 */
data class TelroToLayerSpec2(
    val frames: List<TelroToLayerFrame2>,
    val frameMode: HYTelroToFrameMode = HYTelroToFrameMode.RESTART,
) {
    /**
     * Logs show HYTelroToLayerSpec, dropping the 2 suffix of this class name.
     */
    override fun toString(): String =
        "HYTelroToLayerSpec(frames=$frames, frameMode=$frameMode)"
}
