/*
 * Declares the player for one effect view. playAnim takes an animation type, an EffectState and
 * optional resize params, and replay, pause, stop and clear control the run. Mutable
 * isResourceLoadComplete and lastEffectParams keep load and parameter state that callers can read,
 * along with resetResourceLoadState.
 */
package com.zentezo.hy.effect.contract

import android.graphics.Bitmap
import android.view.View
import com.zentezo.hy.effect.constant.HYEffectScaleType
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import effect2.EffectState

interface HYEffectInnerPlayerContract {

    var isResourceLoadComplete: Boolean

    val effectUrl: String?

    val view: View?

    fun isRunning(): Boolean

    var lastEffectParams: EffectState?

    fun playAnim(
        type: WalrusAnimType,
        params: EffectState,
        resizeParams: HYEffectResizeParams?
    )

    /**
     * Speed is nullable, so callers may replay without giving a speed.
     */
    fun replayAnim(
        speed: Float?
    )

    fun pauseAnim()

    fun resetResourceLoadState()

    fun stopAnim()

    fun clear()

    fun setScaleType(scaleType: HYEffectScaleType)

    fun currentBitmap(): Bitmap?

    fun setAnimListener(listener: WalrusAnimListener?)

}
