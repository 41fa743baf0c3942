/*
 * Guide bubble for choosing a topic, which installs a fixed layout config at construction. The
 * config has 4 columns, 2 rows, top 12, and the same color resource on left and right. Its play
 * style has enabled false, 500 ms fade in and fade out, and a 3000 ms duration.
 */
package com.zentezo.heiye.square.trend.publish.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.zentezo.heiye.square.R
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView
import ui.config.LayoutConfig
import ui.config.PlayConfig

class SquareTrendPublishChooseTopicGuideBubbleView(context: Context, attrs: AttributeSet? = null) :
    SpiderGuideBubbleMainView(context, attrs) {

    init {
        config = LayoutConfig.Builder()
            .columns(4)
            .top(12)
            .left(getColor(R.color.base_color_5991ff))
            .right(getColor(R.color.base_color_5991ff))
            .rows(2)
            .style(
                PlayConfig.Builder()
                    .enabled(false)
                    .fadeInMs(500)
                    .fadeOutMs(500)
                    .durationMs(3000)
                    .build()
            )
            .build()
    }

    companion object
}
