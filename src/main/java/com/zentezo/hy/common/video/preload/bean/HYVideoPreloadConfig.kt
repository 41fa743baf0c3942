package com.zentezo.hy.common.video.preload.bean

/**
 * 预加载配置
 */
data class HYVideoPreloadConfig(
    val maxConcurrentCount: Int // 最大并发任务数量
)
