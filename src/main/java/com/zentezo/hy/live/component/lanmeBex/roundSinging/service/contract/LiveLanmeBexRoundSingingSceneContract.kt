/*
 * Declares the scene lifecycle of a round-singing room: registering a round for a live ID,
 * unregistering it, and reaching its controller and scene ID.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.service.contract

import com.zentezo.bizarch.dolphin.round.interfaces.DolphinRoundControllerProtocol

interface LiveLanmeBexRoundSingingSceneContract {
    companion object {
        const val TAG = "LiveLanmeBexRoundSingingContract"
    }

    fun registerRound(
        liveID: Long
    ): String?

    fun unRegisterRound(): String

    fun exitLiveRoom()

    fun getRoundController(): DolphinRoundControllerProtocol?

    fun getRoundSceneId(): String?
}
