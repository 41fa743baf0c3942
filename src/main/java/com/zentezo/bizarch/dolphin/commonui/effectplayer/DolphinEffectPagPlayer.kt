package com.zentezo.bizarch.dolphin.commonui.effectplayer

import android.content.Context
import android.util.AttributeSet
import com.zentezo.walrus.bridge.WalrusAnimType

/**
 * File: DolphinEffectPagPlayer.kt
 * Description: PAG 播放器实现；复用 Walrus 播放器，固定 animType=PAG
 * Usage:
 * val player = DolphinEffectPagPlayer(context)
 * player.playAnim(DolphinEffectPlayParams(url))
 */
class DolphinEffectPagPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DolphinEffectWalrusPlayer(context, attrs) {

    /**
     * The type is fixed to PAG whatever the params say; only this property differs from the Walrus
     * player.
     */
    override val animType: WalrusAnimType = WalrusAnimType.TYPE_PAG
}
