/*
 * A guide bubble that shows a text message through the base class's showBubble. setColor recolors
 * the bubble by applying a config built with fixed rows and play timing. The constructor takes a
 * non-null AttributeSet, so the view is meant to be inflated from XML.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView

import ui.config.LayoutConfig
import ui.config.PlayConfig

@StabilityInferred(parameters = 0)
class LiveRoomOperationFenvaNiaSwitchBubbleView(
    context: Context,
    attrs: AttributeSet
) : SpiderGuideBubbleMainView(context, attrs) {

    companion object {}

    /**
     * Built lazily and kept, so each setColor call starts from these same fixed settings.
     */
    private val mConfigBuilder by lazy {
        LayoutConfig.Builder()
                .rows(3)
                .style(PlayConfig.Builder().interval(990).count(2).fadeOutMs(500).durationMs(3000).config)
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }


    fun show(msg: String) = showBubble(msg)

    @SuppressLint("UseKtx")
    fun setColor(color: String){
        // parseColor throws on a string it can't parse. runCatching swallows that, and the current
        // config stays unchanged.
        runCatching {
            val left = Color.parseColor(color)
            // The left and right colors both come from the same string.
            val right = Color.parseColor(color)
            config = mConfigBuilder.left(left).right(right).config
        }
    }

}
