/*
 * Acts as a delegated Boolean property that switches three views after every assignment: the title
 * image, the tv_pick text and the ll_trend_panel. True hides all three. False always shows the
 * panel again, but it shows the title image only when activity.isOpen() is false. It shows the
 * pick text only while activity.isAnimated is still false. Once PanelToggleObserver has set
 * isAnimated, this observer no longer brings the pick text back.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout

import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView
import com.dorvinia.cylavik.socialbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PanelVisibilityObserver(
    initialValue: Boolean,
    private val activity: TrendSquarePrivateChatActivity
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        MethodTracer.begin(115330)
        when {
            newValue -> {
                activity.findViewById<ImageView>(R.id.iv_title_top)!!.hide()
                activity.findViewById<EmojiTextView>(R.id.tv_pick)!!.hide()
                activity.findViewById<LinearLayout>(R.id.ll_trend_panel)!!.hide()
            }

            else -> {
                // Example: false while isOpen() returns true leaves iv_title_top hidden, but
                // ll_trend_panel is still shown.
                if (!activity.isOpen()) activity.findViewById<ImageView>(R.id.iv_title_top)!!.show()
                if (!activity.isAnimated) activity.findViewById<EmojiTextView>(R.id.tv_pick)!!.show()
                activity.findViewById<LinearLayout>(R.id.ll_trend_panel)!!.show()
            }
        }
        MethodTracer.end(115330)
    }
}
