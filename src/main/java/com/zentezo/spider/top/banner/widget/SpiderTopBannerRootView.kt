/*
 * Hosts a top banner that starts hidden, slides down into place when attached to a window, and can
 * be dragged upward to dismiss. slideIn and slideOut each animate translationY from a posted
 * runnable. Their dynamic flag makes them start from the current drag offset and scale the 300 ms
 * duration by the distance left to travel. onTouchEvent records the press in touchStartY, follows
 * upward drags and, on release, slides out, passes the event to default handling, or springs back.
 * manualExitBlock runs only after a drag dismissal, while hide runs a caller's block after hiding
 * or at once.
 */
package com.zentezo.spider.top.banner.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Container of the top banner: slides in from above and can be swiped up to dismiss.
 */
@SuppressLint("ClickableViewAccessibility")
class SpiderTopBannerRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {}

    /**
     * Raw screen Y of the last ACTION_DOWN; each later move and release is measured against it.
     */
    private var touchStartY = 0f
    /**
     * Runs after a drag dismissal has finished sliding out; while null, nothing extra runs.
     */
    private var manualExitBlock: (() -> Unit)? = null

    init {
        visibility = GONE
    }

    /**
     * When the banner is visible, the block runs from the slide-out's end listener, before
     * visibility becomes GONE; otherwise it runs synchronously.
     */
    fun hide(block: () -> Unit) {
        if (visibility == VISIBLE) {
            slideOut(false, block)
        } else {
            block()
        }
    }

    /**
     * Without dynamic, the banner enters from -200 px over 300 ms; with it, the banner resumes
     * from where a drag left it.
     */
    fun slideIn(dynamic: Boolean) {
        // Posted to the UI thread, so height and translationY are read when the runnable runs, not
        // when slideIn is called.
        post {
            var startY = -200f
            var duration = 300L
            if (dynamic) {
                startY = translationY
                // The duration shrinks with the remaining distance: translationY -60 and height
                // 300 give 60 / 300 * 300 = 60 ms.
                duration = (abs(translationY) / height * duration).toLong()
            }
            ObjectAnimator.ofFloat(this, "translationY", startY, 0F).apply animator@{
                this.duration = duration

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                        // Made visible only once the animation starts, since init keeps the view
                        // GONE until then.
                        visibility = VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator?) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                // Any exception thrown while building or starting the set is caught and discarded.
                runCatching {
                    AnimatorSet().apply {
                        playSequentially(this@animator)
                    }.start()
                }
            }
        }
    }

    /**
     * A GONE banner returns at once, and onEnd is then never called.
     */
    fun slideOut(dynamic: Boolean, onEnd: () -> Unit) {
        if (visibility == GONE) {
            return
        }
        post {
            var startY = 0F
            var duration = 300L
            if (dynamic) {
                startY = translationY
                // The remaining distance to -height sets the duration: translationY -100 and
                // height 300 give 200 / 300 * 300 = 200 ms.
                duration =
                    (abs((translationY + height.toFloat())) / height * duration).toLong()
            }
            ObjectAnimator.ofFloat(this, "translationY", startY, -height.toFloat()).apply animator@{
                this.duration = duration

                addListener(object : AnimatorListenerAdapter() {

                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // onEnd runs before visibility is set to GONE.
                        onEnd()
                        visibility = GONE
                    }
                })

                runCatching {
                    AnimatorSet().apply {
                        playSequentially(this@animator)
                    }.start()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach replays the entrance from -200 px.
        slideIn(false)
    }

    // Dragging up past two thirds of the height dismisses the banner; a release with
    // almost no upward movement is handled as a normal touch, otherwise it springs back.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event skips all handling and still returns true.
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = it.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveOffset = it.rawY - touchStartY
                    // Only upward offsets are applied, so a downward drag never pushes the banner
                    // below its resting place.
                    if (moveOffset < 0) {
                        translationY = moveOffset
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // This dismissal slides the view out from where the drag ended.
                    if (abs(translationY) > (measuredHeight / 1.5)) {
                        slideOut(true) {
                            visibility = GONE
                            manualExitBlock?.invoke()
                        }
                    } else if (touchStartY - it.rawY < 5) {
                        return super.onTouchEvent(it)
                    } else {
                        slideIn(true)
                    }
                }
            }
        }
        // Returning true keeps this view receiving the move and up events of the gesture.
        return true
    }

    fun setManualExitBlock(block: () -> Unit) {
        manualExitBlock = block
    }
}
