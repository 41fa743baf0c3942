package com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.itemAnimator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * 多人投票选手排序动画。A sort step moves a player card, then syncs the list 300 ms later, so a
 * move takes those 300 ms; refreshed cards are rebound in place, without a cross-fade.
 */
class LiveLanmeBexVoteMultipleItemAnimator : DefaultItemAnimator() {

    init {
        moveDuration = 300L
        supportsChangeAnimations = false
    }
}
