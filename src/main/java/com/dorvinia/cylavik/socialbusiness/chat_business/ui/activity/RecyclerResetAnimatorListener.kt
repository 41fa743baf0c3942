/*
 * Puts the recyclerview_order list back at translationX 0 when the animator it listens to ends or
 * is cancelled. Start and repeat do nothing.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.animation.Animator

import androidx.recyclerview.widget.RecyclerView

import com.dorvinia.cylavik.socialbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class RecyclerResetAnimatorListener(
    private val activity: TrendSquarePrivateChatActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        MethodTracer.begin(115632)

        // The !! throws if the activity has no view with this id.
        activity.findViewById<RecyclerView>(R.id.recyclerview_order)!!.translationX = 0f

        MethodTracer.end(115632)
    }

    override fun onAnimationCancel(animation: Animator) {
        MethodTracer.begin(115633)

        // A cancel is also followed by onAnimationEnd, so the reset runs twice and leaves the same
        // 0 offset.
        activity.findViewById<RecyclerView>(R.id.recyclerview_order)!!.translationX = 0f

        MethodTracer.end(115633)
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
