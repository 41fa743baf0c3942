package telroto.anim

import com.hy.component.telroto.decision.HYTelroToState

/**
 * 单个状态的动画表现规格。
 *
 * @property state 对应的状态。
 * @property enableVolumeScale 是否开启音量缩放。
 * @property yOffset 垂直偏移量。
 * @property layers 状态动画图层列表。
 */
data class TelroToAnimSpec(
    val state: HYTelroToState,
    val enableVolumeScale: Boolean = false,
    val yOffset: Int = 0,

    val layers: List<TelroToLayerSpec2>,
) {
    /**
     * Logs show the name HYTelroToAnimSpec rather than this class's name, with the same
     * fields a data class prints.
     */
    override fun toString(): String =
        "HYTelroToAnimSpec(state=$state, enableVolumeScale=$enableVolumeScale, yOffset=$yOffset, layers=$layers)"
}
