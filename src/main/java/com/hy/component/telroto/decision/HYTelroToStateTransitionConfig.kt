/*
 * Looks up how long a switch between two states should wait, based on the direction of the switch.
 */
package com.hy.component.telroto.decision

/**
 * 按切换方向返回延迟（ms），目标与当前相同时为 0。
 */
fun HYTelroToStateTransitionConfig.delayMs(
    from: HYTelroToState,
    to: HYTelroToState
): Long {
    // Branches are checked in order. An identical state returns 0, and the four idle/active pairs
    // within a mode each read their own field. Any mode change falls to the last two lines, which
    // look only at the target mode. For example, ChatSpeaking to SingIdle uses
    // chatToSingingDelayMs.
    return when {
        from == to -> 0L
        from == HYTelroToState.ChatIdle && to == HYTelroToState.ChatSpeaking -> chatIdleToSpeakingDelayMs
        from == HYTelroToState.ChatSpeaking && to == HYTelroToState.ChatIdle -> chatSpeakingToIdleDelayMs
        from == HYTelroToState.SingIdle && to == HYTelroToState.SingSinging -> singIdleToSingingDelayMs
        from == HYTelroToState.SingSinging && to == HYTelroToState.SingIdle -> singSingingToIdleDelayMs
        from.mode == to.mode && to.mode == HYTelroToMode.CHAT -> chatIdleToSpeakingDelayMs
        from.mode == to.mode && to.mode == HYTelroToMode.SINGING -> singIdleToSingingDelayMs
        // Mode changes: entering SINGING uses chatToSingingDelayMs; entering CHAT uses singingToChatDelayMs.
        to.mode == HYTelroToMode.SINGING -> chatToSingingDelayMs
        else -> singingToChatDelayMs
    }
}
