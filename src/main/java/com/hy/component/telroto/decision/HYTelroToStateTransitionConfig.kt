package com.hy.component.telroto.decision

/**
 * 按切换方向返回延迟（ms），目标与当前相同时为 0。
 */
fun TelroToStateTransitionConfig.delayMs(
    from: HYTelroToState,
    to: HYTelroToState
): Long {
    return when {
        // Resubmitting the current state always costs 0 ms.
        from == to -> 0L
        from == HYTelroToState.ChatIdle && to == HYTelroToState.ChatSpeaking -> chatIdleToSpeakingMs
        from == HYTelroToState.ChatSpeaking && to == HYTelroToState.ChatIdle -> chatSpeakingToIdleMs
        from == HYTelroToState.SingIdle && to == HYTelroToState.SingSinging -> singIdleToSingingMs
        from == HYTelroToState.SingSinging && to == HYTelroToState.SingIdle -> singSingingToIdleMs
        // Same-mode pairs not matched exactly above reuse that mode's idle-to-active delay.
        from.mode == to.mode && to.mode == HYTelroToMode.CHAT -> chatIdleToSpeakingMs
        from.mode == to.mode && to.mode == HYTelroToMode.SINGING -> singIdleToSingingMs
        // Mode changes: entering SINGING uses toSingingFallbackMs; entering CHAT uses fallbackMs.
        to.mode == HYTelroToMode.SINGING -> toSingingFallbackMs
        else -> fallbackMs
    }
}
