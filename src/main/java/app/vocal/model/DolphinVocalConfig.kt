package app.vocal.model

import com.zentezo.bizarch.dolphin.vocalcore.enums.DolphinRtcVendor

/**
 * 海豚音视频系统级配置，控制海豚音视频系统级别的一些参数配置
 *
 * @property vendor 服务商类型
 * @property volumeConfig 音量配置
 */
data class DolphinVocalConfig(
    val vendor: DolphinRtcVendor = DolphinRtcVendor.DORE,
    val volumeConfig: DolphinVocalVolumeConfig
)
