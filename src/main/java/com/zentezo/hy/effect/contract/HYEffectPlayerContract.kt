/*
 * Declares the public effect player API. It has two playAnim overloads, one with an isSettling
 * flag, and two replayAnim overloads, one of which adds a nullable callback. It also has logging,
 * URL and running-state queries.
 */
package com.zentezo.hy.effect.contract

import android.graphics.Bitmap
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import effect2.EffectState

interface HYEffectPlayerContract {

    fun playAnim(
        params: EffectState,
        isSettling: Boolean
    )

    fun replayAnim(
        speed: Float?
    )

    fun replayAnim(
        speed: Float?,
        dontLoadResourceCallback: (() -> Unit)?
    )

    fun pauseAnim()

    fun resetResourceLoadState()

    fun stopAnim()

    fun clear()

    fun setAnimListener(listener: WalrusAnimListener?)

    fun playAnim(
        params: EffectState
    )

    fun currentBitmap(): Bitmap?

    fun enablePrintLog()

    fun getEffectUrl(): String?

    fun isRunning(): Boolean
}
