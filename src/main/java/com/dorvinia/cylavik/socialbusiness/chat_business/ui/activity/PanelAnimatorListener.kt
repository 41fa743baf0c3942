/*
 * Implements each Animator.AnimatorListener callback with an empty body, so the animator it is
 * attached to gets no extra work at any stage.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.animation.Animator

/**
 * Description: 属性动画监听
 */
class PanelAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
