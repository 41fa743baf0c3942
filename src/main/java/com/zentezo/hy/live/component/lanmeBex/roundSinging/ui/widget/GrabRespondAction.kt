/*
 * Adapts the round-singing manager into a no-argument action that, when invoked, asks its state
 * provider to grab or respond to singing.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget

import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager

/**
 * 处理抢唱或应战点击动作
 */
private class GrabRespondAction(private val manager: LiveLanmeBexRoundSingingManager) : () -> Unit {

    override fun invoke() {
        manager.roundSingingStateProvider.grabOrRespondSing()
    }
}
