/*
 * Gives default implementations of SealNotificationProtocol so that subclasses override only the
 * callbacks they need. The three RTC queries answer true, and the state, game-callback and click
 * events are ignored. invokeServerTarget does not call its completion. The four pre-operation
 * hooks run the interface's default behaviour between MethodTracer enter and exit calls that share
 * one id per method.
 */
package com.zentezo.hy.small.game.adapter

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.seal.protocol.SealNotificationProtocol

abstract class HYFenvaNiaNotificationAdapter : SealNotificationProtocol {
    companion object {}

    /**
     * Answers true for every user and pull flag; a subclass must override this to answer per
     * request.
     */
    override fun onGamePullOtherRTC(userId: String?, pull: Boolean): Boolean {
        return true
    }

    override fun onGamePushSelfRTC(push: Boolean): Boolean {
        return true
    }

    override fun onGamePullAllOtherRTC(pull: Boolean): Boolean {
        return true
    }


    override fun onGameStateChange(gameId: String?, state: String?) {
        //do nothing
    }

    override fun onPlayerStateChange(userId: String?, state: String?, data: String?) {
        //do nothing
    }

    override fun onGameCallBack(event: String?, data: String?, params: Map<String, Any?>?) {
        //do nothing
    }

    override fun onClickEvent(clickEventName: String, result: Map<String, Any>) {
        MethodTracer.i(39518)
        //do nothing
        MethodTracer.o(39518)
    }

    override fun invokeServerTarget(
        eventName: String,
        channel: String,
        target: Int,
        appId: String,
        gameId: String,
        dataJson: String,
        completion: (ITResponse<String>) -> Unit
    ) {
        // The completion lambda is not called in this default, so any response to the caller has
        // to come from a subclass override.
        MethodTracer.i(39517)
        //do nothing
        MethodTracer.o(39517)
    }

    override fun onPreOptStartGame(gameId: String, callback: Function0<Unit>) {
        MethodTracer.i(39522)
        // Delegates to the interface's default body, so SealNotificationProtocol decides whether
        // and when the callback runs.
        super.onPreOptStartGame(gameId, callback)
        MethodTracer.o(39522)
    }

    override fun onPreOptCancelJoinGame(gameId: String, cancelJoinSeat: Int, callback: Function0<Unit>) {
        MethodTracer.i(39519)
        super.onPreOptCancelJoinGame(gameId, cancelJoinSeat, callback)
        MethodTracer.o(39519)
    }

    override fun onPreOptKickUser(gameId: String, callback: Function0<Unit>) {
        MethodTracer.i(39521)
        super.onPreOptKickUser(gameId, callback)
        MethodTracer.o(39521)
    }

    override fun onPreOptJoinGame(gameId: String, joinSeat: Int, callback: Function0<Unit>) {
        MethodTracer.i(39520)
        super.onPreOptJoinGame(gameId, joinSeat, callback)
        MethodTracer.o(39520)
    }
}
