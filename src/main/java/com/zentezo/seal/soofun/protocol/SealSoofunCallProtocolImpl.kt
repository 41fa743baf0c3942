/*
 * Passes host game commands to the SoofunGameSDK singleton, tagging each one with the current user
 * id from sealContext, or an empty string if there is none. Seat, role and kick calls map directly
 * onto SDK send methods. Sound toggles are routed by type name. invokeMethodByName dispatches by
 * string: it either hands back the game view that the manager stored or forwards wallet and action
 * updates. Prepare, pause, continue, exit and stop do nothing here.
 */
package com.zentezo.seal.soofun.protocol

import android.view.View
import com.zentezo.seal.SealContext
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.protocol.SealCallProtocol
import com.zentezo.seal.soofun.sdk.SoofunGameSDK

class SealSoofunCallProtocolImpl(
    private val sealContext: SealContext,
) : SealCallProtocol() {

    companion object {
        private const val TAG = "SoofunMod_Call"
    }

    override fun startGame(extendParams: String?) {
        SoofunGameSDK.sendUserInfo(sealContext.userId.orEmpty())
    }

    override fun joinGame(options: Map<String, Any>) {
        val userId = sealContext.userId.orEmpty()
        // A missing seatIndex, or one that is not an Int, is sent as seat -1.
        val index = options["seatIndex"] as? Int
        if (index == null) {
            SoofunGameSDK.sendSeatChange(userId, -1)
        } else {
            SoofunGameSDK.sendSeatChange(userId, index)
        }
    }

    override fun cancelJoinGame() {
        SoofunGameSDK.sendSeatOptOne(sealContext.userId.orEmpty())
    }

    override fun setHost(userId: String, isOwner: Boolean) {
        // The userId argument is not forwarded; the SDK gets the current user's id together with
        // the owner flag.
        SoofunGameSDK.sendRoleChange(sealContext.userId.orEmpty(), isOwner)
    }

    override fun kickOut(userId: String) {
        SoofunGameSDK.sendKickUser(sealContext.userId.orEmpty(), userId)
    }

    override fun setSoundEffect(
        type: String,
        isOn: Boolean,
        completion: (String) -> Unit
    ) {
        // Only "bgMusic" and "actionEffect" call completion; any other type returns without ever
        // calling it.
        when (type) {
            "bgMusic" -> {
                // 音乐
                SoofunGameSDK.sendBgmStatus(isOn)
                completion("onSuccess")
            }
            "actionEffect" -> {
                // 音效
                SoofunGameSDK.sendSeStatus(isOn)
                completion("onSuccess")
            }
        }
    }

    override fun invokeMethodByName(methodName: String, vararg params: Any?): Any? {
        // Stays null unless the method is "getGameView", so every other method name returns null.
        var view: View? = null
        try {
            when(methodName) {
                "getGameView" -> {
                    view = sealContext.sealInfo?.gameParams?.view
                }

                "walletUpdate" -> {
                    // If params is empty, params[0] throws; the catch below logs it and the method
                    // returns null.
                    SoofunGameSDK.sendUserIdToJs((params[0] as? String).orEmpty())
                }

                "gameActionUpdate" -> {
                    // A non-Int action code becomes -1 and a non-String payload becomes an empty
                    // string; if fewer than two params are passed, the index error is caught
                    // below.
                    SoofunGameSDK.gameActionUpdate(
                        (params[0] as? Int) ?: -1,
                        (params[1] as? String).orEmpty()
                    )
                }
            }
        } catch(t: Throwable) {
            logE(TAG, t)
        }
        return view
    }

    override fun prepare() {
        // DO NOthing
    }

    override fun cancelPrepare() {
        // DO NOthing
    }

    override fun pauseGame() {
    }

    override fun continueGame() {
    }

    override fun exitGame() {
    }

    override fun stopGame() {
    }
}
