package com.zentezo.walrus.bridge.widgets

import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.listener.WalrusAnimTreasureErrorListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams

/**
 * What callers ask of the effect view: play, replay and stop an effect and hear how it went.
 */
interface IWalrusAnimView {

    fun setAnimListener(listener: WalrusAnimListener?)

    fun setTreasureErrorListener(listener: WalrusAnimTreasureErrorListener?)

    fun setAutoLifecycleManagement(autoLifecycleManagement: Boolean)

    fun playAnim(type: WalrusAnimType, params: WalrusAnimParams)

    fun replayAnim(speed: Float?)

    fun stopAnim()

    fun isRunning(): Boolean

    fun clean()
}
