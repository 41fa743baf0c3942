/*
 * Walrus-backed effect player fixed to SVGA animations; loading, playback and cleanup all come
 * from DolphinEffectWalrusPlayer.
 */
package com.zentezo.bizarch.dolphin.commonui.effectplayer

import android.content.Context
import android.util.AttributeSet

import com.zentezo.walrus.bridge.WalrusAnimType

class DolphinEffectSvgaPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DolphinEffectWalrusPlayer(context, attrs) {
    override val animType: WalrusAnimType = WalrusAnimType.TYPE_SVGA
}
