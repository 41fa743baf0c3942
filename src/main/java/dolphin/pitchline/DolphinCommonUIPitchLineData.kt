package dolphin.pitchline

/**
 * 音高点集数据
 * @property beginTime 上报开始时间
 * @property duration 上报数据时长
 * @property pitches 音高点集数组-[PitchPoint]
 */
data class DolphinCommonUIPitchLineData(
    val beginTime: Long,
    val duration: Long,
    val pitches: MutableList<PitchPoint>,
)
