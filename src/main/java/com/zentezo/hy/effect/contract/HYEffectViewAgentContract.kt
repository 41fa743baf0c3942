/*
 * Internal contract that gives the inner player for an animation type and adds, shows or hides the
 * matching effect views.
 */
package com.zentezo.hy.effect.contract

import com.zentezo.walrus.bridge.WalrusAnimType

internal interface HYEffectViewAgentContract {

    fun getEffectPlayer(effectType: WalrusAnimType?): HYEffectInnerPlayerContract?

    fun addEffectView(effectType: WalrusAnimType)

    fun showEffectView(effectType: WalrusAnimType?)

    fun hideEffectViews(effectType: WalrusAnimType? = null)

}
