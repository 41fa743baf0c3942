/*
 * Loads the enter animation resource with the given view's context, returning a new Animation on
 * each invoke; the class is private, so only this file can use it.
 */
package com.zentezo.hy.live.component.roomOperation.landMine.ui.widget

import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.dorvinia.cylavik.livebusiness.R

private class LiveRoomOperationMiniGameFloatTipsViewEnterAnim(
    private val view: LiveRoomOperationMiniGameFloatView
) : () -> Animation {
    override fun invoke(): Animation =
        AnimationUtils.loadAnimation(view.context, R.anim.live_anim_mini_game_float_view_enter)
}
