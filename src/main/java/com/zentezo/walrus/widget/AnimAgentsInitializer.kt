/*
 * Builds a new map from animation type to a WalrusAnimAgentImpl bound to one WalrusAnimView, with
 * one agent for each of eight listed types. The class is itself a no-argument function, so the
 * instance can be passed wherever a map supplier is expected. invoke() only forwards to
 * invokeAgents(), which logs and then builds the map. Each call creates new agents, so a caller
 * that wants shared agents must keep the map it gets back.
 */
package com.zentezo.walrus.widget

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.widget.assistant.WalrusAnimAgent
import com.zentezo.walrus.widget.assistant.WalrusAnimAgentImpl

internal class AnimAgentsInitializer(
    private val view: WalrusAnimView,
) : () -> HashMap<WalrusAnimType, WalrusAnimAgent> {

    /**
     * Gives the same result as invokeAgents(); it is what lets the instance be used as a () ->
     * HashMap value.
     */
    override fun invoke(): HashMap<WalrusAnimType, WalrusAnimAgent> {
        MethodTracer.i(54652)
        val agents = invokeAgents()
        MethodTracer.o(54652)
        return agents
    }

    fun invokeAgents(): HashMap<WalrusAnimType, WalrusAnimAgent> {
        MethodTracer.i(54651)
        WalrusLogger.logDebug(WalrusLogger.animViewTag, "Agent Inited")
        return hashMapOf<WalrusAnimType, WalrusAnimAgent>(
            WalrusAnimType.TYPE_VAP to WalrusAnimAgentImpl(WalrusAnimType.TYPE_VAP, view),
            WalrusAnimType.TYPE_SVGA to WalrusAnimAgentImpl(WalrusAnimType.TYPE_SVGA, view),
            WalrusAnimType.TYPE_PAG to WalrusAnimAgentImpl(WalrusAnimType.TYPE_PAG, view),
            WalrusAnimType.TYPE_PAINT to WalrusAnimAgentImpl(WalrusAnimType.TYPE_PAINT, view),
            WalrusAnimType.TYPE_AVATAR_EFFECT to WalrusAnimAgentImpl(WalrusAnimType.TYPE_AVATAR_EFFECT, view),
            WalrusAnimType.TYPE_TREASURE to WalrusAnimAgentImpl(WalrusAnimType.TYPE_TREASURE, view),
            WalrusAnimType.TYPE_WEB to WalrusAnimAgentImpl(WalrusAnimType.TYPE_WEB, view),
            WalrusAnimType.TYPE_IMAGE to WalrusAnimAgentImpl(WalrusAnimType.TYPE_IMAGE, view)
        ).also {
            MethodTracer.o(54651)
        }
    }
}
