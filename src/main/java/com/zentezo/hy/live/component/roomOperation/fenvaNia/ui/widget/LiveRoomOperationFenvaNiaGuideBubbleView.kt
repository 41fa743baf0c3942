/*
 * A guide-bubble view that inherits all display behaviour from SpiderGuideBubbleMainView and only
 * fixes its configuration when it is constructed, as a two-row layout whose play style comes from
 * the builder's interval, count, fade-out and duration values.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView
import ui.config.LayoutConfig
import ui.config.PlayConfig

/**
 *
 * 小互动-主播-引导气泡view
 *
 */
class LiveRoomOperationFenvaNiaGuideBubbleView constructor(context: Context,
                                                            attrs: AttributeSet? = null) : SpiderGuideBubbleMainView(context, attrs) {

    companion object {}

    init {

        // The config is assigned in init, so it is in place before the view is attached or shown.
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

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
