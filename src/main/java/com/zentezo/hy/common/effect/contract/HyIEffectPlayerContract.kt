/*
 * Declares the shared contract for effect players. Callers start an animation with playAnim,
 * giving a type, effect params and optional resize params. They then control it with replayAnim,
 * pauseAnim, stopAnim and clear, and read its state through isRunning and currentBitmap.
 */
package com.zentezo.hy.common.effect.contract

import android.graphics.Bitmap
import com.zentezo.hy.common.effect.dynamicEntity.HYEffectResizeParams
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import effect.EffectParams

/**
 * desc  : 特效播放器接口，用于统一全部封装
 */
interface HyIEffectPlayerContract {
    fun getEffectUrl(): String?

    fun clear()

    fun replayAnim(speed: Float?)

    fun stopAnim()

    fun pauseAnim()

    fun isRunning(): Boolean

    fun currentBitmap(): Bitmap?

    fun playAnim(
        type: WalrusAnimType,
        params: EffectParams,
        resizeParams: HYEffectResizeParams?,
    )

    fun setAnimListener(listener: WalrusAnimListener?)
}
