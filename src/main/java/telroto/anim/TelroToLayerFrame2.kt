package telroto.anim

import com.hy.component.telroto.config.HYTelroToResourceType

/**
 * 单个逻辑图层中的一个动画帧定义。
 *
 * @property resourceType 当前帧使用的资源类型。
 * @property resourceKey 可选资源标识。
 * @property intervalMs 当前帧持续时间，单位毫秒。
 * @property intervalMaxOffset 帧间隔最大偏移量。
 */
data class TelroToLayerFrame2(
    val resourceType: HYTelroToResourceType,
    val resourceKey: String?,
    val intervalMs: Int,
    val intervalMaxOffset: Float
) {
    /**
     * Logs show HYTelroToLayerFrame without the 2 suffix, so searching logs by this class
     * name will not match.
     */
    override fun toString(): String =
        "HYTelroToLayerFrame(resourceType=$resourceType, resourceKey=$resourceKey, " +
            "intervalMs=$intervalMs, intervalMaxOffset=$intervalMaxOffset)"
}
