/*
 * Implements every Animator.AnimatorListener callback with an empty body, so an animator that uses
 * it gets no extra behaviour at start, end, cancel or repeat.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.animation.Animator

class AlphaAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
