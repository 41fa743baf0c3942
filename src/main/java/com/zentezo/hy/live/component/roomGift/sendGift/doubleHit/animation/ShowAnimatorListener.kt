/*
 * Listener for the slide-in animator built by showContainer. On start it makes the container and
 * bottom view visible, resets the LiveDoubleHitViewInterface and notifies the caller. On end,
 * which Android also reports after a cancel, it removes the animator from the controller's
 * eventHandlers, calls start with the total time and then notifies the caller.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowAnimatorListener(
    private val container: View,
    private val bottomView: View,
    private val liveDoubleHitView: LiveRoomGiftSendGiftDoubleHitAnimationController.LiveDoubleHitViewInterface,
    private val listener: LiveRoomGiftSendGiftDoubleHitAnimationController.OnShowAnimationListener,
    private val liveRoomGiftGiftDoubleHitAnimationController: LiveRoomGiftSendGiftDoubleHitAnimationController,
    private val liveDoubleHitTotalTime: Long
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        container.visibility = View.VISIBLE
        bottomView.visibility = View.VISIBLE
        liveDoubleHitView.reset()
        listener.onAnimationStart()
    }

    override fun onAnimationEnd(animation: Animator) {
        liveRoomGiftGiftDoubleHitAnimationController.eventHandlers.remove(
            animation
        )
        liveDoubleHitView.start(liveDoubleHitTotalTime)
        listener.onAnimationEnd()
    }
}
