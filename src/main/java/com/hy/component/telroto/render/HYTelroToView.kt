package com.hy.component.telroto.render

import com.hy.component.telroto.decision.HYTelroToState
import com.hy.component.telroto.render.internal.LayerHost
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Keeps hosts absent from other by reference identity, so equal but distinct host objects are
 * kept.
 */
private fun List<LayerHost>.filterNotIdentityIn(other: List<LayerHost>): List<LayerHost> {
    MethodTracer.i(75294)
    val list = filter { element ->
        other.none { other -> other === element }
    }
    MethodTracer.o(75294)
    return list
}

/**
 * The when is exhaustive, so every new state must be assigned to the chat or the sing container
 * here.
 */
private fun usesChatContainer(state: HYTelroToState): Boolean {
    MethodTracer.i(75293)
    val whenBranchMatchedWithChatCondition = when (state) {
        HYTelroToState.ChatIdle, HYTelroToState.ChatSpeaking -> true
        HYTelroToState.SingIdle, HYTelroToState.SingSinging -> false
    }
    MethodTracer.o(75293)
    return whenBranchMatchedWithChatCondition
}
