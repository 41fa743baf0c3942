package dolphin.pitchline

/**
 * 标准音高点：从 [beginTime] 起持续 [duration] 毫秒的音高 [value]。
 *
 * @property beginTime 开始时间（毫秒）
 * @property duration 持续时长（毫秒）
 * @property value 音高值
 */
data class PitchPoint(
    val beginTime: Long,
    val duration: Long,
    val value: Int,
)
