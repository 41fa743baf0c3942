/*
 * Fades views in or out, or fades them in while sliding them by a dp offset, each run as a 500 ms
 * AnimatorSet. Each set joins a shared list when it starts and leaves it when it ends, so
 * cancelAll can stop every set that is still running.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.useCase

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import java.util.concurrent.CopyOnWriteArrayList

class AccompanyHeartbeatMatchMainEasyAnimUseCase {
    private val dpOffset = 40.dp
    /**
     * A copy-on-write list lets start and end callbacks add or remove sets while cancelAll is
     * walking the list.
     */
    private val animList by lazy { CopyOnWriteArrayList<AnimatorSet>() }

    fun playAlphaAnimation(view: View?, isEnter: Boolean) {
        view ?: return
        val alpha = if (isEnter) ObjectAnimator.ofFloat(view, "alpha", 0F, 1F)
        else ObjectAnimator.ofFloat(view, "alpha", 1F, 0F)
        val animSet = AnimatorSet()
        animSet.play(alpha)
        // first lambda runs on start, second on end
        animSet.addListener({
            if (isEnter) {
                view.setVisible()
            }
            // A set is tracked only once it starts, so one created but not yet started is not
            // cancelled.
            animList.add(animSet)
        }, {
            if (!isEnter) {
                // Hiding waits for the end so the fade-out stays visible.
                view.setGone()
            }
            animList.remove(animSet)
        })
        animSet.duration = 500
        animSet.start()
    }

    fun playTranslationAnimation(view: View?, type: Int) {
        view ?: return
        // Measured size is zero before layout, so slides then run around zero instead of the
        // view's size.
        val viewW = view.measuredWidth.toFloat()
        val viewH = view.measuredHeight.toFloat()
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F)
        // type 1..4 picks the slide direction; any other value only fades in
        val translationAni = when (type) {
            1 -> {
                ObjectAnimator.ofFloat(view, "translationX", 0F, viewW)
            }
            2 -> {
                // With width 300 and an offset of 40, this slides from 340 back to 300.
                ObjectAnimator.ofFloat(view, "translationX", viewW + dpOffset, viewW)
            }
            3 -> {
                ObjectAnimator.ofFloat(view, "translationY", viewH - dpOffset, viewH)
            }
            4 -> {
                ObjectAnimator.ofFloat(view, "translationY", viewH + dpOffset, viewH)
            }
            else -> null
        }
        val animSet = AnimatorSet()
        val animatorBuilder = animSet.play(alpha)
        translationAni?.let {
            // with() starts the slide together with the fade.
            animatorBuilder.with(translationAni)
        }
        animSet.addListener({
            view.setVisible()
            animList.add(animSet)
        }, {
            animList.remove(animSet)
        })
        animSet.duration = 500
        animSet.start()
    }

    fun cancelAll() {
        animList.let {
            synchronized(it) {
                for (animator in it) {
                    animator.cancel()
                }
                // Clearing drops references to sets whose end callbacks may not have removed them.
                it.clear()
            }
        }
    }

    companion object
}
