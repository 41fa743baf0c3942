package telroto.anim

import com.hy.component.telroto.decision.HYTelroToLyricActivityDetector
import com.hy.component.telroto.decision.HYTelroToVoiceActivityDetector

/**
 * 活动检测器集合。
 *
 * @property voiceActivityDetector 语音活动检测器。
 * @property lyricActivityDetector 歌词活动检测器。
 */
internal class ActivityDetectors(
    val voiceActivityDetector: HYTelroToVoiceActivityDetector? = null,
    val lyricActivityDetector: HYTelroToLyricActivityDetector? = null
)
