/*
 * Acts as a delegated Boolean property that drives the panel animation after every assignment.
 * True hides the iv_title_top image and plays mPanelAnimator forward, and it starts mPickAnimator
 * only on the first opening. False shows the image again, reverses mPanelAnimator and cancels
 * mPickAnimator if it is running. afterChange also runs when the new value equals the old one.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.widget.ImageView

import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.dorvinia.cylavik.socialbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PanelToggleObserver(
    initialValue: Boolean,
    private val activity: TrendSquarePrivateChatActivity
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        MethodTracer.begin(116211)
        when {
            newValue -> {
                activity.findViewById<ImageView>(R.id.iv_title_top)!!.hide()
                activity.mPanelAnimator.start()
                if (!activity.isAnimated) {
                    // isAnimated is set before the start and is never cleared here, so every later
                    // opening skips mPickAnimator.
                    activity.isAnimated = true
                    activity.mPickAnimator.start()
                }
            }

            else -> {
                activity.findViewById<ImageView>(R.id.iv_title_top)!!.show()
                // reverse() plays the panel animation back from its current point, so a panel that
                // closes while still opening goes back from where it was.
                activity.mPanelAnimator.reverse()
                if (activity.mPickAnimator.isRunning) activity.mPickAnimator.cancel()
            }
        }
        MethodTracer.end(116211)
    }
}
