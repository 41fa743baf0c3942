package com.zentezo.hy.live.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseSwitchBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

/**
 * HYCloudConfig 封装
 */
class LiveMiddlewareCloudConfigBean : HYCloudConfigProviderBeanContract {
    // 送礼优化
    val graySendGiftOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    // 发送礼物，使用新方式
    val sendGiftUseNewWay: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    //cpu卡顿优化
    var grayCpuPerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    //fps卡顿优化
    var grayFpsPerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    //内存卡顿优化
    var grayMemoryPerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    //图片卡顿优化
    var grayImagePerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    //小游戏卡顿优化
    var grayMiniGamePerformanceOpt: HYCloudConfigBaseGrayBean = HYCloudConfigBaseGrayBean()

    //特效截屏配置
    var effectScreenshotConfig: LiveMiddlewareCloudConfigEffectScreenshotConfig = LiveMiddlewareCloudConfigEffectScreenshotConfig()

    //轨迹bug是否修复，默认开启
    var trajectoryQuestionBugfix = HYCloudConfigBaseSwitchBean(1)

    //歌词视图配置
    var realTimeLyricConfig: LiveMiddlewareCloudConfigRealTimeLyricConfig =
        LiveMiddlewareCloudConfigRealTimeLyricConfig()

    //主播独唱优化 - 音量驱动配置
    var singerSoloLiveConfig: LiveMiddlewareCloudConfigSingerSoloLiveConfig = LiveMiddlewareCloudConfigSingerSoloLiveConfig()

    //主播独唱优化 - 虚拟说话配置
    var singerSoloSpeakingConfig: LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig =
        LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig()
}
