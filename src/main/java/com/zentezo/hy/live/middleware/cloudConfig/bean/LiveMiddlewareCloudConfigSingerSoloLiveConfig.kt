package com.zentezo.hy.live.middleware.cloudConfig.bean

/**
 * 主播独唱优化 - 音量驱动配置
 */
class LiveMiddlewareCloudConfigSingerSoloLiveConfig {

    // 静音->演唱状态转换平滑减弱- 延迟时间
    var singIdleToSingingDelayMs: Long = 1100L

    // 演唱->静音状态转换平滑减弱- 延迟时间
    var singSingingToIdleDelayMs: Long = 1100L

    // 静音->说话状态转换平滑减弱- 延迟时间
    var chatIdleToSpeakingDelayMs: Long = 300L

    // 说话->静音转换平滑减弱- 延迟时间
    var chatSpeakingToIdleDelayMs: Long = 300L

    // 设置 说话->唱歌状态转换平滑减弱延时
    var chatToSingingDelayMs: Long = 1000L
    // 设置 唱歌->说话状态转换平滑减弱延时
    var singingToChatDelayMs: Long = 1000L
    // 有效音量阈值（低于时视为无声）
    var minSoundVolume: Int = 20
}
