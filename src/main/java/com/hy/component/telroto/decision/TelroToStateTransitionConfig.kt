package com.hy.component.telroto.decision

/**
 * 状态切换策略。
 *
 * @property chatIdleToSpeakingDelayMs 普通发言 Idle 到 Speaking 的延迟时间，单位：毫秒。
 * @property chatSpeakingToIdleDelayMs 普通发言 Speaking 到 Idle 的延迟时间，单位：毫秒。
 * @property singIdleToSingingDelayMs 唱歌模式 Idle 到 Singing 的延迟时间，单位：毫秒。
 * @property singSingingToIdleDelayMs 唱歌模式 Singing 到 Idle 的延迟时间，单位：毫秒。
 * @property chatToSingingDelayMs 普通发言到唱歌模式的延迟时间，单位：毫秒。
 * @property singingToChatDelayMs 唱歌模式到普通发言的延迟时间，单位：毫秒。
 */
data class HYTelroToStateTransitionConfig(
    val chatIdleToSpeakingDelayMs: Long = 300L,
    val chatSpeakingToIdleDelayMs: Long = 300L,
    val singIdleToSingingDelayMs: Long = 1_100L,
    val singSingingToIdleDelayMs: Long = 1_100L,
    val chatToSingingDelayMs: Long = 1_000L,
    val singingToChatDelayMs: Long = 1_000L,
)
