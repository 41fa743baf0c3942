/*
 * Sets up the shared guide bubble base view with fixed row and play timings for the turntable
 * entry, and shows messages through it.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView
import ui.config.LayoutConfig
import ui.config.PlayConfig

/**
 * 转盘玩法入口的引导气泡
 */
class LiveRoomOperationTurntableGuideBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SpiderGuideBubbleMainView(context, attrs) {

    /**
     * config is assigned at construction, before any show call, so every bubble from this view
     * uses these two rows and timings.
     */
    init {
        // Same two-row layout and timing as the small-game guide bubble.
        config = (
            LayoutConfig.Builder()
                .rows(2)
                .style(
                    PlayConfig.Builder()
                        .interval(990)
                        .count(2)
                        .fadeOutMs(500)
                        .durationMs(3000)
                        .config
                )
                .config
        )
    }

    /**
     * Passes the message straight to the base view's showBubble and returns whatever that returns.
     */
    fun show(msg: String) = showBubble(msg)
}
