package com.zentezo.walrus.monitor.performance.bean

/**
 * What was measured while one gift effect played: its FPS and memory figures (null when not
 * recorded), the task and effect it belongs to, and whether another effect played at the same
 * time (hasOther), which makes the figures less telling.
 */
data class GiftPerformanceBean(
    val fps: FPSBean?,
    val memory: MemoryBean?,
    val taskId: String,
    val effectId: String,
    val hasOther: Boolean
)
