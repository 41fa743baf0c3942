/*
 * Makes the tv_pick text visible only during the run of the animator it listens to. The text is
 * shown on start and hidden on end or cancel, and a repeat leaves it unchanged. Each callback
 * looks the view up again through the activity instead of keeping a reference to it.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.animation.Animator

import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView
import com.dorvinia.cylavik.socialbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class PickAnimatorListener(
    private val activity: TrendSquarePrivateChatActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        MethodTracer.begin(112175)

        val animatorPick = activity.findViewById<EmojiTextView>(R.id.tv_pick)

        animatorPick.show()

        MethodTracer.end(112175)
    }

    override fun onAnimationEnd(animation: Animator) {
        MethodTracer.begin(112176)

        val animatorPick = activity.findViewById<EmojiTextView>(R.id.tv_pick)

        animatorPick.hide()

        MethodTracer.end(112176)
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancelled run reaches both hide
     * calls.
     */
    override fun onAnimationCancel(animation: Animator) {
        MethodTracer.begin(112177)

        val animatorPick = activity.findViewById<EmojiTextView>(R.id.tv_pick)

        animatorPick.hide()

        MethodTracer.end(112177)
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
